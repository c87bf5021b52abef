/*
 * Holds offerwall credit values: credits, a total, and a total flag. ISEvent.offerCredited turns
 * it into JSON for Unity, so the field names are the JSON keys.
 */
package hy.com.jgsdk.ironsource;

import java.io.Serializable;

public class JGCreditedDetail implements Serializable {
    public int getCredits() {
        return credits;
    }

    public void setCredits(int credits) {
        this.credits = credits;
    }

    public int getTotalCredits() {
        return totalCredits;
    }

    public void setTotalCredits(int totalCredits) {
        this.totalCredits = totalCredits;
    }

    public boolean isTotalCreditsFlag() {
        return totalCreditsFlag;
    }

    public void setTotalCreditsFlag(boolean totalCreditsFlag) {
        this.totalCreditsFlag = totalCreditsFlag;
    }

    private int credits;
    private int totalCredits;
    private boolean totalCreditsFlag;
}
