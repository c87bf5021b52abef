/*
 * Forwards ironSource offerwall callbacks to ISEvent. Failures pass on only the SDK error code,
 * and credit grants are repackaged into a JGCreditedDetail. The credit callback is the only one
 * that returns a value to the SDK.
 */
package hy.com.jgsdk.ironsource.listener;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

import hy.com.jgsdk.ironsource.ISEvent;
import hy.com.jgsdk.ironsource.JGCreditedDetail;

public class ISOfferwallListener implements OfferwallListener {
    @Override
    public void onOfferwallAvailable(boolean available) {
        ISEvent.Instance().offerAvailable(available);
    }

    @Override
    public void onOfferwallOpened() {
        ISEvent.Instance().offerOpened();
    }

    @Override
    public void onOfferwallShowFailed(IronSourceError error) {
        ISEvent.Instance().offerShowFailed(error.getErrorCode());
    }

    /**
     * The three SDK values are copied unchanged into a new JGCreditedDetail on each call, so every
     * offerCredited call gets its own object. The true result is returned unconditionally, telling
     * the SDK the credits were accepted whatever offerCredited did with them.
     */
    @Override
    public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
        JGCreditedDetail jgCreditedDetail=new JGCreditedDetail();
        jgCreditedDetail.setCredits(credits);
        jgCreditedDetail.setTotalCredits(totalCredits);
        jgCreditedDetail.setTotalCreditsFlag(totalCreditsFlag);
        ISEvent.Instance().offerCredited(jgCreditedDetail);
        return true;
    }

    @Override
    public void onGetOfferwallCreditsFailed(IronSourceError error) {
        ISEvent.Instance().offerCreditsFailed(error.getErrorCode());
    }

    @Override
    public void onOfferwallClosed() {
        ISEvent.Instance().offerClose();
    }
}
