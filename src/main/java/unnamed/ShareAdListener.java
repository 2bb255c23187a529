/*
 * When the AdMob interstitial closes, requests a new ad for the preview, because a shown
 * interstitial cannot be reused, and then shares the current picture.
 */
package unnamed;

import com.dravirex.hinditextpic.Activities.Activity_PreviewActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/** The picture is shared once the interstitial shown on share closes. */
public class ShareAdListener extends AdListener {
    public final Activity_PreviewActivity activity;

    public ShareAdListener(Activity_PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        Activity_PreviewActivity.getInterstitialAd(activity).loadAd(new AdRequest.Builder().build());
        Activity_PreviewActivity.shareCurrentImage(activity);
    }
}
