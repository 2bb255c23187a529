package unnamed;

import com.dravirex.hinditextpic.Activities.Activity_Stickeractivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/** Back on the sticker screen: it closes once the interstitial shown first is dismissed. */
public class StickerInterstitialListener implements InterstitialAdListener {
    public final Activity_Stickeractivity activity;

    public StickerInterstitialListener(Activity_Stickeractivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.finish();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.finish();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The listener is set on an ad that is already loaded.
    }
}
