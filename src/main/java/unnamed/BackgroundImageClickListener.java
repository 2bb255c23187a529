/*
 * Sets the editor's background picture from its drawable array; each listener is bound to one
 * thumbnail's index.
 */
package unnamed;

import android.view.View;

import com.dravirex.hinditextpic.Activities.Activity_EditPhotoactivity;

/** Thumbnail i puts backgroundDrawables[i] on the editor's background. */
public class BackgroundImageClickListener implements View.OnClickListener {
    public final Activity_EditPhotoactivity activity;
    /**
     * Fixed at construction and must lie within backgroundDrawables, or the click throws.
     */
    public final int index;

    public BackgroundImageClickListener(Activity_EditPhotoactivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        activity.backgroundPhoto.setImageResource(activity.backgroundDrawables[index]);
    }
}
