/*
 * Tests Home's entry points under Robolectric: gallery and camera picks that open the editor, My
 * Photos, permission requests, the effect strip, rating on back, the quotes database copy and
 * native ad binding. setUp resets Home's static picture fields and pick source, grants both
 * permissions, registers a media provider and builds Home, so each test starts fresh. Results are
 * delivered as OK (-1) answers to the request that click() recorded, and next() idles the main
 * looper first so posted starts are seen.
 */
package com.dravirex.hinditextpic;

import static com.dravirex.hinditextpic.Activities.Activity_Homeactivity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.*;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.widget.*;
import com.dravirex.hinditextpic.Activities.*;
import com.facebook.ads.*;
import java.io.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import unnamed.NativeAdLoadListener;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    static final String[] PERMS = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
    Activity_Homeactivity home;
    ShadowApplication app;
    ShadowActivity.IntentForResult r;

    /** The system's media scan, which Android runs on a capture output before the camera starts. */
    public static class Media extends SearchRecentSuggestionsProvider {
        { setupSuggestions("media", 1); }
        public Bundle call(String m, String a, Bundle x) { x = new Bundle(); x.putParcelable(Intent.EXTRA_STREAM, Uri.parse("file://" + a)); return x; }
    }

    @Before
    public void setUp() {
        pickSource = "";
        selectedBitmap = editBitmap = cameraBitmap = null;
        (app = shadowOf(RuntimeEnvironment.getApplication())).grantPermissions(PERMS);
        Robolectric.setupContentProvider(Media.class, "media");
        home = Robolectric.buildActivity(Activity_Homeactivity.class).setup().get();
    }

    File jpeg(String name, int w, int h) throws IOException {
        File f = new File(Environment.getExternalStorageDirectory(), name);
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(f));
        return f;
    }

    void click(int id) {
        home.findViewById(id).performClick();
        // Records the next start-for-result, or null if the click started none.
        r = shadowOf(home).getNextStartedActivityForResult();
    }

    Intent next() {
        // Idling first lets starts posted to the main looper be recorded.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
    }

    Bitmap editorPhoto() {
        Intent i = next();
        assertEquals(Activity_EditPhotoactivity.class, shadowOf(i).getIntentClass());
        ImageView v = Robolectric.buildActivity(Activity_EditPhotoactivity.class, i).setup().get().findViewById(R.id.iv_background);
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    String pick(int w, int h, String... orientation) throws IOException {
        click(R.id.gallery_photo);
        File f = jpeg("p.jpg", w, h);
        for (String o : orientation) {
            var exif = new android.media.ExifInterface(f);
            exif.setAttribute(android.media.ExifInterface.TAG_ORIENTATION, o);
            exif.saveAttributes();
        }
        // Each orientation value is saved into the file's EXIF before the result arrives; the
        // returned size is that of the static selected bitmap.
        shadowOf(home).receiveResult(r.intent, -1, new Intent().setData(Uri.fromFile(f)));
        return selectedBitmap.getWidth() + "x" + selectedBitmap.getHeight();
    }

    /** A gallery pick is scaled to fit the screen, turned by its EXIF rotation, and opens the editor. */
    @Test
    public void gallery() throws IOException {
        // Sizes are the picked bitmaps after Home scales them: 600×400 becomes 423×282, 1280×400
        // 320×100, 1000×2000 250×500 and 300×300 272×272.
        assertEquals("423x282", pick(600, 400));
        assertEquals("1image/*", r.requestCode + ((Intent) r.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        assertSame(selectedBitmap, editorPhoto());
        assertEquals("320x100", pick(1280, 400));
        assertEquals("250x500", pick(1000, 2000));
        assertEquals("272x272", pick(300, 300));
        // Orientation 6 swaps the sides, so 600×400 gives 282×423 instead of 423×282.
        assertEquals("282x423", pick(600, 400, "6"));
    }

    /** A camera capture opens the editor with the photo and its temp.jpg is removed; no file, no editor. */
    @Test
    public void camera() throws IOException {
        click(R.id.camera_option);
        File temp = jpeg("temp.jpg", 400, 300);
        // Request 1000 must hand the camera the temp.jpg URI as its output.
        assertEquals("1000" + Uri.fromFile(temp), r.requestCode + "" + r.intent.getParcelableExtra("output"));
        shadowOf(home).receiveResult(r.intent, -1, null);
        // The 400 px wide capture arrives 200 px wide.
        assertEquals(200, cameraBitmap.getWidth());
        assertFalse(temp.exists());
        assertSame(cameraBitmap, editorPhoto());
        click(R.id.camera_option);
        // Without the capture file the next start has no component, so no editor opens.
        temp.delete();
        shadowOf(home).receiveResult(r.intent, -1, null);
        assertNull(next().getComponent());
    }

    /** My Photos opens, with its text when there are no photos. */
    @Test
    public void myPhotos() {
        click(R.id.myphoto_option);
        Intent i = next();
        assertEquals(Activity_MyPhotosactivity.class, shadowOf(i).getIntentClass());
        TextView info = Robolectric.buildActivity(Activity_MyPhotosactivity.class, i).setup().get().findViewById(R.id.info_txt);
        assertEquals(View.VISIBLE + "No photos yet", info.getVisibility() + "" + info.getText());
    }

    /** Missing permissions are requested; only both grants do the action, else a toast. */
    @Test
    public void permissions() {
        app.denyPermissions(PERMS);
        String s = "";
        for (int id : new int[]{R.id.gallery_photo, R.id.camera_option, R.id.myphoto_option}) {
            click(id);
            // Each button asks for both permissions under its own request code.
            var p = shadowOf(home).getLastRequestedPermission();
            assertArrayEquals(PERMS, p.requestedPermissions);
            // Four answers per button: none, first denied, second denied, both granted.
            for (int[] g : new int[][]{{}, {-1, 0}, {0, -1}, {0, 0}}) home.onRequestPermissionsResult(p.requestCode, PERMS, g);
            s += p.requestCode + " " + shadowOf(home).getNextStartedActivityForResult().requestCode + " " + ShadowToast.shownToastCount() + ",";
        }
        // Codes 101, 102 and 103 belong to gallery, camera and My Photos; their actions start as
        // request 1, request 1000 and a plain start recorded as -1, and the toast count rises by
        // two per button.
        assertEquals("101 1 2,102 1000 4,103 -1 6,", s);
        assertEquals("Please allow permission", ShadowToast.getTextOfLatestToast());
    }

    /** The effect strip shows the six pictures in order. */
    @Test
    public void effectStrip() {
        ViewGroup strip = home.findViewById(R.id.gridView);
        strip.layout(0, 0, 3000, 400);
        String s = "";
        for (int i = 0; i < strip.getChildCount(); i++)
            s += home.getResources().getResourceEntryName(shadowOf(((ImageView) strip.getChildAt(i)).getDrawable()).getCreatedFromResId()) + " ";
        assertEquals("auto_blur heart_eff mhkal_status love_eff birthday_eff shape_blur ", s);
    }

    /** Back asks to rate: Rate Now opens the store page, More the store, No thanks closes. */
    @Test
    public void rateAndMore() {
        home.onBackPressed();
        var d = ShadowDialog.getLatestDialog();
        // button1 is Rate Now; the store page URI carries the app's package.
        d.findViewById(android.R.id.button1).performClick();
        assertEquals("market://details?id=com.dravirex.hinditextpic", next().getDataString());
        click(R.id.iv_more);
        assertEquals(Intent.ACTION_VIEW, next().getAction());
        d.findViewById(android.R.id.button2).performClick();
        next();
        assertTrue(home.isFinishing());
    }

    /** The first start copies the quotes database behind a progress dialog; a later start keeps it. */
    @Test
    public void quotesDatabase() throws IOException {
        var d = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please Wait...", shadowOf(d).getMessage());
        // The copy has finished by the time setup returns, so the dialog is already dismissed.
        assertFalse(d.isShowing());
        File db = home.getDatabasePath("hindi_quotes.db");
        assertTrue(db.length() > 0);
        // Truncates the copied database to zero bytes, then setUp builds a new Home; the file
        // stays empty, so an existing file is not copied again.
        new FileOutputStream(db).close();
        setUp();
        assertEquals(0, db.length());
    }

    String texts(View v) {
        String s = "";
        for (int id : new int[]{R.id.native_ad_title, R.id.native_ad_body, R.id.native_ad_social_context, R.id.native_ad_call_to_action, R.id.native_ad_sponsored_label})
            s += ((TextView) v.findViewById(id)).getText() + (v.findViewById(id).isShown() ? "," : "-,");
        return s;
    }

    /** A loaded native ad is bound into its layout, the call to action hidden when empty. */
    @Test
    public void nativeAd() {
        ViewGroup box = home.findViewById(R.id.native_ad_container);
        var l = new NativeAdLoadListener(home);
        l.onError(home.fbNativeAd, AdError.NO_FILL);
        // The plain ad has empty texts and an empty call to action, which is hidden, giving ,,,-,,
        // .
        l.onAdLoaded(home.fbNativeAd);
        assertEquals(",,,-,,", texts(box.getChildAt(0)));
        // Each load inflates another layout into the container, so this ad lands in child 1;
        // overriding its getters fills all five fields.
        l.onAdLoaded(home.fbNativeAd = new NativeAd(home, "x") {
            public String getAdvertiserName() { return "T"; }
            public String getAdBodyText() { return "B"; }
            public String getAdSocialContext() { return "S"; }
            public String getAdCallToAction() { return "Go"; }
            public String getSponsoredTranslation() { return "Sp"; }
        });
        assertEquals("T,B,S,Go,Sp,", texts(box.getChildAt(1)));
    }
}
