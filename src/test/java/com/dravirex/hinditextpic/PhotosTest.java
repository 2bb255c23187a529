/*
 * Robolectric tests of the saved-photos grid and the full-screen preview, run over real files
 * written into a folder on emulated external storage. setUp creates that folder, and save writes a
 * small bitmap with a chosen modification time so the order of the list can be checked. preview
 * opens the preview screen at a given position, shared reads the send intent the screen started,
 * and delete answers the delete confirmation dialog. Files have to be saved before a screen is
 * built or resumed, because the screens read the folder when they start or come back from a pause.
 */
package com.dravirex.hinditextpic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.*;
import android.view.View;
import android.widget.*;

import com.dravirex.hinditextpic.Activities.*;
import com.facebook.ads.*;

import java.io.*;
import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.PreviewImageLoadingListener;

@RunWith(RobolectricTestRunner.class)
public class PhotosTest {
    File dir;

    @Before
    public void setUp() {
        // The photos screen and the preview screen list this folder, so every file the tests save
        // goes here.
        dir = new File(Environment.getExternalStorageDirectory(), "Hindi Text On Photo");
        dir.mkdirs();
    }

    File save(String name, long time) throws IOException {
        File file = new File(dir, name);
        try (OutputStream out = new FileOutputStream(file)) {
            // Every file gets the same 8x8 PNG bytes whatever its extension, so "old.jpg" holds
            // PNG data. Whether a file is listed therefore depends only on its name, as notes.txt
            // shows.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The modification time sets the list order, newest first: new.png at 3000000 comes before
        // old.jpg at 1000000.
        file.setLastModified(time);
        return file;
    }

    ActivityController<Activity_PreviewActivity> preview(int position) {
        return Robolectric.buildActivity(Activity_PreviewActivity.class, new Intent().putExtra("position", position)).setup();
    }

    void shared(Activity_PreviewActivity screen, File file) {
        // The started activity wraps the real send intent under EXTRA_INTENT, the way a chooser
        // does, so the send intent is unwrapped before its fields are checked.
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // The stream is a file Uri of the picture on the current page, which ties each share to
        // the pager's position.
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    void delete(View view, int button) {
        view.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to delete the image?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
        // The dialog button's handler does its work through the main looper, so the looper is
        // idled before the caller checks whether the file still exists.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A thumbnail per picture, a tap opens the preview at it, back closes. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void myPhotosListsAndOpens() throws Exception {
        save("old.jpg", 1000000);
        save("new.png", 3000000);
        // notes.txt is the newest file but is not an image name, so the grid counts only the two
        // pictures.
        save("notes.txt", 4000000);
        var screen = Robolectric.buildActivity(Activity_MyPhotosactivity.class).setup().get();
        assertEquals(2, screen.galleryGrid.getCount());
        // The test runs with native graphics, so the PNG thumbnail is actually decoded into a
        // drawable.
        assertNotNull(((ImageView) screen.galleryGrid.getChildAt(1)).getDrawable());
        // Position 1 is old.jpg, because the newer picture takes position 0.
        screen.galleryGrid.performItemClick(screen.galleryGrid.getChildAt(1), 1, 1);
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(Activity_PreviewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("position", -1));
        screen.backButton.performClick();
        assertTrue(screen.isFinishing());
    }

    /** Position (kept on re-creation), spinner, share, delete asks (no keeps, yes deletes), back. */
    @Test
    public void previewSharesAndDeletes() throws Exception {
        File old = save("old.jpg", 1000000), latest = save("new.jpg", 3000000);
        var controller = preview(1);
        var screen = controller.get();
        assertEquals(1, screen.pager.getCurrentItem());
        ProgressBar spinner = screen.pager.getChildAt(0).findViewById(R.id.loading);
        // Only the spinner argument matters to the listener, so the first argument and every
        // callback argument are null.
        var loading = new PreviewImageLoadingListener(null, spinner);
        loading.onLoadingStarted(null, null);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        loading.onLoadingComplete(null, null, null);
        assertEquals(View.GONE, spinner.getVisibility());
        screen.pager.setCurrentItem(0);
        // Page 0 was chosen before re-creation, so the new instance must restore it from saved
        // state and not from the "position" extra, which is still 1.
        screen = controller.recreate().get();
        assertEquals(0, screen.pager.getCurrentItem());
        screen.shareButton.performClick();
        // Page 0 holds the newest file, latest.
        shared(screen, latest);
        screen.pager.setCurrentItem(1);
        // The share layout shares the current page just as the share button does, here old.jpg on
        // page 1.
        screen.shareLayout.performClick();
        shared(screen, old);
        // The negative button keeps the file; the positive button, below, deletes it.
        delete(screen.deleteButton, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(old.exists());
        delete(screen.deleteLayout, AlertDialog.BUTTON_POSITIVE);
        assertFalse(old.exists());
        screen.backButton.performClick();
        assertTrue(screen.isFinishing());
    }

    /** Branches: empty folder, rescan and order of three files, share after the ad, delete to the last. */
    @Test
    public void emptyOrderAdShareAndDeleteLast() throws Exception {
        var photos = Robolectric.buildActivity(Activity_MyPhotosactivity.class).setup();
        assertEquals(View.VISIBLE, photos.get().infoText.getVisibility());
        // The files are saved out of time order so that the sort is checked: c (3000000), then b,
        // then a.
        File b = save("b.jpg", 2000000), a = save("a.jpg", 1000000), c = save("c.jpg", 3000000);
        // Pausing and resuming makes the screen rescan the folder, which now holds three pictures,
        // so the empty-folder text hides.
        photos.pause().resume();
        assertEquals(View.GONE, photos.get().infoText.getVisibility());
        var order = List.of("file://" + c, "file://" + b, "file://" + a);
        assertEquals(order, photos.get().photoAdapter.photoPaths);
        var screen = preview(2).get();
        // The preview reads the same ordered list through a static field.
        assertEquals(order, Activity_PreviewActivity.imagePaths);
        InterstitialAdListener[] ad = new InterstitialAdListener[1];
        // The ad is replaced with one that reports itself loaded and hands over its listener, so
        // the test can decide when the ad is dismissed.
        screen.fbInterstitialAd = new InterstitialAd(screen, "") {
            public boolean isAdLoaded() { return true; }
            public void setAdListener(InterstitialAdListener l) { ad[0] = l; }
        };
        screen.shareButton.performClick();
        // While a loaded ad is pending, the share waits and no activity starts yet.
        assertNull(shadowOf(screen).getNextStartedActivity());
        ad[0].onInterstitialDismissed(null);
        // Position 2 is a.jpg, the oldest file.
        shared(screen, a);
        // Each delete shrinks the pager by one, 3 to 2, then 1, then 0, so removing the last
        // picture also works.
        for (int left = 2; left >= 0; left--) {
            delete(screen.deleteButton, AlertDialog.BUTTON_POSITIVE);
            assertEquals(left, screen.pager.getAdapter().getCount());
        }
        assertEquals(0, dir.list().length);
    }
}
