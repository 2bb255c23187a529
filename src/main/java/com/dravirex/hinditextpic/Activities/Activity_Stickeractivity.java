/*
 * Lets the user pick a sticker from eight tabbed categories and returns it to the caller.
 * StickerPagerAdapter gives each tab a StickerFragment for category position + 1.
 * onStickerSelected looks up the asset path in the matching StickerAssets list.
 * returnSelectedSticker then decodes it into the static selectedBitmap, sets RESULT_OK and
 * finishes. The bitmap travels through the static field, not the result intent. Back shows a
 * Facebook interstitial when one is loaded and otherwise finishes at once.
 */
package com.dravirex.hinditextpic.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdView;
import com.dravirex.hinditextpic.R;
import com.dravirex.hinditextpic.StickerFragments.StickerFragment;
import com.dravirex.hinditextpic.StickerFragments.StickerTabLayout;

import java.io.IOException;
import java.io.InputStream;

import unnamed.BackClickListener;
import unnamed.BannerAdListener;
import unnamed.StickerAssets;
import unnamed.StickerInterstitialListener;
import unnamed.StickerSelectListener;

public class Activity_Stickeractivity extends AppCompatActivity implements StickerSelectListener {
    public StickerTabLayout tabLayout;
    /**
     * Static, so the last pick stays readable by other classes after this activity finishes;
     * selectedBitmap holds its decoded image.
     */
    public static String selectedSticker = "";
    public static Bitmap selectedBitmap;
    public ImageView backButton;
    public AdView adView;
    public com.facebook.ads.AdView fbBannerAd;
    public LinearLayout bannerContainer;
    public InterstitialAd fbInterstitialAd;


    @Override
    public void onBackPressed() {
        // With an ad loaded, the listener is attached and no finish happens here; with none, the
        // screen closes right away.
        if (fbInterstitialAd.isAdLoaded()){
            fbInterstitialAd.setAdListener(new StickerInterstitialListener(this));
            fbInterstitialAd.show();
        }
        else
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stickeractivtiy);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        backButton = (ImageView)findViewById(R.id.btnBack);

        adView = (AdView) findViewById(R.id.adView);
        fbBannerAd = new com.facebook.ads.AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        bannerContainer = (LinearLayout) findViewById(R.id.banner_container);
        bannerContainer.addView(fbBannerAd);
        fbBannerAd.setAdListener(new BannerAdListener(this));
        fbBannerAd.loadAd();
        loadInterstitial();

        backButton.setOnClickListener(new BackClickListener(this));

        tabLayout = (StickerTabLayout)findViewById(R.id.sticker_tab_layout);

        ViewPager viewPager = (ViewPager)findViewById(R.id.tabviewpager);
        viewPager.setAdapter(new StickerPagerAdapter(getSupportFragmentManager()));
        tabLayout.setViewPager(viewPager);

        // Opens on the first tab, Birthday.
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView!=null)
            adView.resume();
    }

    @Override
    public void onPause() {
        if (adView!=null)
            adView.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adView!=null) {
            adView.destroy();
        }
        if (fbBannerAd!=null)
            fbBannerAd.destroy();
        if (fbInterstitialAd!=null)
            fbInterstitialAd.destroy();
        super.onDestroy();
    }

    public class StickerPagerAdapter extends FragmentPagerAdapter {
        /**
         * The title order must match the type numbers in onStickerSelected: Birthday is type 1,
         * and so on up to Smiley as type 8.
         */
        public String[] titles = new String[]{"Birthday", "Anniversary", "Festivals", "Welcome", "Text Stickers", "Flowers", "Balloons","Smiley"};

        public StickerPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        /**
         * Page position p shows the stickers of type p + 1.
         */
        @Override
        public Fragment getItem(int position) {
            return StickerFragment.newInstance(position + 1);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle ( int position){
            return titles[position];
        }
    }


    /**
     * Types outside 1 to 8 do nothing, and position indexes the chosen list. For example, page 2,
     * Festivals, passes type 3, and position 0 then picks the first festival sticker.
     */
    @Override
    public void onStickerSelected(int position, int stickerType) {
        if (stickerType==1){
            selectedSticker = StickerAssets.birthdayStickers.get(position);
            returnSelectedSticker();
        }
        else if (stickerType==2){
            selectedSticker = StickerAssets.anniversaryStickers.get(position);
            returnSelectedSticker();
        }
        else if (stickerType==3){
            selectedSticker = StickerAssets.festivalStickers.get(position);
            returnSelectedSticker();
        }
        else if (stickerType==4){
            selectedSticker = StickerAssets.welcomeStickers.get(position);
            returnSelectedSticker();
        }
        else if (stickerType==5){
            selectedSticker = StickerAssets.textStickers.get(position);
            returnSelectedSticker();
        }
        else if (stickerType==6){
            selectedSticker = StickerAssets.flowerStickers.get(position);
            returnSelectedSticker();
        }
        else if (stickerType==7){
            selectedSticker = StickerAssets.balloonStickers.get(position);
            returnSelectedSticker();
        }
        else if (stickerType==8){
            selectedSticker = StickerAssets.smileyStickers.get(position);
            returnSelectedSticker();
        }
    }
    /**
     * If the asset cannot be opened, the exception is printed and the activity stays open with no
     * result set.
     */
    public final void returnSelectedSticker() {

        try {
            selectedBitmap = loadBitmapFromAssets(this,selectedSticker);
            Intent mainIntent = new Intent();
            mainIntent.putExtra("imagName",false);
            setResult (RESULT_OK, mainIntent);
            finish();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * path is relative to the assets folder. decodeStream returns null when the data is not a
     * decodable image, and that null is returned as is.
     */
    public Bitmap loadBitmapFromAssets(Context context, String path) throws IOException {
        InputStream inputStream = context.getAssets().open(path);
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        inputStream.close();
        return bitmap;
    }

    /**
     * Each call creates a new interstitial for the fb_industrial placement and starts loading it;
     * loadInterstitialFrom lets outside classes trigger a fresh load.
     */
    public final void loadInterstitial(){
        fbInterstitialAd = new InterstitialAd(this, getString(R.string.fb_industrial));
        fbInterstitialAd.loadAd();
    }

    public static AdView getAdView(Activity_Stickeractivity ourInstance){
        return ourInstance.adView;
    }

    public static void loadInterstitialFrom(Activity_Stickeractivity ourInstance){
        ourInstance.loadInterstitial();
    }
}
