package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.dravirex.hinditextpic.Activities.Activity_Splashactivity;

/**
 * OK on the dialog shown once the permissions were refused for good: the app's page of the system
 * settings opens, and its return is answered under request 101.
 */
public class PermissionDeniedDialogListener implements DialogInterface.OnClickListener {
    public final Activity_Splashactivity activity;

    public PermissionDeniedDialogListener(Activity_Splashactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, 101);
    }
}
