/*
 * Hides the background picture panel and shows the editor's bottom bar again; with GONE the panel
 * also gives up its space in the layout.
 */
package unnamed;

import android.view.View;

import com.dravirex.hinditextpic.Activities.Activity_EditPhotoactivity;

public class CloseBackgroundImagesListener implements View.OnClickListener {
    public final Activity_EditPhotoactivity activity;

    public CloseBackgroundImagesListener(Activity_EditPhotoactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.bgImagesLayout.setVisibility(View.GONE);
        activity.bottomLayout.setVisibility(View.VISIBLE);
    }
}
