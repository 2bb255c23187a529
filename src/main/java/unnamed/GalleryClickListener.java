package unnamed;

import android.view.View;

import com.dravirex.hinditextpic.Activities.Activity_EditPhotoactivity;
import com.dravirex.hinditextpic.Activities.Activity_Homeactivity;

/**
 * The gallery button: on the home screen it picks a photo, on the editor it shows or hides the
 * change-photo options.
 */
public class GalleryClickListener implements View.OnClickListener {
    public Activity_Homeactivity homeActivity;
    public Activity_EditPhotoactivity editActivity;

    public GalleryClickListener(Activity_Homeactivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    public GalleryClickListener(Activity_EditPhotoactivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onClick(View view) {
        if (homeActivity != null) {
            homeActivity.openGallery();
        } else {
            editActivity.togglePhotoOptions();
        }
    }
}
