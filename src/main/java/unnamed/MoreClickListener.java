/*
 * Builds a store search link from the app_name string and opens it through StoreLink, so the
 * search follows whatever name the resources give.
 */
package unnamed;

import android.view.View;

import com.dravirex.hinditextpic.Activities.Activity_Homeactivity;

/** The "more" button: the store's listing of more apps. */
public class MoreClickListener implements View.OnClickListener {
    public final Activity_Homeactivity activity;

    public MoreClickListener(Activity_Homeactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        StoreLink.open(activity, "market://search?q=" + activity.getString(com.dravirex.hinditextpic.R.string.app_name));
    }
}
