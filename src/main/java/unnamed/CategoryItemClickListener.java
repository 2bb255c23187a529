/*
 * Opens the quote list for the tapped category, passing its id under the list screen's CATEGORY_ID
 * key, and starts it for a result so the picked quote returns to the category screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravirex.hinditextpic.Activities.Activity_QuotesCategoryactivity;
import com.dravirex.hinditextpic.Activities.Activity_QuotesListactivity;

/** A tap on a category opens its quotes; the picked quote comes back under quoteRequestCode. */
public class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    public final Activity_QuotesCategoryactivity activity;

    public CategoryItemClickListener(Activity_QuotesCategoryactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position indexes activity.categories, so that list must be in the same order
        // as the adapter that shows it.
        QuoteCategory category = activity.categories.get(position);
        Intent intent = new Intent(activity, Activity_QuotesListactivity.class);
        intent.putExtra(Activity_QuotesListactivity.CATEGORY_ID, category.id);
        activity.startActivityForResult(intent, activity.quoteRequestCode);
    }
}
