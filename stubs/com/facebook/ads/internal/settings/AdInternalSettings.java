// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): records test devices.
package com.facebook.ads.internal.settings;

import java.util.LinkedHashSet;
import java.util.Set;

public class AdInternalSettings {
    public static final Set<String> testDevices = new LinkedHashSet<>();

    public static void addTestDevice(String deviceHash) {
        testDevices.add(deviceHash);
    }
}
