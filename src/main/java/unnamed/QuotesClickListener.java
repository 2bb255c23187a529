package unnamed;

import android.content.Intent;
import android.view.View;

import com.dravirex.hinditextpic.Activities.Activity_AddTextactivity;
import com.dravirex.hinditextpic.Activities.Activity_QuotesCategoryactivity;

/** The quotes link: a picked quote comes back under request 102 and fills the text. */
public class QuotesClickListener implements View.OnClickListener {
    public final Activity_AddTextactivity activity;

    public QuotesClickListener(Activity_AddTextactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivityForResult(new Intent(activity, Activity_QuotesCategoryactivity.class), 102);
    }
}
