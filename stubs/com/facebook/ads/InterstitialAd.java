// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): no ad ever fills,
// so loadAd reports "no fill", isAdLoaded stays false and show does nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public final String placementId;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        if (listener != null) {
            listener.onError(this, AdError.NO_FILL);
        }
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        // Nothing is loaded, so there is nothing to show.
        return false;
    }

    public void destroy() {
        listener = null;
    }
}
