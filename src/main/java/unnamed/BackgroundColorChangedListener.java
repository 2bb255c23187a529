package unnamed;

import com.dravirex.hinditextpic.Activities.Activity_EditPhotoactivity;

import uz.shift.colorpicker.OnColorChangedListener;

/** The picked colour becomes the editor's background in place of the picture. */
public class BackgroundColorChangedListener implements OnColorChangedListener {
    public final Activity_EditPhotoactivity activity;

    public BackgroundColorChangedListener(Activity_EditPhotoactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChanged(int color) {
        activity.backgroundPhoto.setImageDrawable(null);
        activity.backgroundPhoto.setBackgroundColor(color);
    }
}
