/*
 * Lets the user choose a photo from the gallery or take one with the camera, scales it to fit the
 * screen and opens the photo editor with it. Runtime permission checks come first: the openX
 * methods request permissions if needed, and onRequestPermissionsResult resumes the same action
 * under the same request code. Picked or captured images arrive in onActivityResult and are handed
 * over through the static bitmap fields before the editor starts. onCreate also loads Facebook and
 * AdMob ads, fills a horizontal strip of effect thumbnails and creates the quote database in the
 * background behind a progress dialog.
 */
package com.dravirex.hinditextpic.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.google.android.gms.ads.AdRequest;
import com.dravirex.hinditextpic.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.CameraClickListener;
import unnamed.EffectAdapter;
import unnamed.GalleryClickListener;
import unnamed.MoreClickListener;
import unnamed.MyPhotosClickListener;
import unnamed.NativeAdLoadListener;
import unnamed.NoThanksClickListener;
import unnamed.QuotesDatabaseHelper;
import unnamed.RateNowClickListener;

public class Activity_Homeactivity extends AppCompatActivity {

    public NativeAd fbNativeAd;
    public NativeAdLayout nativeAdContainer;
    /**
     * Static so the editor activity can read it after this activity starts it; it is set from a
     * gallery pick and is null if decoding failed.
     */
    public static Bitmap selectedBitmap = null;
    public InterstitialAd fbInterstitial;
    public com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    public CardView cardView;
    public ImageView galleryImage, cameraImage, moreImage, myPhotoImage;
    public RecyclerView effectStrip;
    public ArrayList<Integer> effectIds = new ArrayList<>();
    /**
     * Captured camera photo after half-size decoding; set only by the request-1000 branch of
     * onActivityResult.
     */
    public static Bitmap cameraBitmap = null;
    /**
     * Records which action started the current pick, "camera" or "gallery"; set just before each
     * pick intent is launched.
     */
    public static String pickSource = "";
    public EffectAdapter effectAdapter;
    /**
     * Same bitmap as selectedBitmap after a gallery pick.
     */
    public static Bitmap editBitmap;

    /**
     * Starts the camera app with request code 1000, asking it to write the full-size shot to
     * temp.jpg in the external storage root; onActivityResult later finds that file by name.
     */
    public void openCamera() {
        final int result;
        if (Build.VERSION.SDK_INT < 23) {
            pickSource = "camera";
            File file = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
            final Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("output", Uri.fromFile(file));
            startActivityForResult(intent, 1000);
        } else {
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when both
            // are granted; one denial gives -1 and two give -2.
            result = this.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") + this.checkSelfPermission("android.permission.CAMERA");
            if (result != 0) {
                // 102 is answered in onRequestPermissionsResult, which starts the camera if both
                // results are grants.
                this.requestPermission(102);
            } else {
                pickSource = "camera";
                File file = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
                final Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                intent.putExtra("output", Uri.fromFile(file));
                this.startActivityForResult(intent, 1000);
            }
        }

    }

    /**
     * Opens a chooser for any image with request code 1, asking for the same two permissions as
     * the camera path under code 101.
     */
    public void openGallery() {
        if (Build.VERSION.SDK_INT < 23) {
            pickSource = "gallery";
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.PICK");
            startActivityForResult(Intent.createChooser(intent, "Select picture using"), 1);
        } else {
            int result = this.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") + this.checkSelfPermission("android.permission.CAMERA");
            if (result != 0) {
                this.requestPermission(101);
            } else {
                pickSource = "gallery";
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.PICK");
                startActivityForResult(Intent.createChooser(intent, "Select picture using"), 1);
            }
        }

    }

    /**
     * Builds a new AdMob interstitial and starts loading it; the static getter exposes it to code
     * that holds this activity.
     */
    public void loadAdMobInterstitial() {
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);

        adMobInterstitial.setAdUnitId(getString(R.string.interstitial_ads));

        AdRequest adRequest = new AdRequest.Builder().build();
        adMobInterstitial.loadAd(adRequest);
    }

    public final void loadFbInterstitial() {
        fbInterstitial = new InterstitialAd(this, getString(R.string.fb_industrial));
        fbInterstitial.loadAd();
    }

    /**
     * Opens the saved-photos screen, after permission code 103 if anything is still missing.
     */
    public void openMyPhotos() {
        if (Build.VERSION.SDK_INT >= 23) {
            int result = this.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") + this.checkSelfPermission("android.permission.CAMERA");
            if (result != 0) {
                this.requestPermission(103);
            } else {
                Intent intent = new Intent(this, Activity_MyPhotosactivity.class);
                this.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(this, Activity_MyPhotosactivity.class);
            this.startActivity(intent);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap unfilteredBitmap;
        // Gallery pick: the image is decoded in two passes, scaled to a size limit and rotated by
        // its EXIF tag before the editor is started.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Display display = getWindowManager().getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            int maxWidth = point.x;
            int maxHeight = point.y;
            Bitmap bitmap;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only pass: only outWidth and outHeight are filled in and no pixels are
            // allocated, so the stream must be opened again for the real decode.
            options.inJustDecodeBounds = true;
            try {
                InputStream stream = getContentResolver().openInputStream(data.getData());
                BitmapFactory.decodeStream(stream, null, options);
                if (stream != null) {
                    stream.close();
                }
                // Landscape or square images wider than the screen use integer division; for
                // example, a 4000 px wide image on a 1080 px screen gives 4000 / 1080 = 3.
                int inputSampleSize = options.outWidth >= options.outHeight && options.outWidth > maxWidth
                        ? options.outWidth / maxWidth : 1;
                // Portrait images taller than the screen use a power of two: log(ratio)/log(0.5)
                // is log2(outHeight/maxHeight), rounded. For example, 4000 px tall on a 1920 px
                // screen gives log2(2.08) ≈ 1.06, which rounds to 1, so the sample size is 2.
                if (options.outHeight > options.outWidth && options.outHeight > maxHeight) {
                    double ratio = (double) maxHeight / (double) options.outHeight;
                    inputSampleSize = (int) Math.pow(2.0D, (double) ((int) Math.round(Math.log(ratio) / Math.log(0.5D))));
                }
                options = new BitmapFactory.Options();
                options.inSampleSize = inputSampleSize;
                stream = getContentResolver().openInputStream(data.getData());
                bitmap = BitmapFactory.decodeStream(stream, null, options);
                if (stream != null) {
                    stream.close();
                }
            } catch (Exception e) {
                bitmap = null;
            }
            Bitmap resizedBitmap = bitmap;
            if (bitmap != null) {
                // Landscape images are capped in height at 60% of the screen height or 870 px,
                // whichever is smaller. On a 1920 px tall screen the cap is 870, so a 2000x1500
                // bitmap becomes 1160x870.
                if (bitmap.getWidth() > bitmap.getHeight()) {
                    int limit = Math.min((int) ((double) maxHeight * 0.6D), 870);
                    if (bitmap.getHeight() > limit) {
                        resizedBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * limit / bitmap.getHeight(), limit, true);
                    }
                } else {
                    // Portrait and square images are capped in width at 85% of the screen width or
                    // 870 px. On a 1080 px wide screen that is min(918, 870) = 870, so a 1500x2000
                    // bitmap becomes 870x1160.
                    int limit = Math.min((int) ((double) maxWidth * 0.85D), 870);
                    if (bitmap.getWidth() > limit) {
                        resizedBitmap = Bitmap.createScaledBitmap(bitmap, limit, bitmap.getHeight() * limit / bitmap.getWidth(), true);
                    }
                }
            }
            unfilteredBitmap = resizedBitmap;
            if (unfilteredBitmap != null) {
                try {
                    Uri uri = data.getData();
                    // ExifInterface needs a file path, so the MediaStore path is tried first and
                    // the raw URI path is the fallback.
                    String newPath = getPathFromUri(uri);
                    if (newPath == null) {
                        newPath = uri.getPath();
                    }
                    if (newPath != null) {
                        try {
                            ExifInterface exif = new ExifInterface(newPath);
                            int orientation = exif.getAttributeInt(
                                    ExifInterface.TAG_ORIENTATION,
                                    ExifInterface.ORIENTATION_NORMAL);
                            // Only the three pure rotation tags are handled; every other
                            // orientation value, flips included, leaves the bitmap as it is.
                            int rotation = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
                            if (rotation != 0) {
                                Matrix matrix = new Matrix();
                                matrix.postRotate(rotation);
                                unfilteredBitmap = Bitmap.createBitmap(unfilteredBitmap, 0, 0, unfilteredBitmap.getWidth(), unfilteredBitmap.getHeight(), matrix, true);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            selectedBitmap = unfilteredBitmap;

            editBitmap = selectedBitmap;
            // The editor is started even when decoding failed and the bitmaps are null; the "cam"
            // extra tells it the image came from here.
            Intent intent = new Intent(this, Activity_EditPhotoactivity.class);
            intent.putExtra("cam", "xyz");
            startActivity(intent);
        }
        // Camera result: the storage root is scanned for temp.jpg, which openCamera named as the
        // capture target.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                File folder = new File(Environment.getExternalStorageDirectory().toString());
                File[] folders = folder.listFiles();
                for (File file : folders) {
                    if (file.getName().equals("temp.jpg")) {
                        try {
                            Bitmap decodedBitmap =
                                    BitmapFactory.decodeFile(file.getAbsolutePath(), new BitmapFactory.Options());
                            // Asking for half of the full size makes decodeScaledBitmap choose an
                            // inSampleSize of 2. For example, 4000x3000 asks for 2000x1500, and
                            // both ratios come out as 2.
                            Bitmap scaledBitmap = decodeScaledBitmap(file.getAbsolutePath(), decodedBitmap.getWidth() / 2, decodedBitmap.getHeight() / 2);
                            cameraBitmap = scaledBitmap;
                            String outgoingPath = Environment.getExternalStorageDirectory().toString();
                            // The temp file is deleted once it has been decoded, so a later
                            // capture never finds an old image.
                            file.delete();
                            Intent editIntent = new Intent(Activity_Homeactivity.this, Activity_EditPhotoactivity.class);
                            startActivity(editIntent);

                            try {
                                String path = outgoingPath;
                                FileOutputStream out;
                                // The full-size decoded capture is also kept as a PNG in the
                                // storage root, named by the current time in milliseconds, after
                                // the editor has been started.
                                File newFile = new File(path, System.currentTimeMillis() + ".png");
                                out = new FileOutputStream(newFile);
                                decodedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                                out.flush();
                                out.close();

                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                return;
                            } catch (IOException e) {
                                e.printStackTrace();
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Stops scanning once temp.jpg has been handled, whether or not decoding
                        // and saving succeeded.
                        break;
                    }
                }
            }
        }
    }


    /**
     * The order here is fixed: grantResults[0] is CAMERA and grantResults[1] is
     * WRITE_EXTERNAL_STORAGE, which the switch in onRequestPermissionsResult relies on.
     */
    public final void requestPermission(int requestCode) {
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was interrupted, so no action is resumed and no
        // toast is shown.
        if (grantResults == null || grantResults.length <= 0) {
            return;
        }
        // Each code repeats the action that asked for it: 101 for the gallery, 102 for the camera
        // and 103 for saved photos. Both permissions must be granted, and any denial only shows a
        // toast.
        switch (requestCode) {
            case 101:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    pickSource = "gallery";
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction("android.intent.action.PICK");
                    startActivityForResult(Intent.createChooser(intent, "Select picture using"), 1);
                } else {
                    Toast.makeText(Activity_Homeactivity.this, "Please allow permission", Toast.LENGTH_SHORT).show();
                }
                break;
            case 102:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    String state = Environment.getExternalStorageState();
                    if (Environment.MEDIA_MOUNTED.equals(state)) {
                        new File(Environment.getExternalStorageDirectory(), "temp_photo.jpeg");
                    } else {
                        new File(getFilesDir(), "temp_photo.jpeg");
                    }
                    pickSource = "camera";
                    File fileUri = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    intent.putExtra("output", Uri.fromFile(fileUri));
                    startActivityForResult(intent, 1000);

                } else {
                    Toast.makeText(Activity_Homeactivity.this, "Please allow permission", Toast.LENGTH_SHORT).show();
                }
                break;
            case 103:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(this, Activity_MyPhotosactivity.class);
                    this.startActivity(intent);
                } else {
                    Toast.makeText(Activity_Homeactivity.this, "Please allow permission", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }


    /**
     * super.onBackPressed is not called, so the back key only shows this rating dialog; what
     * happens next is up to the two button listeners.
     */
    @Override
    public void onBackPressed() {
        final AlertDialog.Builder alertDialogWrapperBuilder = new AlertDialog
                .Builder(this, R.style.MyAlertDialogStyle);
        alertDialogWrapperBuilder.setIcon(R.drawable.icon);
        alertDialogWrapperBuilder.setTitle("Rate this app");
        alertDialogWrapperBuilder.setMessage("If you enjoy using this Hindi Text On Photo, फोटो पर हिंदी में लिखे app, Please take a moment to rate this app. It won't take more than a minute. Thank you for your support!");
        alertDialogWrapperBuilder.setPositiveButton("Rate Now", new RateNowClickListener(this));
        alertDialogWrapperBuilder.setNegativeButton("No, thanks", new NoThanksClickListener(this));
        alertDialogWrapperBuilder.create().show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.homeactivity);

        AdInternalSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

        effectStrip = (RecyclerView) findViewById(R.id.gridView);

        moreImage = (ImageView) findViewById(R.id.iv_more);

        cardView = (CardView) findViewById(R.id.card_view);

        galleryImage = (ImageView) findViewById(R.id.gallery_photo);

        cameraImage = (ImageView) findViewById(R.id.camera_option);

        myPhotoImage = (ImageView) findViewById(R.id.myphoto_option);

        loadFbInterstitial();

        fbNativeAd = new NativeAd(this, getString(R.string.fb_big_native));
        fbNativeAd.setAdListener(new NativeAdLoadListener(this));
        fbNativeAd.loadAd();


        loadAdMobInterstitial();

        // These six drawable IDs are the thumbnails EffectAdapter shows in the strip, in this
        // order.
        effectIds.add(Integer.valueOf(R.drawable.auto_blur));
        effectIds.add(Integer.valueOf(R.drawable.heart_eff));
        effectIds.add(Integer.valueOf(R.drawable.mhkal_status));
        effectIds.add(Integer.valueOf(R.drawable.love_eff));
        effectIds.add(Integer.valueOf(R.drawable.birthday_eff));
        effectIds.add(Integer.valueOf(R.drawable.shape_blur));

        effectAdapter = new EffectAdapter(this, effectIds);

        // The orientation set in the constructor is replaced straight away, so the strip scrolls
        // horizontally.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.scrollToPosition(0);
        effectStrip.setLayoutManager(linearLayoutManager);
        effectStrip.setAdapter(effectAdapter);

        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        // Database creation runs off the main thread; the dialog shown in onPreExecute stays up
        // until it finishes.
        new LoadDatabaseTask().execute();

        this.galleryImage.setOnClickListener(new GalleryClickListener(this));
        this.cameraImage.setOnClickListener(new CameraClickListener(this));
        this.myPhotoImage.setOnClickListener(new MyPhotosClickListener(this));


        this.moreImage.setOnClickListener(new MoreClickListener(this));

    }

    /**
     * Calls QuotesDatabaseHelper.createDatabase in the background while a non-cancelable dialog
     * blocks the screen.
     */
    private class LoadDatabaseTask extends AsyncTask<Void, Void, Void> {
        private ProgressDialog dialog;
        private QuotesDatabaseHelper database;

        private LoadDatabaseTask() {
            this.database = new QuotesDatabaseHelper(Activity_Homeactivity.this);
        }

        @Override
        protected void onPreExecute() {
            this.dialog = new ProgressDialog(Activity_Homeactivity.this);
            this.dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            this.dialog.setMessage("Please Wait...");
            this.dialog.setCancelable(false);
            this.dialog.setIndeterminate(false);
            this.dialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                this.database.createDatabase();
                return null;
            } catch (IOException e) {
                // An IOException is rethrown as an Error, which nothing here catches, so a failed
                // database copy ends the app instead of continuing without the database.
                throw new Error("Unable to create database");
            }
        }

        @Override
        protected void onPostExecute(Void result) {
            this.dialog.dismiss();
        }
    }


    @Override
    public void onDestroy() {

        // The Facebook ads are released here, before super.onDestroy.
        if (fbInterstitial != null) {
            fbInterstitial.destroy();

        }
        if (fbNativeAd != null) {
            fbNativeAd.destroy();
        }

        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Static accessors expose the activity's views and ads to code outside it that holds an
     * instance.
     */
    public static CardView getCardView(Activity_Homeactivity activity) {
        return activity.cardView;
    }


    public static ImageView getMoreImage(Activity_Homeactivity activity) {
        return activity.moreImage;
    }
    /**
     * Shows a loaded native ad in this activity; see renderNativeAd.
     */
    public static void bindNativeAd(Activity_Homeactivity activity, NativeAd nativeAd) {
        activity.renderNativeAd(nativeAd);
    }

    /**
     * Decodes an image file at the smallest power-independent sample size that fits it inside
     * reqWidth by reqHeight. For example, a 3000x4000 file asked to fit 1000x1000 gives a width
     * ratio of 3 and a height ratio of 4, so inSampleSize is 4. If neither ratio is above 1, the
     * default sample size of 1 is kept.
     */
    public Bitmap decodeScaledBitmap(String file, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, options);

        int heightRatio = (int) Math.ceil((float) options.outHeight / (float) reqHeight);
        int widthRatio = (int) Math.ceil((float) options.outWidth / (float) reqWidth);
        if (heightRatio > 1 || widthRatio > 1) {
            if (heightRatio > widthRatio) {
                options.inSampleSize = heightRatio;
            } else {
                options.inSampleSize = widthRatio;
            }
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file, options);
    }

    /**
     * Returns the file path stored in the MediaStore DATA column for a content URI, or null if the
     * query returns no cursor; getColumnIndexOrThrow throws if the column is missing.
     */
    public String getPathFromUri(Uri selectedMediaUri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(selectedMediaUri, projection, null, null, null);
        if (cursor == null) return null;
        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String path = cursor.getString(columnIndex);
        cursor.close();
        return path;
    }

    public static InterstitialAd getFbInterstitial(Activity_Homeactivity activity) {
        return activity.fbInterstitial;
    }

    public static com.google.android.gms.ads.InterstitialAd getAdMobInterstitial(Activity_Homeactivity activity) {
        return activity.adMobInterstitial;
    }

    public static NativeAd getFbNativeAd(Activity_Homeactivity activity) {
        return activity.fbNativeAd;
    }

    /**
     * Starts loading a new Facebook interstitial in place of the current one.
     */
    public static void reloadFbInterstitial(Activity_Homeactivity activity) {
        activity.loadFbInterstitial();
    }

    /**
     * Inflates the native ad layout into native_ad_container and fills it with the ad's text. Only
     * the title and call-to-action button are registered as clickable, with the media and icon
     * views passed in as well.
     */
    public final void renderNativeAd(NativeAd ad) {
        // Unregisters any views tied to this ad from an earlier render before new ones are
        // registered.
        ad.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdContainer = (NativeAdLayout) findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);

        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout_1, nativeAdContainer, false);
        nativeAdContainer.addView(adView);
        //Adding Ad Choice into the view
        LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);


        new AdOptionsView(Activity_Homeactivity.this, ad, nativeAdContainer);

        // Add the AdChoices icon
        AdChoicesView adChoicesView = new AdChoicesView(Activity_Homeactivity.this, ad, true);
        // The AdChoices container is cleared first, so repeated renders do not stack icons.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        ad.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }
}
