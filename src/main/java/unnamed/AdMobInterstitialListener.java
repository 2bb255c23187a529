/*
 * Waits for the Google interstitial to close, then starts loading the next one and applies the
 * text from the stored view.
 */
package unnamed;

import android.view.View;

import com.dravirex.hinditextpic.Activities.Activity_AddTextactivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/** The text is applied once the interstitial shown on apply closes. */
public class AdMobInterstitialListener extends AdListener {
    public final Activity_AddTextactivity activity;
    public final View view;

    public AdMobInterstitialListener(Activity_AddTextactivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAdClosed() {
        // The next ad is requested before the text is applied, so one can be ready the next time
        // apply is pressed.
        Activity_AddTextactivity.getAdMobInterstitial(activity).loadAd(new AdRequest.Builder().build());
        Activity_AddTextactivity.submitTextFor(activity, view);
    }
}
