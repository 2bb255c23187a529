package unnamed;

import android.view.View;

import com.dravirex.hinditextpic.Activities.Activity_EditPhotoactivity;

/**
 * A tap on the empty editor clears the selection: the text overlays' controls hide, the active
 * sticker leaves edit mode and the photo options hide.
 */
public class EditorClickListener implements View.OnClickListener {
    public final Activity_EditPhotoactivity activity;

    public EditorClickListener(Activity_EditPhotoactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        for (TextStickerView textView : Activity_EditPhotoactivity.textViews) {
            TextStickerClickListener.setControlsVisibility(textView, View.GONE);
        }
        if (activity.activeSticker != null) {
            activity.activeSticker.setInEdit(false);
        }
        activity.photoOptionsLayout.setVisibility(View.INVISIBLE);
    }
}
