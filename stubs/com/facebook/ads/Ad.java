// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): no ad ever fills.
package com.facebook.ads;

/** What an ad listener is told about. */
public interface Ad {
    void loadAd();
}
