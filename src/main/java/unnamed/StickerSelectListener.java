package unnamed;

/**
 * Told by a sticker page which sticker was tapped: the position in its list and the type 1 to 8.
 */
public interface StickerSelectListener {
    void onStickerSelected(int position, int stickerType);
}
