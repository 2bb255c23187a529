/*
 * Lists the quote categories stored in the categories table, with icons from the quotescategories
 * assets folder, shows ads, and relays a chosen quote on to the text editor. All loading happens
 * synchronously in onCreate. Icons are read in sorted file-name order, rows are read from the
 * database and sorted, and both lists go to QuoteCategoryAdapter. onActivityResult turns a
 * returned quote into an Activity_AddTextactivity launch under the same request code. It passes a
 * -2 result with its data up to this activity's caller before finishing.
 */
package com.dravirex.hinditextpic.Activities;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdView;
import com.dravirex.hinditextpic.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.BackClickListener;
import unnamed.BannerAdListener;
import unnamed.CategoryComparator;
import unnamed.CategoryIconNameComparator;
import unnamed.CategoryItemClickListener;
import unnamed.QuoteCategory;
import unnamed.QuoteCategoryAdapter;
import unnamed.QuotesDatabaseHelper;

public class Activity_QuotesCategoryactivity extends AppCompatActivity {
    public ListView categoryList;
    public QuotesDatabaseHelper dbHelper;
    public ArrayList<QuoteCategory> categories = new ArrayList<>();
    public QuoteCategoryAdapter categoryAdapter;
    public ProgressBar progressBar;
    public List<Drawable> categoryIcons;
    public ImageView backButton;
    public AdView adView;
    public com.facebook.ads.AdView fbBannerAd;
    public LinearLayout bannerContainer;
    public InterstitialAd fbInterstitialAd;
    /**
     * Request code for the Activity_AddTextactivity launch below; onActivityResult acts only on
     * results that carry it.
     */
    public int quoteRequestCode = 100;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK && requestCode == quoteRequestCode){
            // The quote extra is forwarded under the key quotes with caller set to qca. The result
            // of that launch comes back through this same method.
            String quote = data.getStringExtra("quote");
            Intent intent = new Intent(this, Activity_AddTextactivity.class);
            intent.putExtra("quotes", quote);
            intent.putExtra("caller", "qca");
            startActivityForResult(intent,quoteRequestCode);
        }

        // A -2 result is passed up unchanged, with the returned data when there is any, and this
        // screen closes either way.
        if (resultCode == -2 && requestCode == quoteRequestCode){
            if (data != null)
            setResult(-2, data);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quotecategoryactivtiy);
        dbHelper = new QuotesDatabaseHelper(this);
        adView = (AdView) findViewById(R.id.adView);
        fbBannerAd = new com.facebook.ads.AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        bannerContainer = (LinearLayout) findViewById(R.id.banner_container);
        bannerContainer.addView(fbBannerAd);
        fbBannerAd.setAdListener(new BannerAdListener(this));
        fbBannerAd.loadAd();
        loadFbInterstitial();

        categoryIcons = new ArrayList<>();

        try
        {
            // Asset names are sorted first, so the icons are added in the comparator's order. One
            // unreadable file ends the loop in the catch, keeping only the icons loaded before it.
            ArrayList<String> imageList = new ArrayList<>(Arrays.asList(getAssets().list("quotescategories")));
            Collections.sort(imageList, new CategoryIconNameComparator(this));
            for (int i = 0; i < imageList.size() ; i++) {
                Log.e("Image:"+i, imageList.get(i));
                InputStream stream = getAssets().open("quotescategories/"+imageList.get(i));
                Drawable icon = Drawable.createFromStream(stream, null);
                stream.close();
                categoryIcons.add(icon);
            }
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }

        categoryList = (ListView) findViewById(R.id.catView);
        backButton = (ImageView) findViewById(R.id.iv_back);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setIndeterminate(true);

        // The database is opened, read in one pass and closed before the adapter is built, so
        // nothing below touches it.
        dbHelper.database = dbHelper.getReadableDatabase();
        Cursor cursor = dbHelper.database.query("categories", null, null, null, null, null, null);
        ArrayList<QuoteCategory> loadedCategories = new ArrayList<>();
        if (cursor.getCount() > 0) {
            // Each row is read by column index: column 0 becomes the id and column 1 the name,
            // both as strings.
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToNext();
                QuoteCategory category = new QuoteCategory();
                category.id = cursor.getString(0);
                category.name = cursor.getString(1);
                loadedCategories.add(category);
            }
        }
        cursor.close();
        dbHelper.database.close();
        categories = loadedCategories;
        // Categories and icons are ordered by two separate comparators and handed to the adapter
        // as parallel lists.
        Collections.sort(categories, new CategoryComparator(this));
        categoryAdapter = new QuoteCategoryAdapter(this, categories, categoryIcons);
        categoryList.setAdapter(categoryAdapter);
        categoryList.setOnItemClickListener(new CategoryItemClickListener(this));

        progressBar.setVisibility(View.GONE);

        backButton.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView!=null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        if (adView!=null) {
            adView.pause();
        }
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

    /**
     * Static accessors let listener classes outside this activity reach its ad objects or reload
     * the interstitial.
     */
    public static InterstitialAd getFbInterstitialAd(Activity_QuotesCategoryactivity ourInstance){
        return ourInstance.fbInterstitialAd;
    }

    public static AdView getAdView(Activity_QuotesCategoryactivity ourInstance){
        return ourInstance.adView;
    }

    /**
     * Each call creates a new Facebook interstitial for the fb_industrial placement, replacing the
     * previous object, and starts its load.
     */
    public final void loadFbInterstitial(){
        fbInterstitialAd = new InterstitialAd(this, getString(R.string.fb_industrial));
        fbInterstitialAd.loadAd();
    }

    public static void reloadFbInterstitial(Activity_QuotesCategoryactivity ourInstance){
        ourInstance.loadFbInterstitial();
    }
}
