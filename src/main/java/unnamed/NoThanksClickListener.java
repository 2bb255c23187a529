/*
 * Dismisses the dialog and then finishes the home activity it was built with, whatever button
 * index arrives.
 */
package unnamed;

import android.content.DialogInterface;

import com.dravirex.hinditextpic.Activities.Activity_Homeactivity;

/** "No, thanks" on the rate dialog closes the app. */
public class NoThanksClickListener implements DialogInterface.OnClickListener {
    public final Activity_Homeactivity activity;

    public NoThanksClickListener(Activity_Homeactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The which index is ignored, so any button wired to this listener ends the screen.
        activity.finish();
    }
}
