package unnamed;

import android.view.View;

import com.dravirex.hinditextpic.Activities.Activity_EditPhotoactivity;

import uk.co.senab.photoview.PhotoViewAttacher;

/** A tap on the photo clears the selection as a tap on the empty editor does. */
public class BackgroundTapListener extends EditorClickListener implements PhotoViewAttacher.OnViewTapListener {
    public BackgroundTapListener(Activity_EditPhotoactivity activity) {
        super(activity);
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        onClick(view);
    }
}
