/*
 * Dismisses the dialog and then finishes the activity given at construction, whatever button index
 * arrives; it works with any Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/** "Yes" on a leave-without-saving dialog closes the screen. */
public class QuitConfirmListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public QuitConfirmListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
