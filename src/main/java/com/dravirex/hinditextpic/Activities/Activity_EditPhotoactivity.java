/*
 * Runs a photo editor screen where text overlays and bitmap stickers are stacked over a zoomable
 * background and the composite is saved as a JPEG. Each feature is started from here with
 * startActivityForResult, and onActivityResult picks the branch by request code and result code to
 * add text, update text, change the background or add a sticker. Separate listener classes do most
 * of the work on this activity through its public fields, the static instance reference and the
 * static accessor methods. Saving first hides all edit controls, then renders editorLayout to a
 * bitmap, writes it to storage and opens the preview screen.
 */
package com.dravirex.hinditextpic.Activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dravirex.hinditextpic.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

import unnamed.AddBackgroundClickListener;
import unnamed.BackClickListener;
import unnamed.BackgroundColorChangedListener;
import unnamed.BackgroundImageClickListener;
import unnamed.BackgroundTapListener;
import unnamed.BannerAdListener;
import unnamed.CameraOptionClickListener;
import unnamed.CloseBackgroundImagesListener;
import unnamed.CloseColorPickerListener;
import unnamed.CloseTextPickerListener;
import unnamed.EditorClickListener;
import unnamed.EditorExtras;
import unnamed.GalleryClickListener;
import unnamed.GalleryOptionClickListener;
import unnamed.QuitCancelListener;
import unnamed.QuitConfirmListener;
import unnamed.QuotesDatabaseHelper;
import unnamed.RotateClickListener;
import unnamed.SaveClickListener;
import unnamed.ScanCompletedListener;
import unnamed.StickerOperationListener;
import unnamed.StickerView;
import unnamed.TextStickerClickListener;
import unnamed.TextStickerView;

import uz.shift.colorpicker.LineColorPicker;

public class Activity_EditPhotoactivity extends AppCompatActivity {
    /**
     * Static, so the listeners reach it. It is cleared when this activity is destroyed.
     */
    public static ArrayList<TextStickerView> textViews = new ArrayList<>();
    public static Activity_EditPhotoactivity instance;
    /**
     * Source of the integer tags given to new text overlays, starting at 0. It is static and
     * onDestroy does not reset it, so tags keep rising across editor sessions in the same process.
     */
    public static int tagCounter = 0;
    public int backgroundRequestCode = 600;
    public int defaultRequestCode = 200;
    public RelativeLayout editorLayout;
    public TextStickerView selectedTextView;
    public PhotoView backgroundPhoto;
    public LinearLayout photoOptionsLayout;
    public ImageView galleryOption, cameraOption, rotateButton;
    public LineColorPicker colorPicker;
    public ImageView galleryClickButton;
    public ImageView saveButton, backButton;
    public File saveDirectory;
    public AdView adView;
    public com.google.android.gms.ads.InterstitialAd admobInterstitial;
    public LinearLayout bannerContainer;
    public int textRequestCode = 100;
    public int quotesRequestCode = 500;
    /**
     * The order matters: onCreate passes each thumbnail's index in this array to
     * BackgroundImageClickListener.
     */
    public int[] backgroundDrawables = {R.drawable.bg_1, R.drawable.bg_2, R.drawable.bg_3, R.drawable.bg_4, R.drawable.bg_5, R.drawable.bg_6, R.drawable.bg_7, R.drawable.bg_8, R.drawable.bg_9, R.drawable.bg_10, R.drawable.bg_11, R.drawable.bg_12,
            R.drawable.bg_13, R.drawable.bg_14, R.drawable.bg_15, R.drawable.bg_16, R.drawable.bg_17, R.drawable.bg_18, R.drawable.bg_19, R.drawable.bg_20, R.drawable.bg_21, R.drawable.bg_22, R.drawable.bg_23, R.drawable.bg_24, R.drawable.bg_25, R.drawable.bg_26, R.drawable.bg_27, R.drawable.bg_28, R.drawable.bg_29, R.drawable.bg_30};
    public ImageView addBackgroundButton, closeBgImagesButton, closeColorPickerButton, closeTextPickerButton;
    public RelativeLayout bgImagesLayout, colorBgPickerLayout, colorTextPickerLayout;
    public LinearLayout bottomLayout;
    public StickerView activeSticker;
    /**
     * Holds every sticker added through the request code 4 branch of onActivityResult, in the
     * order they were added.
     */
    public ArrayList<View> stickerViews;
    /**
     * Hex strings parsed by addbackgroundcolor with Color.parseColor each time the background
     * color picker opens.
     */
    public String[] colorPalette = {"#212121", "#616161", "#9E9E9E", "#FFFFFF", "#3E2723", "#6D4C41", "#8D6E63", "#E64A19", "#FF7043", "#FF6F00", "#FFEB3B", "#FFF59D", "#AEEA00", "#C6FF00", "#00C853", "#69F0AE", "#9E9D24", "#D4E157", "#1B5E20", "#4CAF50", "#A5D6A7", "#00695C", "#00897B", "#4DB6AC", "#00838F", "#00BCD4", "#4DD0E1", "#1565C0", "#2196F3", "#BBDEFB", "#1A237E", "#3F51B5", "#7986CB", "#4527A0", "#673AB7", "#B39DDB", "#4A148C", "#8E24AA", "#BA68C8", "#AD1457", "#E91E63", "#F06292", "#D50000", "#F44336",};
    /**
     * textColor, textContent and fontPath keep the values from the last text result and are read
     * by addTextOverlay. A textColor of 0 means no color was sent, and fontPath is only replaced
     * when a new font comes back, so an earlier font carries over to later overlays.
     */
    public int textColor;
    public String textContent;
    public String fontPath;
    public com.facebook.ads.AdView fbBannerAdView;
    public InterstitialAd fbInterstitial;

    /**
     * Static accessors such as this one give the listener classes access to this activity's ad
     * objects and the save flow.
     */
    public static InterstitialAd getFbInterstitial(Activity_EditPhotoactivity photoActivity) {
        return photoActivity.fbInterstitial;
    }

    public static void reloadFbInterstitial(Activity_EditPhotoactivity photoActivity) {
        photoActivity.loadFbInterstitial();
    }

    public static com.google.android.gms.ads.InterstitialAd getAdmobInterstitial(Activity_EditPhotoactivity photoActivity) {
        return photoActivity.admobInterstitial;
    }

    /**
     * Edit state must be cleared before capture, otherwise the active sticker's edit frame and the
     * text controls would be drawn into the saved image. On success it opens the preview at
     * position 0 and finishes this screen, so the editor is not left on the back stack. On failure
     * it shows an error toast and the user stays in the editor.
     */
    public static void saveAndOpenPreview(Activity_EditPhotoactivity photoActivity) {
        if (photoActivity.activeSticker != null) {
            photoActivity.activeSticker.setInEdit(false);
        }
        // The loop covers every entry in textViews, not only the selected one, so no overlay keeps
        // its controls or focus in the capture.
        if (photoActivity.selectedTextView != null) {
            Log.e("stickerlist", textViews.size() + ";");
            for (int i = 0; i < textViews.size(); i++) {
                TextStickerClickListener.setControlsVisibility(textViews.get(i), View.GONE);
                textViews.get(i).editText.setFocusable(false);
            }
        }
        if (photoActivity.saveEditedImage()) {
            Toast.makeText(photoActivity.getApplicationContext(), "Image Saved", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(photoActivity, Activity_PreviewActivity.class);
            intent.putExtra("position", 0);
            photoActivity.startActivity(intent);
            photoActivity.finish();
            return;
        }
        Toast.makeText(photoActivity.getApplicationContext(), "Error in Image Saved ", Toast.LENGTH_SHORT).show();
    }

    public static AdView getBannerAdView(Activity_EditPhotoactivity photoActivity) {
        return photoActivity.adView;
    }

    public void addbackgroundcolor(View view) {
        // INVISIBLE keeps the layout space; GONE collapses the bottom bar.
        this.photoOptionsLayout.setVisibility(View.INVISIBLE);
        this.colorBgPickerLayout.setVisibility(View.VISIBLE);
        this.bottomLayout.setVisibility(View.GONE);
        LineColorPicker picker = findViewById(R.id.picker);
        // Converts the hex palette into the int array the picker takes, one entry per string in
        // the same order.
        int[] colors = new int[this.colorPalette.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.parseColor(this.colorPalette[i]);
        }
        picker.setColors(colors);
        // Preselects the current background color only when the background is a ColorDrawable; for
        // any other background it passes 0.
        picker.setSelectedColor(this.backgroundPhoto.getBackground() instanceof ColorDrawable ? ((ColorDrawable) this.backgroundPhoto.getBackground()).getColor() : 0);
        picker.setOnColorChangedListener(new BackgroundColorChangedListener(this));
    }

    public void addphotosticker(View view) {
        this.photoOptionsLayout.setVisibility(View.INVISIBLE);
        startActivityForResult(new Intent(this, Activity_Stickeractivity.class), 4);
    }

    public void addtext_open(View view) {
        this.photoOptionsLayout.setVisibility(View.INVISIBLE);
        startActivityForResult(new Intent(this, Activity_AddTextactivity.class), textRequestCode);
    }

    public void showBgImagePicker() {
        this.photoOptionsLayout.setVisibility(View.INVISIBLE);
        this.bgImagesLayout.setVisibility(View.VISIBLE);
        this.bottomLayout.setVisibility(View.GONE);
    }

    /**
     * The new overlay starts with its controls visible and with its EditText unable to take focus,
     * be clicked or show a cursor. Its text, color and font come from the fields set in
     * onActivityResult.
     */
    public void addTextOverlay() {
        TextStickerView textView = new TextStickerView(this);
        TextStickerClickListener.setControlsVisibility(textView, View.VISIBLE);
        textView.editText.setFocusable(false);
        textView.editText.setFocusableInTouchMode(false);
        textView.editText.setClickable(false);
        textView.editText.setSelected(false);
        textView.editText.setCursorVisible(false);
        if (this.textContent != null) {
            textView.editText.setText(this.textContent);
        }
        if (textColor != 0) {
            textView.editText.setTextColor(textColor);
        }
        if (fontPath != null) {
            textView.editText.setTypeface(Typeface.createFromAsset(getAssets(), fontPath));
        }
        if (textView.editText.getText().toString().isEmpty()) {
            editorLayout.removeView(textView);
        }
        // The tag is the key updateEditedText uses to find this overlay again. For example, the
        // third overlay created in a process gets tag 2 and the counter moves on to 3.
        textView.setTag(tagCounter);
        tagCounter++;
        // The view must be in editorLayout before selectTextView runs, because that method only
        // records the overlay in textViews after it finds a TextStickerView child.
        editorLayout.addView(textView);
        selectTextView(textView);
        textView.setOnClickListener(new TextStickerClickListener(this, textView));
    }

    /**
     * The result is a copy made with createBitmap before destroyDrawingCache, so the returned
     * bitmap stays usable after the cache is released.
     */
    public Bitmap captureEditorBitmap() {
        editorLayout.postInvalidate();
        editorLayout.setDrawingCacheEnabled(true);
        editorLayout.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(editorLayout.getDrawingCache());
        editorLayout.destroyDrawingCache();
        return bitmap;
    }

    public void loadAdmobInterstitial() {
        admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        admobInterstitial.setAdUnitId(getString(R.string.interstitial_ads));
        admobInterstitial.loadAd(new AdRequest.Builder().build());
    }

    public final void loadFbInterstitial() {
        fbInterstitial = new InterstitialAd(this, getString(R.string.fb_industrial));
        fbInterstitial.loadAd();
    }

    /**
     * The branches below are independent checks, so a result passes through all of them. -11 and
     * -2 are result codes set by the picker screens.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The text branch only runs for a non-empty text extra. For example, a text result with ""
        // adds nothing and leaves the saved text, color and font as they were.
        if (resultCode == RESULT_OK && requestCode == textRequestCode && !intent.getStringExtra(EditorExtras.textKey).equalsIgnoreCase("")) {
            textContent = intent.getStringExtra(EditorExtras.textKey);
            textColor = intent.getIntExtra(EditorExtras.textColorKey, 0);
            if (intent.getStringExtra(EditorExtras.fontKey) != null) {
                fontPath = intent.getStringExtra(EditorExtras.fontKey);
            }
            addTextOverlay();
        }
        if (resultCode == RESULT_OK && requestCode == 101) {
            updateEditedText(intent);
        }
        // Treats the text extra under backgroundAssetKey as a path inside the app assets and
        // decodes that file as the new background. Any failure is printed and the old background
        // stays.
        if (resultCode == -11 && requestCode == backgroundRequestCode) {
            try {
                backgroundPhoto.setImageDrawable(new BitmapDrawable(getResources(), BitmapFactory.decodeStream(getAssets().open(intent.getStringExtra(EditorExtras.backgroundAssetKey)))));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The image is cleared through the resource, bitmap and drawable setters before the
        // returned content URI is loaded, so nothing from the previous background remains. The
        // white background color replaces any color chosen earlier in the picker.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            backgroundPhoto.setImageResource(0);
            backgroundPhoto.setImageBitmap(null);
            backgroundPhoto.setImageDrawable(null);
            backgroundPhoto.setImageURI(intent.getData());
            backgroundPhoto.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // The sticker bitmap is read from a static field on the sticker screen, not from the
        // intent. The previous active sticker leaves edit mode, so at most one sticker is in edit
        // mode when this branch ends.
        if (requestCode == 4 && resultCode == RESULT_OK) {
            Bitmap bitmap = Activity_Stickeractivity.selectedBitmap;
            StickerView stickerView = new StickerView(this);
            stickerView.setBitmap(bitmap);
            stickerView.setOperationListener(new StickerOperationListener(this, stickerView));
            // The sticker view covers the whole editor.
            editorLayout.addView(stickerView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            stickerViews.add(stickerView);
            if (activeSticker != null) {
                activeSticker.setInEdit(false);
            }
            activeSticker = stickerView;
            stickerView.setInEdit(true);
        }
        // The quote is put in a shared static field, not into the intent, before the text screen
        // opens. That screen's result then comes back through the textRequestCode branch.
        if (resultCode == -2 && requestCode == quotesRequestCode) {
            photoOptionsLayout.setVisibility(View.INVISIBLE);
            EditorExtras.quoteText = intent.getStringExtra(EditorExtras.textKey);
            startActivityForResult(new Intent(this, Activity_AddTextactivity.class), textRequestCode);
        }
        // Scans the top level of external storage for a file named temp.jpg and handles only the
        // first match. Any return inside, whether the write worked or failed, ends
        // onActivityResult.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            for (File next : new File(Environment.getExternalStorageDirectory().toString()).listFiles()) {
                if (next.getName().equals("temp.jpg")) {
                    try {
                        Bitmap decodeFile = BitmapFactory.decodeFile(next.getAbsolutePath(), new BitmapFactory.Options());
                        // Displays a downsampled copy requested at half the full size. The
                        // full-size decodeFile bitmap is kept in memory for the copy written
                        // below.
                        backgroundPhoto.setImageBitmap(decodeScaledBitmap(next.getAbsolutePath(), decodeFile.getWidth() / 2, decodeFile.getHeight() / 2));
                        backgroundPhoto.setBackgroundColor(Color.parseColor("#ffffff"));
                        String copyFolder = Environment.getExternalStorageDirectory() + File.separator + "jdoe" + File.separator + "default";
                        // The file is deleted only after both decodes have read it. The full-size
                        // bitmap is then written as a JPEG at quality 85, named by the current
                        // time in milliseconds.
                        next.delete();
                        try {
                            FileOutputStream fileOutputStream = new FileOutputStream(new File(copyFolder, System.currentTimeMillis() + ".jpg"));
                            decodeFile.compress(Bitmap.CompressFormat.JPEG, 85, fileOutputStream);
                            fileOutputStream.flush();
                            fileOutputStream.close();
                            return;
                        } catch (FileNotFoundException e2) {
                            e2.printStackTrace();
                            return;
                        } catch (IOException e3) {
                            e3.printStackTrace();
                            return;
                        } catch (Exception e4) {
                            e4.printStackTrace();
                            return;
                        }
                    } catch (Exception e5) {
                        e5.printStackTrace();
                        return;
                    }
                }
            }
        }
    }

    public void onBackPressed() {
        // The options panel is hidden first so it is not left open behind the dialog. The dialog's
        // two buttons are handled by QuitConfirmListener and QuitCancelListener.
        photoOptionsLayout.setVisibility(View.INVISIBLE);
        new AlertDialog.Builder(this).setTitle("Quit").setMessage("Exit The Screen Without Saving Image?").setPositiveButton("Yes", new QuitConfirmListener(this)).setNegativeButton("No", new QuitCancelListener(this)).show();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.editphotoactivtiy);
        // The static instance is set before any listener is attached, so listeners that use it
        // find this activity.
        instance = this;
        saveButton = findViewById(R.id.iv_save);
        backButton = findViewById(R.id.iv_back);
        addBackgroundButton = findViewById(R.id.addbackgroundimage);
        adView = findViewById(R.id.adView);
        galleryClickButton = findViewById(R.id.gallery_click);
        // A 50-high banner is created in code and added to banner_container. Both interstitials
        // start loading here, so they can be ready before the user saves.
        fbBannerAdView = new com.facebook.ads.AdView(this, getString(R.string.fb_banner), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.addView(fbBannerAdView);
        fbBannerAdView.setAdListener(new BannerAdListener(this));
        fbBannerAdView.loadAd();
        loadFbInterstitial();
        loadAdmobInterstitial();
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        // The app-name folder under external storage is used when it already exists or mkdirs
        // creates it. Otherwise the external storage root is used. For example, if the folder is
        // missing and cannot be created, images are saved to the storage root.
        saveDirectory = (externalStorageDirectory == null ? Environment.getExternalStorageDirectory() : new File(externalStorageDirectory, getResources().getString(R.string.app_name)).exists() || new File(externalStorageDirectory, getResources().getString(R.string.app_name)).mkdirs() ? new File(externalStorageDirectory, getResources().getString(R.string.app_name)) : Environment.getExternalStorageDirectory());
        try {
            QuotesDatabaseHelper thisdb = new QuotesDatabaseHelper(this);
            // Opens the quotes database read-write at a fixed path inside the app's private data
            // directory. An SQLException is only printed, so the editor still opens without a
            // database.
            String dbPath = "/data/data/" + getApplicationContext().getPackageName() + "/databases/hindi_quotes.db";
            thisdb.database = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        addBackgroundButton.setOnClickListener(new AddBackgroundClickListener(this));
        galleryClickButton.setOnClickListener(new GalleryClickListener(this));
        stickerViews = new ArrayList<>();
        editorLayout = findViewById(R.id.flEditor);
        editorLayout.setOnClickListener(new EditorClickListener(this));
        LinearLayout linearLayout = findViewById(R.id._linearLayout);
        bgImagesLayout = findViewById(R.id.bg_images_ly);
        closeBgImagesButton = findViewById(R.id.close_bg_images);
        // Inflates one thumbnail per entry in backgroundDrawables into the scrolling row. Each
        // click listener carries the thumbnail's index.
        for (int i = 0; i < backgroundDrawables.length; i++) {
            View inflate = getLayoutInflater().inflate(R.layout.bg_image, null);
            ImageView imageView = inflate.findViewById(R.id._image);
            imageView.setOnClickListener(new BackgroundImageClickListener(this, i));
            imageView.setImageResource(backgroundDrawables[i]);
            linearLayout.addView(inflate);
        }
        closeBgImagesButton.setOnClickListener(new CloseBackgroundImagesListener(this));
        photoOptionsLayout = findViewById(R.id.photo_option);
        galleryOption = findViewById(R.id.gallery_option);
        cameraOption = findViewById(R.id.camera_option);
        backgroundPhoto = findViewById(R.id.iv_background);
        backgroundPhoto.setOnViewTapListener(new BackgroundTapListener(this));
        rotateButton = findViewById(R.id.iv_rotate);
        rotateButton.setOnClickListener(new RotateClickListener(this));
        colorBgPickerLayout = findViewById(R.id.color_bg_picker);
        colorTextPickerLayout = findViewById(R.id.color_text_picker);
        bottomLayout = findViewById(R.id.bottom_ly);
        closeColorPickerButton = findViewById(R.id.close_color_picker);
        closeTextPickerButton = findViewById(R.id.close_text_picker);
        closeColorPickerButton.setOnClickListener(new CloseColorPickerListener(this));
        closeTextPickerButton.setOnClickListener(new CloseTextPickerListener(this));
        saveButton.setOnClickListener(new SaveClickListener(this));
        backButton.setOnClickListener(new BackClickListener(this));
        // The starting background comes from static fields on the home screen, chosen by
        // pickSource. For "camera" it is set only when cameraBitmap is non-null; for any value
        // other than "camera" or "gallery", no starting image is set here.
        if (Activity_Homeactivity.pickSource.equals("camera")) {
            Bitmap bitmap = Activity_Homeactivity.cameraBitmap;
            if (bitmap != null) {
                backgroundPhoto.setImageBitmap(bitmap);
            }
        } else if (Activity_Homeactivity.pickSource.equals("gallery")) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                extras.getString("cam");
            }
            backgroundPhoto.setImageBitmap(Activity_Homeactivity.editBitmap);
            Bitmap bitmap2 = ((BitmapDrawable) backgroundPhoto.getDrawable()).getBitmap();
        }
        // The text screen opens as soon as the editor is created, so the first result to come back
        // is usually a text result.
        startActivityForResult(new Intent(this, Activity_AddTextactivity.class), textRequestCode);
    }

    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (fbBannerAdView != null) {
            fbBannerAdView.destroy();
        }
        if (fbInterstitial != null) {
            fbInterstitial.destroy();
        }
        // Clearing the static list and instance reference stops listeners from reaching views and
        // state of a destroyed activity. Both happen before super.onDestroy.
        textViews.clear();
        instance = null;
        super.onDestroy();
    }

    /**
     * The banner is paused here and resumed in onResume, so it only runs while the screen is in
     * the foreground.
     */
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    public void openQuotes(View view) {
        photoOptionsLayout.setVisibility(View.INVISIBLE);
        startActivityForResult(new Intent(this, Activity_QuotesCategoryactivity.class), quotesRequestCode);
    }

    public boolean saveEditedImage() {
        File file;
        // The name is Hindi_ followed by the current time in milliseconds, such as
        // Hindi_1700000000000.jpg. The capture is compressed at quality 100.
        if (this.saveDirectory == null || !this.saveDirectory.exists()) {
            file = null;
        } else {
            file = new File(this.saveDirectory, "Hindi_" + System.currentTimeMillis() + ".jpg");
        }
        try {
            Bitmap bitmap = captureEditorBitmap();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // The media scan makes the new file visible to other apps; ScanCompletedListener
            // handles the callback. Any exception during capture, writing or scanning makes the
            // method return false.
            MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, new ScanCompletedListener(this));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A visible panel is hidden; a hidden or invisible one is shown. The camera and gallery
     * listeners are attached again each time the panel opens.
     */
    public void togglePhotoOptions() {
        if (photoOptionsLayout.getVisibility() == View.VISIBLE) {
            photoOptionsLayout.setVisibility(View.INVISIBLE);
            return;
        }
        photoOptionsLayout.setVisibility(View.VISIBLE);
        cameraOption.setOnClickListener(new CameraOptionClickListener(this));
        galleryOption.setOnClickListener(new GalleryOptionClickListener(this));
    }

    /**
     * The first decode only reads the bounds. The sample size is the larger of the two rounded-up
     * ratios, and it is left at the default when both ratios are 1 or less. For example, a
     * 4001x3000 file with a requested 2000x1500 gives ratios of 3 for width and 2 for height, so
     * inSampleSize is 3.
     */
    public Bitmap decodeScaledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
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
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Finds overlays by comparing each view's integer tag with the "tagedit" extra. When that
     * extra is missing, the default -1 matches no tag, because tags start at 0.
     */
    public void updateEditedText(Intent intent) {
        for (int i = 0; i < textViews.size(); i++) {
            TextStickerView textView = textViews.get(i);
            if ((Integer) textView.getTag() == intent.getIntExtra("tagedit", -1)) {
                textView.editText.setText(intent.getStringExtra(EditorExtras.textKey));
                // A missing color extra sets the text color to 0. A missing font extra keeps the
                // current typeface.
                textView.editText.setTextColor(intent.getIntExtra(EditorExtras.textColorKey, 0));
                if (intent.getStringExtra(EditorExtras.fontKey) != null) {
                    textView.editText.setTypeface(Typeface.createFromAsset(getAssets(), intent.getStringExtra(EditorExtras.fontKey)));
                }
                textView.setTag(intent.getIntExtra("tagedit", -1));
            }
        }
    }

    /**
     * Only acts when editorLayout already has a TextStickerView child; otherwise nothing is
     * recorded. It hides the controls and focus of every overlay already in textViews and takes
     * the active sticker out of edit mode. Then it appends the new overlay, so only that overlay
     * keeps the controls addTextOverlay made visible.
     */
    public void selectTextView(TextStickerView textView) {
        for (int i = 0; i < editorLayout.getChildCount(); i++) {
            if (editorLayout.getChildAt(i) instanceof TextStickerView) {
                selectedTextView = textView;
                if (selectedTextView != null) {
                    for (int j = 0; j < textViews.size(); j++) {
                        TextStickerClickListener.setControlsVisibility(textViews.get(j), View.GONE);
                        textViews.get(j).editText.setFocusable(false);
                    }
                }
                if (activeSticker != null) {
                    activeSticker.setInEdit(false);
                }
                textViews.add(textView);
                // From here textView refers to the first text child in the layout, and its window
                // token is used to hide the soft keyboard. The loop then stops after that first
                // child.
                textView = (TextStickerView) editorLayout.getChildAt(i);
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(textView.getWindowToken(), 0);
                break;
            }
        }
    }
}
