package unnamed;

import android.util.Log;

import com.dravirex.hinditextpic.Activities.Activity_Homeactivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/** The home screen's native ad: once loaded it is shown in the ad card; an error leaves the screen as it is. */
public class NativeAdLoadListener implements AdListener {
    public final Activity_Homeactivity activity;

    public NativeAdLoadListener(Activity_Homeactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only the home screen's own ad is shown.
        if (ad != Activity_Homeactivity.getFbNativeAd(activity)) {
            return;
        }
        Activity_Homeactivity.bindNativeAd(activity, Activity_Homeactivity.getFbNativeAd(activity));
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("NativeAd", adError.getErrorMessage());
    }
}
