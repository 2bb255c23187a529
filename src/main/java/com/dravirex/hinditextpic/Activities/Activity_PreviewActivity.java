/*
 * Shows the JPG and PNG images in a folder named after the app on external storage as a swipeable
 * pager, with back, delete and share controls and Facebook and Google ads around them. onCreate
 * starts the ads and fills the static imagePaths list through loadImages. It then builds the
 * display options, hands the list to ImagePagerAdapter and opens the page given by the intent or
 * the saved state. Delete and share act on the pager's current item through static helpers that
 * take the activity as an argument, so listener classes outside it can reach its members. Sharing
 * first tries the Facebook interstitial, then the Google one, and shares at once when neither is
 * loaded.
 */
package com.dravirex.hinditextpic.Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.dravirex.hinditextpic.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.BackClickListener;
import unnamed.BannerAdListener;
import unnamed.DeleteConfirmListener;
import unnamed.PhotoFileComparator;
import unnamed.PreviewImageLoadingListener;
import unnamed.ShareAdListener;
import unnamed.ShareFbAdListener;

public class Activity_PreviewActivity extends Activity {

    /**
     * Static, so every instance of this activity shares one list. loadImages empties and refills
     * it, and the adapter keeps a reference to this same list object, so the pages follow whatever
     * loadImages last wrote.
     */
    public static ArrayList<String> imagePaths = new ArrayList<>();
    public ViewPager pager;
    public ImageLoader imageLoader = ImageLoader.getInstance();
    public ImageView backButton,deleteButton,shareButton;
    public DisplayImageOptions displayOptions;
    public RelativeLayout shareLayout,deleteLayout;
    public AdView adView;
    public String imageDirectory;
    public com.facebook.ads.AdView fbBannerAd;
    public LinearLayout bannerContainer;
    public InterstitialAd fbInterstitialAd;
    public com.google.android.gms.ads.InterstitialAd interstitialAd;
    /**
     * loadImages matches these as substrings anywhere in a file's full path, not only as the
     * ending.
     */
    public static String[] imageExtensions = new String[] {
            "jpg", "png"
    };


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.previewactivtiy);
        AdInternalSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        adView = (AdView) findViewById(R.id.adView);
        loadFbInterstitial();
        fbBannerAd = new com.facebook.ads.AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        bannerContainer = (LinearLayout) findViewById(R.id.banner_container);
        bannerContainer.addView(fbBannerAd);
        fbBannerAd.setAdListener(new BannerAdListener(this));
        fbBannerAd.loadAd();
        loadGoogleInterstitial();

        // Any exception in setup lands in the catch below, shows an Error toast and leaves the
        // later steps undone. One example is a launch intent without extras, which makes getExtras
        // return null.
        try {
            imageDirectory = Environment.getExternalStorageDirectory()+ "/" + getResources().getString(R.string.app_name) +"/";
            loadImages(imageDirectory);
            Bundle bundle = getIntent().getExtras();
            // getInt gives 0 when the intent has no position entry, which opens the first page.
            int pos = bundle.getInt("position");

            // After a recreation, the saved pager index wins over the intent's position.
            if (savedInstanceState != null) {
                pos = savedInstanceState.getInt("STATE_POSITION");
            }

            // Images fall back to the object drawable on failure and are cached on disk. They are
            // scaled exactly to the view, decoded as RGB_565 with EXIF orientation applied, and
            // faded in over 300 ms.
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            builder.showImageOnFail(R.drawable.object);
            builder.resetViewBeforeLoading(true);
            builder.cacheOnDisk(true);
            builder.imageScaleType(ImageScaleType.EXACTLY);
            builder.bitmapConfig(Bitmap.Config.RGB_565);
            builder.considerExifParams(true);
            builder.displayer(new FadeInBitmapDisplayer(300));
            displayOptions = builder.build();

            pager = (ViewPager) findViewById(R.id.pager);

            backButton=(ImageView)findViewById(R.id.iv_back);
            deleteButton=(ImageView)findViewById(R.id.iv_delete);
            shareButton=(ImageView)findViewById(R.id.iv_share1);
            shareLayout=(RelativeLayout)findViewById(R.id.iv_share);
            deleteLayout=(RelativeLayout)findViewById(R.id.iv_delete1);
            // The adapter keeps a reference to the static list rather than a copy, so loadImages
            // must have filled it before this point.
            pager.setAdapter(new ImagePagerAdapter(imagePaths));
            pager.setCurrentItem(pos);

            backButton.setOnClickListener(new BackClickListener(this));
            deleteButton.setOnClickListener(new DeleteClickListener());
            deleteLayout.setOnClickListener(new DeleteClickListener());

            shareLayout.setOnClickListener(new ShareClickListener());
            shareButton.setOnClickListener(new ShareClickListener());
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(getApplicationContext(),"Error",Toast.LENGTH_SHORT).show();
        }

    }

    public final void loadImages(String path) {
        if (!imagePaths.isEmpty())
            imagePaths.clear();


        try {
            List<File> imageList = new ArrayList<>();
            File dir = new File(path);
            // listFiles returns null when the directory does not exist or cannot be read. The loop
            // then throws, and the catch leaves the list empty.
            File[] fileList = dir.listFiles();
            for (File file : fileList) {

                String name = file.getPath();

                boolean isImage = false;
                for (String extension : imageExtensions) {
                    // For example, /sdcard/App/a.png matches through png; a path holding png or
                    // jpg anywhere else also matches.
                    if (name.contains(extension)) {
                        isImage = true;
                        break;
                    }
                }
                if (isImage) {
                    imageList.add(file);
                }
            }
            Collections.sort(imageList, new PhotoFileComparator(this));
            for (int i = 0; i < imageList.size(); i++) {
                imagePaths.add("file://" + imageList.get(i).getPath());
            }
            imagePaths =reverseList(imagePaths);



        }

        catch(Exception e){

            e.printStackTrace();

        }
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



    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // pager is null when onCreate failed before findViewById for the pager.
        if (pager != null) {
            outState.putInt("STATE_POSITION", pager.getCurrentItem());
        }
    }

    // Cuts the "file://" prefix of the stored file URI to get the absolute file path
    public String stripFilePrefix(String imagePath) {
        return imagePath.substring(7,imagePath.length());
    }


    /**
     * Inflates one page per path on demand and holds no state beyond the path list. saveState
     * returns null and restoreState does nothing, so the adapter carries nothing across
     * recreation.
     */
    public class ImagePagerAdapter extends PagerAdapter {

        public ArrayList<String> paths;

        public LayoutInflater inflater;

        public ImagePagerAdapter(ArrayList<String> imagePaths) {
            this.paths = imagePaths;
            inflater = getLayoutInflater();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            View imageLayout = inflater.inflate(R.layout.itemview_pager, view, false);
            assert imageLayout != null;
            ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
            final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading);

            // The shared loader is initialised with the default configuration on each page build,
            // before displayImage uses it.
            imageLoader.init(ImageLoaderConfiguration.createDefault(Activity_PreviewActivity.this));

            imageLoader.displayImage(paths.get(position), imageView, displayOptions, new PreviewImageLoadingListener(this,spinner));

            // The page is added at index 0 of the container. The same view is returned as the key
            // that isViewFromObject compares and destroyItem removes.
            view.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        // Every page is reported as changed so the pager rebuilds it
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    private class DeleteClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            deleteCurrentImage(Activity_PreviewActivity.this);
        }
    }

    public class ShareClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            // Preference order is a loaded Facebook interstitial, then a loaded Google
            // interstitial, then sharing at once. In both ad cases the listener is attached just
            // before show, and no share starts here.
            if (fbInterstitialAd.isAdLoaded()) {
                fbInterstitialAd.setAdListener(new ShareFbAdListener(Activity_PreviewActivity.this));
                fbInterstitialAd.show();
            } else {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.setAdListener(new ShareAdListener(Activity_PreviewActivity.this));
                    interstitialAd.show();
                }
                else
                    shareCurrentImage(Activity_PreviewActivity.this);
            }

        }
    }

    /**
     * Each call creates a new Google interstitial for the interstitial_ads unit and starts loading
     * it. ShareClickListener only shows it once isLoaded reports true.
     */
    public void loadGoogleInterstitial(){
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ads));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    public final void loadFbInterstitial(){
        fbInterstitialAd = new InterstitialAd(this, getString(R.string.fb_industrial));
        fbInterstitialAd.loadAd();
    }

    // Reverses the list in place
    public ArrayList<String> reverseList(ArrayList<String> list)
    {
        // j stays fixed at the last index, and each pass moves the current last element to
        // position i. With [a, b, c, d]: i=0 gives [d, a, b, c], i=1 gives [d, c, a, b], i=2 gives
        // [d, c, b, a], and at i=3 the loop ends. Empty and one-element lists come back unchanged.
        for(int i = 0,  j = list.size()-1; i < j; i++)
        {
            list.add(i, list.remove(j));
        }

        return list;
    }

    /**
     * The position is captured when the dialog opens and passed to DeleteConfirmListener for the
     * yes button; no only closes the dialog.
     */
    public void showDeleteDialog(final int currentPosition, Context ctx){

        new AlertDialog.Builder(this)
                .setMessage("Do you want to delete the image?")
                .setPositiveButton(android.R.string.yes, new DeleteConfirmListener(this,currentPosition))
                .setNegativeButton(android.R.string.no, null).show();

    }

    public void shareImage(int position){
        try{
            // The stored URI has its "file://" prefix cut to get the file path handed to
            // Uri.fromFile.
            Uri uri = Uri.fromFile(new File(stripFilePrefix(imagePaths.get(position))));
            // The send intent is wrapped in a chooser titled Share. An index outside imagePaths
            // throws and is only printed.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("image/jpeg");
            startActivity(Intent.createChooser(shareIntent, "Share"));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * These static helpers take the activity explicitly, so listener classes outside it can act on
     * the current pager item, reach the ad objects or reload the interstitial.
     */
    public static void deleteCurrentImage(Activity_PreviewActivity ourInstance) {
        ourInstance.showDeleteDialog(ourInstance.pager.getCurrentItem(),ourInstance);
    }

    public static void shareCurrentImage(Activity_PreviewActivity ourInstance) {
        ourInstance.shareImage(ourInstance.pager.getCurrentItem());
    }

    public static com.google.android.gms.ads.InterstitialAd getInterstitialAd(Activity_PreviewActivity ourInstance){
        return ourInstance.interstitialAd;
    }

    public static InterstitialAd getFbInterstitialAd(Activity_PreviewActivity ourInstance){
        return ourInstance.fbInterstitialAd;
    }

    public static AdView getAdView(Activity_PreviewActivity ourInstance){
        return ourInstance.adView;
    }

    public static void reloadFbInterstitial(Activity_PreviewActivity ourInstance){
        ourInstance.loadFbInterstitial();
    }
}
