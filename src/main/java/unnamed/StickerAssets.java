package unnamed;

import java.util.ArrayList;

/**
 * Asset paths of the stickers of each category, filled by the sticker pages and read by the sticker
 * screen when one is picked. Type 1 to 8 is the page order.
 */
public class StickerAssets {
    public static ArrayList<String> birthdayStickers = new ArrayList<>();
    public static ArrayList<String> anniversaryStickers = new ArrayList<>();
    public static ArrayList<String> festivalStickers = new ArrayList<>();
    public static ArrayList<String> welcomeStickers = new ArrayList<>();
    public static ArrayList<String> textStickers = new ArrayList<>();
    public static ArrayList<String> flowerStickers = new ArrayList<>();
    public static ArrayList<String> balloonStickers = new ArrayList<>();
    public static ArrayList<String> smileyStickers = new ArrayList<>();

    /**
     * Folder under assets/stickers/ of type i + 1.
     */
    public static final String[] folders = {"birthday", "anniversary", "festival", "welcome", "text", "flower", "balloon", "smiley"};

    public static ArrayList<String> forType(int type) {
        switch (type) {
            case 1:
                return birthdayStickers;
            case 2:
                return anniversaryStickers;
            case 3:
                return festivalStickers;
            case 4:
                return welcomeStickers;
            case 5:
                return textStickers;
            case 6:
                return flowerStickers;
            case 7:
                return balloonStickers;
            case 8:
                return smileyStickers;
            default:
                throw new IllegalArgumentException("sticker type " + type);
        }
    }
}
