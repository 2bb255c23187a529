package unnamed;

import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

/** Logs how the ads SDK's start went. */
public class AdsInitListener implements AudienceNetworkAds.InitListener {
    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        Log.d(AudienceNetworkAds.class.getSimpleName(), result.getMessage());
    }
}
