/*
 * Starts the home screen's camera flow through openCamera on each click of the view it is attached
 * to.
 */
package unnamed;

import android.view.View;

import com.dravirex.hinditextpic.Activities.Activity_Homeactivity;

public class CameraClickListener implements View.OnClickListener {
    public final Activity_Homeactivity activity;

    public CameraClickListener(Activity_Homeactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openCamera();
    }
}
