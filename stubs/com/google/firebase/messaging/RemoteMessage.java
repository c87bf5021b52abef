// Stand-in for Firebase Cloud Messaging's message (served only as an AAR that needs Google Play
// services): who it goes to, its id, type and data.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    public final String to;
    public final String messageId;
    public final String messageType;
    public final Map<String, String> data;

    private RemoteMessage(Builder builder) {
        to = builder.to;
        messageId = builder.messageId;
        messageType = builder.messageType;
        data = new HashMap<>(builder.data);
    }

    public static class Builder {
        private final String to;
        private String messageId;
        private String messageType;
        private final Map<String, String> data = new HashMap<>();

        /**
         * Unlike FCM's builder, which throws IllegalArgumentException for a null or empty
         * recipient, this stub takes any value.
         */
        public Builder(String to) {
            this.to = to;
        }

        public Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        public Builder setMessageType(String messageType) {
            this.messageType = messageType;
            return this;
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(this);
        }
    }
}
