package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.dravirex.hinditextpic.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * A screen's banner: when the Facebook banner fails, the screen's Google banner (id adView) is
 * asked instead; a Google banner shows once loaded and is hidden when it fails.
 */
public class BannerAdListener extends AdListener implements com.facebook.ads.AdListener {
    public final Activity activity;

    public BannerAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("BannerAd", adError.getErrorMessage());
        AdView adView = (AdView) activity.findViewById(R.id.adView);
        if (adView != null) {
            adView.setAdListener(this);
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("BannerAd", "Facebook banner loaded");
    }

    @Override
    public void onAdLoaded() {
        activity.findViewById(R.id.adView).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.findViewById(R.id.adView).setVisibility(View.GONE);
    }
}
