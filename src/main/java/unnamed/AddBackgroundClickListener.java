/*
 * Opens the editor's background picture picker through showBgImagePicker on each click of the view
 * it is set on.
 */
package unnamed;

import android.view.View;

import com.dravirex.hinditextpic.Activities.Activity_EditPhotoactivity;

public class AddBackgroundClickListener implements View.OnClickListener {
    public final Activity_EditPhotoactivity activity;

    public AddBackgroundClickListener(Activity_EditPhotoactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showBgImagePicker();
    }
}
