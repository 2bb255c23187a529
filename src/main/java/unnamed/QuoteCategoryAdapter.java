/*
 * Lists QuoteCategory rows, pairing row n with the drawable at index n of a separate list; count,
 * items and ids all follow the category list.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravirex.hinditextpic.R;

import java.util.ArrayList;
import java.util.List;

/** The quote categories, each with the icon at the same position. */
public class QuoteCategoryAdapter extends BaseAdapter {
    public final Activity activity;
    public final ArrayList<QuoteCategory> categories;
    /**
     * The icons are matched to categories by index and the list may be shorter: with 10 categories
     * and 8 icons, rows 8 and 9 show no icon.
     */
    public final List<Drawable> icons;

    public QuoteCategoryAdapter(Activity activity, ArrayList<QuoteCategory> categories, List<Drawable> icons) {
        this.activity = activity;
        this.categories = categories;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public QuoteCategory getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused without inflating; item_quote_category must hold category_name
        // and category_icon, because the lookups below cast them.
        View view = convertView != null ? convertView : activity.getLayoutInflater().inflate(R.layout.item_quote_category, parent, false);
        ((TextView) view.findViewById(R.id.category_name)).setText(categories.get(position).name);
        ((ImageView) view.findViewById(R.id.category_icon)).setImageDrawable(position < icons.size() ? icons.get(position) : null);
        return view;
    }
}
