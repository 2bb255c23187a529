package unnamed;

import com.dravirex.hinditextpic.Activities.Activity_PreviewActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/** The picture is shared once the interstitial shown on share is dismissed. */
public class ShareFbAdListener implements InterstitialAdListener {
    public final Activity_PreviewActivity activity;

    public ShareFbAdListener(Activity_PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Activity_PreviewActivity.reloadFbInterstitial(activity);
        Activity_PreviewActivity.shareCurrentImage(activity);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Activity_PreviewActivity.shareCurrentImage(activity);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The listener is set on an ad that is already loaded.
    }
}
