package unnamed;

/**
 * Intent keys shared by the editor and the add-text screen, and the text handed on to the next
 * add-text screen (a picked quote, cleared once the text is applied).
 */
public class EditorExtras {
    public static final String textKey = "textKey";
    public static final String textColorKey = "textColorKey";
    public static final String fontKey = "fontKey";
    public static final String backgroundAssetKey = "backgroundAssetKey";
    public static String quoteText = "";
}
