package unnamed;

import android.app.Activity;

import java.util.Comparator;

/**
 * Orders the category icons ("2.png", "10.png") by the number in their names, the same order as
 * the category ids.
 */
public class CategoryIconNameComparator implements Comparator<String> {
    public final Activity activity;

    public CategoryIconNameComparator(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(String first, String second) {
        return Integer.compare(number(first), number(second));
    }

    public static int number(String fileName) {
        return Integer.parseInt(fileName.substring(0, fileName.lastIndexOf('.')));
    }
}
