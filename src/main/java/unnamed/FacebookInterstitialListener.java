package unnamed;

import android.view.View;

import com.dravirex.hinditextpic.Activities.Activity_AddTextactivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/** The text is applied once the interstitial shown on apply closes. */
public class FacebookInterstitialListener implements InterstitialAdListener {
    public final Activity_AddTextactivity activity;
    public final View view;

    public FacebookInterstitialListener(Activity_AddTextactivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Activity_AddTextactivity.loadFacebookAdFor(activity);
        Activity_AddTextactivity.submitTextFor(activity, view);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Activity_AddTextactivity.submitTextFor(activity, view);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The listener is set on an ad that is already loaded.
    }
}
