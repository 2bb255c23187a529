/*
 * Each tap adds 90 degrees to the photo view's rotation, so four taps bring it back; the view
 * turns, not its bitmap.
 */
package unnamed;

import android.view.View;

import com.dravirex.hinditextpic.Activities.Activity_EditPhotoactivity;

/** Turns the editor's photo by 90 degrees a tap. */
public class RotateClickListener implements View.OnClickListener {
    public final Activity_EditPhotoactivity activity;

    public RotateClickListener(Activity_EditPhotoactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.backgroundPhoto.setRotationBy(90);
    }
}
