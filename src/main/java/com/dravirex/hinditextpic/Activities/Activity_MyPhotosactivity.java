/*
 * Shows the jpg and png files found in a folder named after the app on external storage as a grid,
 * sorted with PhotoFileComparator and then reversed. The list is rebuilt in onResume, so files
 * saved elsewhere show up when the user comes back. Facebook and AdMob banners and a Facebook
 * interstitial are loaded in onCreate, and their pause, resume and destroy steps follow the
 * activity lifecycle.
 */
package com.dravirex.hinditextpic.Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdView;
import com.dravirex.hinditextpic.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import unnamed.BackClickListener;
import unnamed.BannerAdListener;
import unnamed.PhotoFileComparator;
import unnamed.PhotoGridAdapter;
import unnamed.PhotoItemClickListener;

public class Activity_MyPhotosactivity extends Activity {
    public static String[] imageExtensions = {"jpg", "png"};
    public LinearLayout bannerContainer;
    public GridView galleryGrid;
    public ImageView backButton;
    public InterstitialAd fbInterstitial;
    /**
     * Static list shared with PhotoGridAdapter; loadPhotos clears and refills this same instance,
     * so the adapter only needs notifyDataSetChanged.
     */
    public static ArrayList<String> photoPaths = new ArrayList<>();
    public PhotoGridAdapter photoAdapter;

    public String photoFolder;
    public AdView adMobBanner;
    public TextView infoText;
    public com.facebook.ads.AdView fbBanner;

    public final void loadFbInterstitial() {
        fbInterstitial = new InterstitialAd(this, getString(R.string.fb_industrial));
        fbInterstitial.loadAd();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myphotosactivtiy);

        adMobBanner = (AdView) findViewById(R.id.adView);

        fbBanner = new com.facebook.ads.AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        bannerContainer = (LinearLayout) findViewById(R.id.banner_container);
        bannerContainer.addView(fbBanner);
        fbBanner.setAdListener(new BannerAdListener(this));
        fbBanner.loadAd();

        loadFbInterstitial();

        galleryGrid = (GridView) findViewById(R.id.gallery);

        infoText = (TextView) findViewById(R.id.info_txt);

        backButton = (ImageView) findViewById(R.id.iv_back);
        galleryGrid.setOnItemClickListener(new PhotoItemClickListener(this));

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        backButton.setOnClickListener(new BackClickListener(this));

        try {
            // Any failure while loading or binding the grid shows a generic "Error" toast instead
            // of crashing.
            photoFolder = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name) + "/";
            loadPhotos(photoFolder);
            photoAdapter = new PhotoGridAdapter(this, photoPaths);
            galleryGrid.setAdapter(photoAdapter);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
        }
    }

    public static InterstitialAd getFbInterstitial(Activity_MyPhotosactivity activity) {
        return activity.fbInterstitial;
    }

    public static AdView getAdMobBanner(Activity_MyPhotosactivity activity) {
        return activity.adMobBanner;
    }

    public static void requestFbInterstitial(Activity_MyPhotosactivity activity) {
        activity.loadFbInterstitial();
    }

    @Override
    public void onDestroy() {
        if (adMobBanner != null) {
            adMobBanner.destroy();
        }
        if (fbBanner != null) {
            fbBanner.destroy();
        }

        if (fbInterstitial != null) {
            fbInterstitial.destroy();
        }
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        finish();
        return true;
    }


    @Override
    public void onPause() {
        if (adMobBanner != null) {
            adMobBanner.pause();
        }

        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (adMobBanner != null) {
            adMobBanner.resume();
        }


        photoFolder = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name) + "/";
        // The folder is rescanned on every resume, including the first one right after onCreate.
        loadPhotos(photoFolder);
        if (photoAdapter != null) {
            photoAdapter.notifyDataSetChanged();
        }
    }

    @SuppressLint({"WrongConstant"})
    public final void loadPhotos(String folder) {
        if (!photoPaths.isEmpty()) {
            photoPaths.clear();
        }
        try {
            ArrayList arrayList = new ArrayList();
            for (File file : new File(folder).listFiles()) {
                boolean isImage = false;
                String path = file.getPath();
                int length = imageExtensions.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        break;
                    } else if (path.contains(imageExtensions[i])) {
                        isImage = true;
                        break;
                    } else {
                        i++;
                    }
                }
                if (isImage) {
                    arrayList.add(file);
                }
            }
            Collections.sort(arrayList, new PhotoFileComparator(this));
            for (int i2 = 0; i2 < arrayList.size(); i2++) {
                photoPaths.add("file://" + ((File) arrayList.get(i2)).getPath());
            }
            photoPaths = reverseList(photoPaths);
            // The empty-state text is hidden exactly when at least one photo was found.
            if (photoPaths.size() > 0) {
                infoText.setVisibility(View.GONE);
            } else {
                infoText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverses the list in place and returns the same instance. Each pass moves the last element
     * to index i; for example, [A,B,C] becomes [C,A,B] and then [C,B,A]. An empty or
     * single-element list is left unchanged.
     */
    public ArrayList<String> reverseList(ArrayList<String> arrayList) {
        int size = arrayList.size() - 1;
        for (int i = 0; i < size; i++) {
            arrayList.add(i, arrayList.remove(size));
        }
        return arrayList;
    }
}
