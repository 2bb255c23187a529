/*
 * A tap finishes the add-text activity without setting a result, so a caller that started it for a
 * result gets RESULT_CANCELED and no data.
 */
package unnamed;

import android.view.View;

import com.dravirex.hinditextpic.Activities.Activity_AddTextactivity;

/** Skip leaves the add-text screen with no text. */
public class SkipClickListener implements View.OnClickListener {
    public final Activity_AddTextactivity activity;

    public SkipClickListener(Activity_AddTextactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
