package unnamed;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

import com.dravirex.hinditextpic.Activities.Activity_Splashactivity;

/** OK on the rationale dialog: the three permissions are asked for again (request 100). */
public class PermissionRationaleDialogListener implements DialogInterface.OnClickListener {
    public final Activity_Splashactivity activity;

    public PermissionRationaleDialogListener(Activity_Splashactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ActivityCompat.requestPermissions(activity, activity.permissions, 100);
    }
}
