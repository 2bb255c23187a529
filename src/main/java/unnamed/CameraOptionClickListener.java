/*
 * Hides the photo options, then launches the system camera and asks it to write the shot to a
 * fixed file; the result comes back to the editor under request code 1000.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.dravirex.hinditextpic.Activities.Activity_EditPhotoactivity;

import java.io.File;

/** Takes a new photo for the editor's background into temp.jpg at the storage root (request 1000). */
public class CameraOptionClickListener implements View.OnClickListener {
    public final Activity_EditPhotoactivity activity;

    public CameraOptionClickListener(Activity_EditPhotoactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.photoOptionsLayout.setVisibility(View.INVISIBLE);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The same file name is used each time, so every new shot replaces the previous one.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
        activity.startActivityForResult(intent, 1000);
    }
}
