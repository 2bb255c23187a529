package unnamed;

import android.content.DialogInterface;

import com.dravirex.hinditextpic.Activities.Activity_Homeactivity;

/** "Rate Now" on the rate dialog: this app's page in the store. */
public class RateNowClickListener implements DialogInterface.OnClickListener {
    public final Activity_Homeactivity activity;

    public RateNowClickListener(Activity_Homeactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        StoreLink.open(activity, "market://details?id=" + activity.getPackageName());
    }
}
