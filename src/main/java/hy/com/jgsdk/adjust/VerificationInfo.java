package hy.com.jgsdk.adjust;

import java.io.Serializable;

/**
 * A purchase verification result for Unity: passed 0, failed 1, unknown 2, not verified 3. The
 * state starts outside that range, so a state left unmapped is not read as passed.
 */
public class VerificationInfo implements Serializable {
    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setVerificationState(int verificationState) {
        this.verificationState = verificationState;
    }

    private String message;
    private int statusCode;
    private int verificationState = -1;
}
