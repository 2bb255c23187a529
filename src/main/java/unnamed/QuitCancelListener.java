/*
 * Only dismisses the dialog; the activity it holds stays open, and the click does nothing else
 * with it.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/** "No" on a leave-without-saving dialog keeps the screen. */
public class QuitCancelListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public QuitCancelListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
