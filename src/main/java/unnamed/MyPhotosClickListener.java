/*
 * Forwards a click on whatever view it is attached to to the home activity's openMyPhotos, using
 * the activity given at construction.
 */
package unnamed;

import android.view.View;

import com.dravirex.hinditextpic.Activities.Activity_Homeactivity;

public class MyPhotosClickListener implements View.OnClickListener {
    public final Activity_Homeactivity activity;

    public MyPhotosClickListener(Activity_Homeactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openMyPhotos();
    }
}
