/*
 * Robolectric tests of the quotes flow: category list, quote list and the Add Text screen, each
 * built from the intent the screen before it started. next takes the latest start-for-result from
 * a screen, checks its request code and target class, and builds the target. answer hands a
 * finished screen's result back to the screen that started it. pickQuote chains these steps:
 * second category, second quote, Add Text, then back with result -2. setUp recreates the quotes
 * database and clears static fields, because statics survive from one test to the next.
 */
package com.dravirex.hinditextpic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.*;

import com.dravirex.hinditextpic.Activities.*;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class QuotesTest {
    static final String QUOTE = "तुम्हारी मुस्कान मेरी सबसे बड़ी खुशी है।";

    @Before
    public void setUp() throws Exception {
        // Deleting and recreating the database gives every test the same four categories, even
        // after sortingAndPassOn has added a row.
        RuntimeEnvironment.getApplication().deleteDatabase(QuotesDatabaseHelper.DB_NAME);
        new QuotesDatabaseHelper(RuntimeEnvironment.getApplication()).createDatabase();
        EditorExtras.quoteText = "";
        Activity_Homeactivity.pickSource = "";
        Activity_EditPhotoactivity.textViews.clear();
    }

    <T extends Activity> T next(Activity from, Class<T> type, int request) {
        var sent = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(request, sent.requestCode);
        assertEquals(type.getName(), sent.intent.getComponent().getClassName());
        // setup takes the new screen through create, start and resume, so its lists are filled
        // before the caller taps them.
        return Robolectric.buildActivity(type, sent.intent).setup().get();
    }

    void answer(Activity from, Activity to) {
        // The original launch intent is passed back so the receiving screen gets its result under
        // the request code it used.
        shadowOf(from).receiveResult(to.getIntent(), shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
    }

    void tap(ListView list, int position) {
        // The position is passed as both the item position and the id.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    Activity_QuotesCategoryactivity pickQuote(Activity from, int request, String edit) {
        var categories = next(from, Activity_QuotesCategoryactivity.class, request);
        tap(categories.categoryList, 1);
        // The categories screen opens the quote list with request 100.
        var quotes = next(categories, Activity_QuotesListactivity.class, 100);
        assertEquals(3, quotes.quotesList.getCount());
        // Index 1 is the second quote of the second category, which is QUOTE, so Add Text shows it
        // prefilled.
        tap(quotes.quotesList, 1);
        // The quote list's result goes to the categories screen, which reacts by opening Add Text
        // with the picked quote.
        answer(categories, quotes);
        var addText = next(categories, Activity_AddTextactivity.class, 100);
        assertEquals(QUOTE, addText.nameEdit.getText().toString());
        addText.nameEdit.setText(edit);
        addText.applyButton.performClick();
        answer(categories, addText);
        assertTrue(categories.isFinishing());
        // -2 is the code a screen finishes with to pass the chosen text back up the chain.
        assertEquals(-2, shadowOf(categories).getResultCode());
        return categories;
    }

    /** The categories in id order, each with its name and icon; back closes. */
    @Test
    public void categoriesListed() throws Exception {
        var screen = Robolectric.buildActivity(Activity_QuotesCategoryactivity.class).setup().get();
        // Expected in category id order, 1 to 4.
        String[] names = {"प्रेरणा", "प्यार", "दोस्ती", "जन्मदिन"};
        assertEquals(4, screen.categoryList.getCount());
        for (int i = 0; i < 4; i++) {
            var row = screen.categoryList.getChildAt(i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.category_name)).getText().toString());
            var icon = ((BitmapDrawable) ((ImageView) row.findViewById(R.id.category_icon)).getDrawable()).getBitmap();
            // Row i's icon is asset (i + 1).png, so icon files follow the ids starting at 1.
            assertTrue(icon.sameAs(BitmapFactory.decodeStream(screen.getAssets().open("quotescategories/" + (i + 1) + ".png"))));
        }
        screen.backButton.performClick();
        assertTrue(screen.isFinishing());
    }

    /** Editor Quotes → category → quote → Add Text → -2 back to the editor → Add Text with the quote → overlay. */
    @Test
    public void quoteThroughEditorBecomesOverlay() {
        var editor = Robolectric.buildActivity(Activity_EditPhotoactivity.class).setup().get();
        // Discards the launch the editor makes on creation, so the next call to next sees the
        // Quotes launch.
        shadowOf(editor).getNextStartedActivityForResult();
        editor.findViewById(R.id.iv_quotes).performClick();
        // The editor opens categories with request 500, and the text it gets back is QUOTE
        // unchanged.
        answer(editor, pickQuote(editor, 500, QUOTE));
        // When the categories screen answers -2, the editor opens Add Text itself with request
        // 100, prefilled with the quote.
        var addText = next(editor, Activity_AddTextactivity.class, 100);
        assertEquals(QUOTE, addText.nameEdit.getText().toString());
        addText.applyButton.performClick();
        answer(editor, addText);
        // The new overlay is the first entry in the static list that setUp emptied.
        var overlay = Activity_EditPhotoactivity.textViews.get(0);
        assertSame(editor.editorLayout, overlay.getParent());
        assertEquals(QUOTE, overlay.editText.getText().toString());
    }

    /** Add Text's Quotes link → a quote fills the field, one leading space dropped; its keyboard buttons still act on it. */
    @Test
    public void quoteIntoFieldThroughAddText() {
        var addText = Robolectric.buildActivity(Activity_AddTextactivity.class).setup().get();
        addText.quotesView.performClick();
        // From Add Text the categories screen is opened with request 102, and the edited text
        // starts with two spaces.
        answer(addText, pickQuote(addText, 102, "  " + QUOTE));
        // One of the two leading spaces is removed on the way back: "  " + QUOTE arrives as " " +
        // QUOTE.
        assertEquals(" " + QUOTE, addText.nameEdit.getText().toString());
        var keyboard = addText.findViewById(R.id.keyboardView);
        addText.keyboardOneButton.performClick();
        assertEquals(android.view.View.VISIBLE, keyboard.getVisibility());
        // The second keyboard button hides the keyboard view that the first one showed.
        addText.keyboardTwoButton.performClick();
        assertEquals(android.view.View.GONE, keyboard.getVisibility());
    }

    /** Branches: ids and icon names 2 and 10 sort by number; -2 without data; Add Text cancelled. */
    @Test
    public void sortingAndPassOn() {
        var db = new QuotesDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Id 10 is added so that number order (2 before 10) differs from string order ("10" before
        // "2").
        db.execSQL("INSERT INTO categories VALUES (10, 'दस')");
        db.close();
        var screen = Robolectric.buildActivity(Activity_QuotesCategoryactivity.class).setup().get();
        String ids = "";
        for (QuoteCategory category : screen.categories) {
            ids += category.id + ",";
        }
        // The categories are sorted by numeric id, so 10 comes last.
        assertEquals("1,2,3,4,10,", ids);
        var icons = new ArrayList<>(List.of("10.png", "2.png", "1.png"));
        // The comparator orders the names by their number: 1, 2, 10, whereas plain string order
        // would put "10.png" before "2.png".
        Collections.sort(icons, new CategoryIconNameComparator(screen));
        assertEquals(List.of("1.png", "2.png", "10.png"), icons);
        // A cancelled result leaves the categories screen open.
        screen.onActivityResult(100, Activity.RESULT_CANCELED, null);
        assertFalse(screen.isFinishing());
        // -2 with no data still finishes the screen, but the result it passes on is
        // RESULT_CANCELED.
        screen.onActivityResult(100, -2, null);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }
}
