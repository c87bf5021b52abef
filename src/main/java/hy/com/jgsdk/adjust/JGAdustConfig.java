/*
 * A Serializable settings bean with no logic of its own. Each getter returns its field as stored,
 * and each setter overwrites it with no checks or conversions. The fields fall into three groups,
 * marked by the comments below: Adjust options, an environment value and SDK parameters. Until a
 * setter runs, each field holds the Java default of false, zero or null.
 */
package hy.com.jgsdk.adjust;

import java.io.Serializable;

public class JGAdustConfig implements Serializable {
    public boolean isPurChase() {
        return purChase;
    }

    public void setPurChase(boolean purChase) {
        this.purChase = purChase;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller that edits its elements also
     * changes this config.
     */
    public int[] getLogs() {
        return logs;
    }

    /**
     * Keeps the caller's array reference, null included, so later edits to that array show up
     * here.
     */
    public void setLogs(int[] logs) {
        this.logs = logs;
    }

    public int getSecretId() {
        return secretId;
    }

    public void setSecretId(int secretId) {
        this.secretId = secretId;
    }

    public long getInfo1() {
        return info1;
    }

    public void setInfo1(long info1) {
        this.info1 = info1;
    }

    public long getInfo2() {
        return info2;
    }

    public void setInfo2(long info2) {
        this.info2 = info2;
    }

    public long getInfo3() {
        return info3;
    }

    public void setInfo3(long info3) {
        this.info3 = info3;
    }

    public long getInfo4() {
        return info4;
    }

    public void setInfo4(long info4) {
        this.info4 = info4;
    }

    public int getEnv() {
        return env;
    }

    public void setEnv(int env) {
        this.env = env;
    }

    /**
     * No unit or range is enforced on the delay, and a negative or NaN value is returned exactly
     * as it was set.
     */
    public double getDelayStart() {
        return delayStart;
    }

    public boolean isNeedsCost() {
        return needsCost;
    }

    public void setNeedsCost(boolean needsCost) {
        this.needsCost = needsCost;
    }

    public void setDelayStart(double delayStart) {
        this.delayStart = delayStart;
    }

    public boolean isPreinstallTracking() {
        return preinstallTracking;
    }

    public void setPreinstallTracking(boolean preinstallTracking) {
        this.preinstallTracking = preinstallTracking;
    }

    public String getTrackerToken() {
        return trackerToken;
    }

    public void setTrackerToken(String trackerToken) {
        this.trackerToken = trackerToken;
    }

    public boolean isEventBufferingEnabled() {
        return eventBufferingEnabled;
    }

    public void setEventBufferingEnabled(boolean eventBufferingEnabled) {
        this.eventBufferingEnabled = eventBufferingEnabled;
    }

    public boolean isSendInBackground() {
        return sendInBackground;
    }

    public void setSendInBackground(boolean sendInBackground) {
        this.sendInBackground = sendInBackground;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isLogState() {
        return logState;
    }

    public void setLogState(boolean logState) {
        this.logState = logState;
    }

    //adjust
    private String token;
    /**
     * All fields are non-transient instance fields, so Java serialization writes every one of
     * them, including the token strings and the logs array.
     */
    private boolean logState;
    private boolean sendInBackground;
    private boolean eventBufferingEnabled;
    private String trackerToken;
    private boolean preinstallTracking;
    private double delayStart;
    private boolean needsCost;
    //验证
    private int env;
    //sdk参数获取
    private long info1;
    private long info2;
    private long info3;
    private long info4;
    private int secretId;
    private int[] logs;
    private boolean purChase;
}
