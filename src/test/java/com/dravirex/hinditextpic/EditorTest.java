/*
 * Exercises the photo editor's panels, background, photo changes, selection, saving and quitting
 * under Robolectric. Setup builds an editor with no intent, applies a one-letter text from a
 * separately built text screen and feeds that result to the editor's pending request, so every
 * test starts with one selected overlay. Pictures are written as real JPEG files to external
 * storage, and requests are answered with OK results through answer().
 */
package com.dravirex.hinditextpic;

import static android.graphics.Bitmap.*;
import static android.view.View.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.*;
import com.dravirex.hinditextpic.Activities.*;
import java.io.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    File storage;
    Activity_EditPhotoactivity e;
    unnamed.TextStickerView v;

    @Before
    public void start() {
        // Static editor and Home state outlives each activity, so it is reset before the editor is
        // built.
        Activity_EditPhotoactivity.textViews.clear();
        Activity_Homeactivity.pickSource = "";
        storage = android.os.Environment.getExternalStorageDirectory();
        // Registers the same media provider HomeTest uses, for the camera paths.
        Robolectric.setupContentProvider(HomeTest.Media.class, "media");
        editor(null);
        var t = Robolectric.buildActivity(Activity_AddTextactivity.class).setup().get();
        t.nameEdit.setText("क");
        t.applyButton.performClick();
        // The text screen was not started by the editor, but answer() still replies to the
        // editor's own pending text request.
        answer(e, shadowOf(t).getResultIntent());
        v = e.selectedTextView;
    }

    void editor(Intent i) {
        assertTrue(i == null || i.toString().contains("EditPhoto"));
        e = Robolectric.buildActivity(Activity_EditPhotoactivity.class, i).setup().get();
    }

    ShadowActivity.IntentForResult answer(Activity a, Intent d) {
        var r = shadowOf(a).getNextStartedActivityForResult();
        // Clearing the queue after taking the request leaves only later starts for
        // getNextStartedActivity, such as the preview after saving.
        shadowOf(a).clearNextStartedActivities();
        shadowOf(a).receiveResult(r.intent, -1, d);
        return r;
    }

    File picture(String n, int w) throws Exception {
        File f = new File(storage, n);
        try (var out = new FileOutputStream(f)) {
            // Every test picture is 20 px high; only its width varies, and the tests compare shown
            // widths.
            createBitmap(w, 20, Config.ARGB_8888).compress(CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    void tap(View p, float x) {
        // Actions 0 and 1 are down and up at the same point 5 px from the top; delayed UI tasks
        // then run so posted click handling finishes.
        for (int a = 0; a < 2; a++) p.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, x, 5, 0));
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
    }

    /**
     * b is the bottom bar's expected visibility and p the panel's; the photo options must be
     * hidden either way.
     */
    void shown(int b, View w, int p) {
        assertEquals(INVISIBLE, options());
        assertEquals(b, e.bottomLayout.getVisibility());
        assertEquals(p, w.getVisibility());
    }

    int options() {
        return e.photoOptionsLayout.getVisibility();
    }

    int width() {
        return e.backgroundPhoto.getDrawable().getIntrinsicWidth();
    }

    /** Background colour. */
    @Test
    public void backgroundColour() {
        e.findViewById(R.id.iv_bgcolor).performClick();
        shown(GONE, e.colorBgPickerLayout, VISIBLE);
        View p = e.findViewById(R.id.picker);
        ShadowLooper.idleMainLooper();
        tap(p, p.getWidth() - 1);
        assertEquals(0xFFF44336, ((android.graphics.drawable.ColorDrawable) e.backgroundPhoto.getBackground()).getColor());
        e.closeColorPickerButton.performClick();
        shown(VISIBLE, e.colorBgPickerLayout, GONE);
    }

    /** Background picture. */
    @Test
    public void backgroundPicture() throws Exception {
        e.addBackgroundButton.performClick();
        shown(GONE, e.bgImagesLayout, VISIBLE);
        ViewGroup row = e.findViewById(R.id._linearLayout);
        for (int i = 0; i < 30; i++) {
            row.getChildAt(i).findViewById(R.id._image).performClick();
            // Thumbnail i must show drawable bg_(i+1), so the first shows bg_1 and the thirtieth
            // bg_30.
            assertEquals(R.drawable.class.getField("bg_" + (i + 1)).get(null), shadowOf(e.backgroundPhoto.getDrawable()).getCreatedFromResId());
        }
        e.closeBgImagesButton.performClick();
        shown(VISIBLE, e.bgImagesLayout, GONE);
    }

    /** Change and rotate the photo. */
    @Test
    public void changePhoto() throws Exception {
        // The gallery button toggles the photo options: open, closed, then open again for the
        // pick.
        e.galleryClickButton.performClick();
        assertEquals(VISIBLE, options());
        e.galleryClickButton.performClick();
        assertEquals(INVISIBLE, options());
        e.galleryClickButton.performClick();
        e.galleryOption.performClick();
        answer(e, new Intent().setData(Uri.parse(picture("a.jpg", 40).getPath())));
        assertEquals(40, width());
        e.galleryClickButton.performClick();
        e.cameraOption.performClick();
        // The expected value is evaluated first, so the 60 px temp.jpg exists before the result
        // arrives; the editor then shows it 30 px wide.
        assertEquals(Uri.fromFile(picture("temp.jpg", 60)), answer(e, null).intent.getParcelableExtra("output"));
        assertEquals(30, width());
        e.rotateButton.performClick();
        // Maps the unit x vector through the display matrix; after one rotate it points along y,
        // which is 90°.
        float[] x = {1, 0};
        e.backgroundPhoto.getDisplayMatrix().mapVectors(x);
        assertEquals(90, Math.toDegrees(Math.atan2(x[1], x[0])), .1);
    }

    /** Taps clear the selection. */
    @Test
    public void deselect() {
        e.findViewById(R.id.iv_sticker).performClick();
        // Set before the result so the editor has a bitmap to add, which becomes the active
        // sticker checked below.
        Activity_Stickeractivity.selectedBitmap = createBitmap(20, 20, Config.ARGB_8888);
        answer(e, null);
        e.galleryClickButton.performClick();
        // A tap on the editor layout hides the overlay's handles, takes the sticker out of edit
        // mode and closes the photo options.
        e.editorLayout.performClick();
        assertEquals(GONE, v.editButton.getVisibility());
        assertFalse(e.activeSticker.inEdit);
        assertEquals(INVISIBLE, options());
        e.findViewById(R.id._image).performClick();
        v.performClick();
        tap(e.backgroundPhoto, 50);
        assertEquals(GONE, v.editButton.getVisibility());
    }

    /** Save to the preview. */
    @Test
    public void save() throws Exception {
        e.saveButton.performClick();
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(GONE, v.borderView.getVisibility());
        String f = ShadowMediaScannerConnection.getSavedPaths().iterator().next();
        assertTrue(f.matches(storage + "/Hindi Text On Photo/Hindi_\\d+\\.jpg"));
        try (var in = new RandomAccessFile(f, "r")) {
            // The saved file must begin with the JPEG start marker.
            assertEquals(0xFFD8, in.readUnsignedShort());
        }
        var b = android.graphics.BitmapFactory.decodeFile(f);
        assertEquals(e.editorLayout.getWidth() + "x" + e.editorLayout.getHeight(), b.getWidth() + "x" + b.getHeight());
        // Comparing URIs compares both the target and the position extra; the editor finishes
        // after starting the preview.
        assertEquals(new Intent(e, Activity_PreviewActivity.class).putExtra("position", 0).toUri(0), shadowOf(e).getNextStartedActivity().toUri(0));
        assertTrue(e.isFinishing());
    }

    /** Saving fails. */
    @Test
    public void saveFails() {
        // Deleting succeeds only on the empty save folder; without it the write fails, the error
        // toast shows and the editor stays.
        assertTrue(e.saveDirectory.delete());
        e.saveButton.performClick();
        assertEquals("Error in Image Saved ", ShadowToast.getTextOfLatestToast());
        assertFalse(e.isFinishing());
    }

    /** Quit. */
    @Test
    public void quit() {
        e.backButton.performClick();
        var d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Quit", shadowOf(d).getTitle());
        // Negative (-2) keeps the editor; back then positive (-1) finishes it.
        tap(d.getButton(-2), 1);
        assertFalse(e.isFinishing());
        e.onBackPressed();
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(-1), 1);
        assertTrue(e.isFinishing());
    }

    /** The editor shows Home's picture. */
    @Test
    public void fromHome() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppStart.PERMISSIONS);
        var home = Robolectric.buildActivity(Activity_Homeactivity.class).setup().get();
        home.cameraImage.performClick();
        // The capture file is written after the camera request and before its result; Home passes
        // the picture on and the editor shows it 30 px wide from 60.
        picture("temp.jpg", 60);
        answer(home, null);
        editor(shadowOf(home).getNextStartedActivity());
        assertEquals(30, width());
        home.galleryImage.performClick();
        answer(home, new Intent().setData(Uri.fromFile(picture("b.jpg", 40))));
        editor(shadowOf(home).getNextStartedActivity());
        assertEquals(40, width());
    }
}
