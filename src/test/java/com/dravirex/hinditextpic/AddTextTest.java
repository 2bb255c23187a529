/*
 * Drives the text screen and the photo editor together under Robolectric. Each test starts from an
 * editor that has already asked for the text screen, builds that screen from the recorded request,
 * types by tapping key centres on the screen's own keyboard, and hands the result back to the
 * editor to get the new overlay. Later tests move, scale, turn, edit, select and delete overlays
 * with real touch events, so the screen size is fixed.
 */
package com.dravirex.hinditextpic;

import static android.view.MotionEvent.*;
import static android.view.View.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.EditorExtras.*;

import android.view.View;
import android.widget.TextView;
import com.dravirex.hinditextpic.Activities.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import unnamed.*;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
public class AddTextTest {
    Activity_EditPhotoactivity e;
    ShadowActivity.IntentForResult req;
    Activity_AddTextactivity t;

    @Before
    public void start() {
        // The overlay list is static and outlives each editor, so overlays left from an earlier
        // test would be hidden and counted too.
        Activity_EditPhotoactivity.textViews.clear();
        quoteText = "";
        e = Robolectric.buildActivity(Activity_EditPhotoactivity.class).setup().get();
        // open() finds a request at once because the freshly built editor asks for the text screen
        // during setup.
        open();
    }

    void open() {
        req = shadowOf(e).getNextStartedActivityForResult();
        t = Robolectric.buildActivity(Activity_AddTextactivity.class, req.intent).setup().get();
    }

    void more() {
        e.findViewById(R.id.iv_text).performClick();
        open();
    }

    TextStickerView add(int code) {
        key(code);
        t.applyButton.performClick();
        return answer();
    }

    TextStickerView answer() {
        // Replies to the pending request with the finished screen's code and intent; the editor's
        // selection is null when nothing was added.
        shadowOf(e).receiveResult(req.intent, shadowOf(t).getResultCode(), shadowOf(t).getResultIntent());
        return e.selectedTextView;
    }

    void touch(View v, float x, float y, float dx, float dy) {
        // Down at (x, y), then move and up both at (x+dx, y+dy); zero offsets make a tap. Freshly
        // obtained events have raw coordinates equal to x and y, which the overlay's drag and
        // handle maths read.
        v.dispatchTouchEvent(obtain(0, 0, ACTION_DOWN, x, y, 0));
        for (int a : new int[] {ACTION_MOVE, ACTION_UP}) v.dispatchTouchEvent(obtain(0, 0, a, x + dx, y + dy, 0));
        ShadowLooper.idleMainLooper();
    }

    void pick(int cell) {
        View p = t.findViewById(R.id.picker);
        // The picker is taken as 44 equal cells, so cell 5 on a 440 px picker is tapped at 440 ×
        // 5.5 / 44 = 55.
        touch(p, p.getWidth() * (cell + .5f) / 44, 5, 0, 0);
    }

    void key(int code) {
        // The first key whose primary code matches is tapped at its centre; no match fails the
        // test rather than typing nothing.
        for (var k : t.keyboardView.getKeyboard().getKeys()) {
            if (k.codes[0] == code) {
                touch(t.keyboardView, k.x + k.width / 2f, k.y + k.height / 2f, 0, 0);
                return;
            }
        }
        fail("no key " + code);
    }

    static String s(TextView v) {
        return "" + v.getText();
    }

    void hindi(boolean on) {
        assertEquals(on ? VISIBLE : GONE, t.keyboardView.getVisibility());
        assertEquals(!on, shadowOf((android.view.inputmethod.InputMethodManager) t.getSystemService("input_method")).isSoftInputVisible());
        assertTrue(t.fontAdapter.items.get(0).contains(on ? "/hindi/" : "/english/"));
        assertEquals(on ? "कखग" : "ABC", t.fontAdapter.sampleText);
    }

    int shown(TextStickerView v) {
        // VISIBLE is 0 and GONE is 8, so the sum is 0 when the edit handle and border both show
        // and 16 when both are gone.
        return v.editButton.getVisibility() + v.borderView.getVisibility();
    }

    /** Typing, a tap on the field, keyboard 1/2. */
    @Test
    public void hindiKeyboard() {
        // 2325 then 2327 type कग; setting the cursor to 1 puts 2326 between them, giving कखग.
        key(2325);
        key(2327);
        t.nameEdit.setSelection(1);
        key(2326);
        assertEquals("कखग", s(t.nameEdit));
        touch(t.nameEdit, 5, 5, 0, 0);
        hindi(true);
        t.keyboardTwoButton.performClick();
        hindi(false);
        t.keyboardOneButton.performClick();
        hindi(true);
    }

    /** The layout, conjunct, delete and enter keys. */
    @Test
    public void keyboardCodes() {
        key(-108);
        key(-109);
        key(-3);
        key(-2);
        key(-1);
        assertEquals("ज्ञत्रक्ष", s(t.nameEdit));
        // 67 removes the last character and 66 appends a newline, as the next assertion shows.
        key(67);
        key(66);
        assertEquals("ज्ञत्रक्\n", s(t.nameEdit));
    }

    /** Colour and font go on the text. */
    @Test
    public void colourAndFont() {
        assertEquals(0xFF212121, ((uz.shift.colorpicker.LineColorPicker) t.findViewById(R.id.picker)).getColor());
        pick(5);
        assertEquals(0xFF6D4C41, t.nameEdit.getCurrentTextColor());
        var font = (TextView) t.fontRecycler.getChildAt(1);
        assertEquals("कखग", s(font));
        font.performClick();
        assertEquals("applyfont/hindi/NotoSerifDevanagari-Regular.ttf", t.fontPath);
        assertEquals(font.getTypeface(), t.nameEdit.getTypeface());
    }

    /** Apply; the editor adds the overlay, selected. */
    @Test
    public void apply() {
        pick(5);
        t.fontRecycler.getChildAt(1).performClick();
        var v = add(2325);
        assertTrue(t.isFinishing());
        assertSame(e.editorLayout, v.getParent());
        assertEquals("क", s(v.editText));
        assertEquals(0xFF6D4C41, v.editText.getCurrentTextColor());
        assertEquals(t.nameEdit.getTypeface(), v.editText.getTypeface());
        assertEquals(VISIBLE, shown(v));
    }

    /** Empty text; apply when an ad closes. */
    @Test
    public void applyBranches() {
        // With nothing typed, apply only toasts and the screen stays open.
        t.applyButton.performClick();
        assertEquals("Please Enter Text", ShadowToast.getTextOfLatestToast());
        assertFalse(t.isFinishing());
        key(2325);
        // Closing either interstitial applies the text as the apply button does.
        new FacebookInterstitialListener(t, t.applyButton).onInterstitialDismissed(null);
        assertEquals("क", s(answer().editText));
        more();
        key(2326);
        new AdMobInterstitialListener(t, t.applyButton).onAdClosed();
        assertEquals("ख", s(answer().editText));
    }

    /** Back, the exit dialog, skip. */
    @Test
    public void exitAndSkip() {
        // The first cancel only hides the keyboard; the exit dialog comes on the second.
        t.cancelButton.performClick();
        assertEquals(INVISIBLE, t.keyboardView.getVisibility());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        t.cancelButton.performClick();
        var d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do You Want To Exit Without Adding Text?", shadowOf(d).getMessage());
        // -2 is the negative button, which keeps the screen; -1 is the positive one, which
        // finishes it.
        touch(d.getButton(-2), 1, 1, 0, 0);
        assertFalse(t.isFinishing());
        t.onBackPressed();
        touch(ShadowAlertDialog.getLatestAlertDialog().getButton(-1), 1, 1, 0, 0);
        assertTrue(t.isFinishing());
        more();
        t.skipView.performClick();
        assertTrue(t.isFinishing());
        assertNull(answer());
    }

    /** Move, scale, turn, edit and delete an overlay. */
    @Test
    public void overlay() {
        var v = add(2325);
        // Dragging the body by (50, 80) passes the touch slop, so the translation takes the whole
        // offset.
        touch(v, v.getWidth() / 2f, 40, 50, 80);
        assertEquals(80, v.getTranslationY(), .1);
        float[] c = v.centreOnScreen();
        // The scale handle goes down 50 px right of the centre and moves out to 100 px, so the
        // scale becomes 1 × 100 / 50 = 2.
        touch(v.scaleButton, c[0] + 50, c[1], 50, 0);
        assertEquals(2, v.getScaleX(), .01);
        // From angle 0 right of the centre to 50 px below it, atan2 sweeps 90°, so the rotation
        // becomes 90.
        touch(v.rotateButton, c[0] + 50, c[1], -50, 50);
        assertEquals(90, v.getRotation(), .01);
        v.editButton.performClick();
        open();
        assertEquals(101, req.requestCode);
        assertEquals("क", s(t.nameEdit));
        add(2326);
        // The assertion expects the newly typed letter before the existing one.
        assertEquals("खक", s(v.editText));
        v.deleteButton.performClick();
        assertNull(v.getParent());
        assertTrue(Activity_EditPhotoactivity.textViews.isEmpty());
    }

    /** Selecting and editing one of two overlays. */
    @Test
    public void twoOverlays() {
        var a = add(2325);
        more();
        var b = add(2326);
        assertEquals(VISIBLE, shown(b));
        assertEquals(2 * GONE, shown(a));
        // A tap without movement stays inside the slop, so a's click listener selects it and hides
        // b's controls.
        touch(a, a.getWidth() / 2f, 40, 0, 0);
        assertEquals(VISIBLE, shown(a));
        assertEquals(2 * GONE, shown(b));
        assertSame(a, e.selectedTextView);
        a.editButton.performClick();
        open();
        pick(7);
        add(2327);
        assertEquals(0xFFE64A19, a.editText.getCurrentTextColor());
        assertEquals("ख", s(b.editText));
    }
}
