/*
 * Robolectric tests of the sticker picker and of the stickers it places on the photo editor. setUp
 * builds the editor and drops the launch it makes on creation. open taps the sticker button and
 * builds the picker from the sent intent; pick then chooses a tab and a grid item, and deliver
 * returns the picker's result to the editor and returns the editor's active sticker. The fields
 * editor, sent and screen are shared by these helpers, so open has to run before deliver. drag
 * sends a down, move and up sequence to the editor layout.
 */
package com.dravirex.hinditextpic;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.*;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.*;

import com.dravirex.hinditextpic.Activities.*;
import com.dravirex.hinditextpic.StickerFragments.StickerFragment;
import com.facebook.ads.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {
    Activity_EditPhotoactivity editor;
    IntentForResult sent;
    Activity_Stickeractivity screen;

    @Before
    public void setUp() {
        Activity_Homeactivity.pickSource = "";
        editor = Robolectric.buildActivity(Activity_EditPhotoactivity.class).setup().get();
        // Drops the activity the editor starts on creation, so open gets the sticker launch.
        shadowOf(editor).getNextStartedActivityForResult();
    }

    void open() {
        editor.findViewById(R.id.iv_sticker).performClick();
        sent = shadowOf(editor).getNextStartedActivityForResult();
        screen = Robolectric.buildActivity(Activity_Stickeractivity.class, sent.intent).setup().get();
    }

    StickerView pick(int page, int index) {
        open();
        screen.tabLayout.tabStrip.getChildAt(page).performClick();
        // Idling lets the pager create the fragment for the chosen tab before its grid is
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (var f : screen.getSupportFragmentManager().getFragments()) {
            // Tab pages count from 0 and stickerType from 1, so page 5 matches type 6.
            if (f instanceof StickerFragment && ((StickerFragment) f).stickerType == page + 1) {
                GridView grid = (GridView) f.getView();
                assertEquals(3, grid.getAdapter().getCount());
                grid.performItemClick(grid.getChildAt(index), index, index);
            }
        }
        return deliver();
    }

    StickerView deliver() {
        shadowOf(editor).receiveResult(sent.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return editor.activeSticker;
    }

    void drag(float x, float y, float toX, float toY) {
        for (int a : new int[]{ACTION_DOWN, ACTION_MOVE, ACTION_UP}) {
            // The down event is at the start point, and the move and up events are at the end
            // point, all at time 0.
            editor.editorLayout.dispatchTouchEvent(obtain(0, 0, a, a == ACTION_DOWN ? x : toX, a == ACTION_DOWN ? y : toY, 0));
        }
    }

    /** Eight tabs, tab and paging, a tapped sticker goes onto the editor in edit mode. */
    @Test
    public void tabsAndPickPutStickerOnEditor() throws Exception {
        StickerView sticker = pick(5, 1);
        // The editor opens the picker with request code 4.
        assertEquals(4, sent.requestCode);
        var tabs = screen.tabLayout.tabStrip;
        String titles = "";
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles += ((TextView) tabs.getChildAt(i)).getText() + (tabs.getChildAt(i).isSelected() ? "*," : ",");
        }
        // Eight tabs; page 5 (Flowers) is the selected one, marked with "*".
        assertEquals("Birthday,Anniversary,Festivals,Welcome,Text Stickers,Flowers*,Balloons,Smiley,", titles);
        ((ViewPager) screen.findViewById(R.id.tabviewpager)).setCurrentItem(2);
        assertTrue(tabs.getChildAt(2).isSelected());
        // Grid index 1 maps to file 2.png, since sticker files are numbered from 1.
        assertEquals("stickers/flower/2.png", StickerAssets.flowerStickers.get(1));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(sticker.bitmap.sameAs(BitmapFactory.decodeStream(screen.getAssets().open("stickers/flower/2.png"))));
        // A newly added sticker starts in edit mode.
        assertTrue(sticker.inEdit);
    }

    /** Handle scales and turns, drag moves, a tap makes a sticker active, delete removes it. */
    @Test
    public void stickerTurnDragEditAndDelete() {
        StickerView first = pick(0, 0), second = pick(1, 0);
        // mappedCorners returns flat x, y pairs after the sticker's transform; c[0], c[1] and
        // c[4], c[5] are opposite corners, so their midpoint is the centre.
        float[] c = second.mappedCorners();
        float cx = (c[0] + c[4]) / 2, cy = (c[1] + c[5]) / 2, dx = c[4] - cx;
        // Dragging the corner handle to the new point makes that corner land there. For example,
        // centre (100, 100) and dx 40 sends the corner to (70, 130), which scales the sticker and
        // turns it by 90 degrees.
        drag(c[4], c[5], cx - dx * .75f, cy + dx * .75f);
        c = second.mappedCorners();
        assertEquals(cx - dx * .75f, c[4], .5);
        assertEquals(cy + dx * .75f, c[5], .5);
        // A drag that starts at the centre moves the whole sticker, here 1.5 dx to the right, so
        // corner 0 shifts by the same amount.
        drag(cx, cy, cx + dx * 1.5f, cy);
        assertEquals(c[0] + dx * 1.5f, second.mappedCorners()[0], .5);
        // A tap with no movement, left of the moved sticker, hits the first one, which becomes
        // active and is brought to the top of the layout.
        drag(cx - dx * .8f, cy, cx - dx * .8f, cy);
        assertSame(first, editor.activeSticker);
        assertTrue(first.inEdit);
        assertFalse(second.inEdit);
        assertSame(first, editor.editorLayout.getChildAt(editor.editorLayout.getChildCount() - 1));
        c = first.mappedCorners();
        Canvas canvas = new Canvas(Bitmap.createBitmap(9, 9, Bitmap.Config.ARGB_8888));
        first.draw(canvas);
        second.draw(canvas);
        var drawn = shadowOf(canvas);
        assertEquals(1, drawn.getPathPaintHistoryCount());
        // Only the sticker in edit draws a frame path and two circle handles; the second circle
        // sits on corner c[4], c[5].
        assertEquals(2, drawn.getCirclePaintHistoryCount());
        assertEquals(c[5], drawn.getDrawnCircle(1).centerY, .5);
        // The 90-degree turn from the handle drag shows in the canvas's drawing record.
        assertTrue(drawn.getDescription().contains("rotate 90.0"));
        // A tap on corner c[0], c[1] of the active sticker removes it from the layout and from the
        // editor's list.
        drag(c[0], c[1], c[0], c[1]);
        assertNull(first.getParent());
        assertEquals(1, editor.stickerViews.size());
    }

    /** Branches: type outside 1-8, back with and without ad, one sticker in edit. */
    @Test
    public void outOfRangeTypeBackAndOneInEdit() {
        open();
        // Type 9 is outside 1 to 8, so nothing is picked and the picker stays open.
        screen.onStickerSelected(0, 9);
        assertFalse(screen.isFinishing());
        InterstitialAdListener[] ad = new InterstitialAdListener[1];
        screen.fbInterstitialAd = new InterstitialAd(screen, "") {
            public boolean isAdLoaded() { return true; }
            public void setAdListener(InterstitialAdListener l) { ad[0] = l; }
        };
        screen.backButton.performClick();
        // With a loaded ad, back waits until the ad is dismissed before finishing.
        assertFalse(screen.isFinishing());
        ad[0].onInterstitialDismissed(null);
        assertTrue(screen.isFinishing());
        open();
        // The new picker has its own ad, which is not replaced here, so back finishes at once.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        // Nothing was picked, so the editor has no active sticker.
        assertNull(deliver());
        StickerView first = pick(0, 0), second = pick(7, 2);
        assertFalse(first.inEdit);
        // Adding a second sticker takes edit mode away from the first.
        assertTrue(second.inEdit);
    }
}
