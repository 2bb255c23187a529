/*
 * Sets up the app process: it enables multidex, starts Firebase and the Facebook Audience Network,
 * registers a plugin, and sets up a tracker in notification mode.
 */
package com.dravirex.hinditextpic;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.os.StrictMode;

import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.FirebaseApp;

import unnamed.AdsInitListener;
import unnamed.AppPlugin;
import unnamed.Flags;
import unnamed.Plugins;
import unnamed.Tracker;

public class AppAnalytics extends Application {
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so classes in secondary dex files can be loaded before
        // onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        Plugins.register(this, new AppPlugin());

        Flags.enabled = true;

        // Init runs only when the Audience Network SDK is not yet initialised, so it is set up
        // once per process.
        if (!AudienceNetworkAds.isInitialized(this)) {
            AudienceNetworkAds.buildInitSettings(this)
                    .withInitListener(new AdsInitListener())
                    .initialize();
        }
        Tracker.Config config = Tracker.configure(this);
        Tracker.instance().active = false;
        // The config fields are set first and only take effect when apply() is called.
        config.mode = Tracker.Mode.Notification;
        config.enabled = true;
        config.apply();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // The builder enables no checks, so this replaces any earlier VM policy with an empty one.
        StrictMode.setVmPolicy(builder.build());
    }
}
