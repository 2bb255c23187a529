/*
 * Puts an interstitial in front of saving: the click tries the Facebook ad first, then the AdMob
 * one, and otherwise saves and opens the preview at once. One object listens to both kinds of ad.
 * Each closing path requests its ad again before saving, so a later save can show one. A Facebook
 * error also saves, so a failed show still leads to the save.
 */
package unnamed;

import android.view.View;

import com.dravirex.hinditextpic.Activities.Activity_EditPhotoactivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Save: a loaded interstitial shows first and the picture is saved when it closes; with none
 * loaded it is saved at once.
 */
public class SaveClickListener extends AdListener implements View.OnClickListener, InterstitialAdListener {
    public final Activity_EditPhotoactivity activity;

    public SaveClickListener(Activity_EditPhotoactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Facebook is checked first, so when both ads are loaded only it shows, and the AdMob ad
        // stays loaded for a later save.
        if (Activity_EditPhotoactivity.getFbInterstitial(activity).isAdLoaded()) {
            Activity_EditPhotoactivity.getFbInterstitial(activity).setAdListener(this);
            Activity_EditPhotoactivity.getFbInterstitial(activity).show();
        } else if (Activity_EditPhotoactivity.getAdmobInterstitial(activity).isLoaded()) {
            Activity_EditPhotoactivity.getAdmobInterstitial(activity).setAdListener(this);
            Activity_EditPhotoactivity.getAdmobInterstitial(activity).show();
        } else {
            Activity_EditPhotoactivity.saveAndOpenPreview(activity);
        }
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Activity_EditPhotoactivity.reloadFbInterstitial(activity);
        Activity_EditPhotoactivity.saveAndOpenPreview(activity);
    }

    @Override
    public void onAdClosed() {
        // A new request is needed here because an AdMob interstitial that has been shown cannot be
        // shown again.
        Activity_EditPhotoactivity.getAdmobInterstitial(activity).loadAd(new AdRequest.Builder().build());
        Activity_EditPhotoactivity.saveAndOpenPreview(activity);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Activity_EditPhotoactivity.saveAndOpenPreview(activity);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The listener is set on an ad that is already loaded.
    }
}
