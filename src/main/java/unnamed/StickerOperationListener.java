package unnamed;

import com.dravirex.hinditextpic.Activities.Activity_EditPhotoactivity;

/**
 * A sticker on the editor: its delete handle takes it off the editor, and a tap on it while another
 * is in edit makes it the one in edit, in front of the others.
 */
public class StickerOperationListener implements StickerView.OperationListener {
    public final Activity_EditPhotoactivity activity;
    public final StickerView stickerView;

    public StickerOperationListener(Activity_EditPhotoactivity activity, StickerView stickerView) {
        this.activity = activity;
        this.stickerView = stickerView;
    }

    @Override
    public void onDeleteClick() {
        activity.stickerViews.remove(stickerView);
        activity.editorLayout.removeView(stickerView);
        if (activity.activeSticker == stickerView) {
            activity.activeSticker = null;
        }
    }

    @Override
    public void onEdit(StickerView sticker) {
        if (activity.activeSticker != null) {
            activity.activeSticker.setInEdit(false);
        }
        activity.activeSticker = sticker;
        sticker.setInEdit(true);
        sticker.bringToFront();
    }
}
