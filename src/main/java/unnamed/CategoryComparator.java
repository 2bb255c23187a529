/*
 * Sorts categories numerically by their string ids; an id that is not a whole number makes
 * parseInt throw NumberFormatException during the sort.
 */
package unnamed;

import android.app.Activity;

import java.util.Comparator;

/** Orders categories by their numeric id, so 2 comes before 10. */
public class CategoryComparator implements Comparator<QuoteCategory> {
    public final Activity activity;

    public CategoryComparator(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(QuoteCategory first, QuoteCategory second) {
        return Integer.compare(Integer.parseInt(first.id), Integer.parseInt(second.id));
    }
}
