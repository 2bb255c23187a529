package unnamed;

import android.view.View;

import com.dravirex.hinditextpic.Activities.Activity_EditPhotoactivity;

/** A tap on a text overlay selects it: its controls show, the others' hide, the active sticker leaves edit mode. */
public class TextStickerClickListener implements View.OnClickListener {
    public final Activity_EditPhotoactivity activity;
    public final TextStickerView textView;

    public TextStickerClickListener(Activity_EditPhotoactivity activity, TextStickerView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    /** Shows or hides an overlay's border and handles. */
    public static void setControlsVisibility(TextStickerView textView, int visibility) {
        textView.scaleButton.setVisibility(visibility);
        textView.deleteButton.setVisibility(visibility);
        textView.editButton.setVisibility(visibility);
        textView.rotateButton.setVisibility(visibility);
        textView.borderView.setVisibility(visibility);
    }

    @Override
    public void onClick(View view) {
        for (TextStickerView other : Activity_EditPhotoactivity.textViews) {
            setControlsVisibility(other, View.GONE);
        }
        setControlsVisibility(textView, View.VISIBLE);
        activity.selectedTextView = textView;
        if (activity.activeSticker != null) {
            activity.activeSticker.setInEdit(false);
        }
    }
}
