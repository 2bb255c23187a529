/*
 * Hides the photo options and opens a chooser of image picker apps; the picked picture returns to
 * the editor under request code 1.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dravirex.hinditextpic.Activities.Activity_EditPhotoactivity;

/** Picks a new photo for the editor's background (request 1). */
public class GalleryOptionClickListener implements View.OnClickListener {
    public final Activity_EditPhotoactivity activity;

    public GalleryOptionClickListener(Activity_EditPhotoactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.photoOptionsLayout.setVisibility(View.INVISIBLE);
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // Wrapping the intent in a chooser lets the user pick an app each time instead of a
        // default one.
        activity.startActivityForResult(Intent.createChooser(intent, "Select picture using"), 1);
    }
}
