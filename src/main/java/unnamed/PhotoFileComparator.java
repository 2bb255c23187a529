/*
 * Compares two files by lastModified so that a sort puts older files first; the stored context
 * plays no part.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Comparator;

/** Orders saved pictures oldest first by their modification time. */
public class PhotoFileComparator implements Comparator<File> {
    public final Context context;

    public PhotoFileComparator(Context context) {
        this.context = context;
    }

    @Override
    public int compare(File first, File second) {
        // A file that does not exist reports 0, so it sorts before every existing file.
        return Long.compare(first.lastModified(), second.lastModified());
    }
}
