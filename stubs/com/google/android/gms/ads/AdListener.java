// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): no ad ever fills.
package com.google.android.gms.ads;

/** The ad's events; each does nothing unless a subclass overrides it. */
public abstract class AdListener {
    public void onAdLoaded() {
        // Nothing by default.
    }

    public void onAdFailedToLoad(int errorCode) {
        // Nothing by default.
    }

    public void onAdClosed() {
        // Nothing by default.
    }
}
