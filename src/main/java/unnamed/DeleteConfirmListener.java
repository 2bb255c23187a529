/*
 * Deletes the file behind the given preview page, drops its path from the shared static list and
 * tells the pager's adapter to refresh.
 */
package unnamed;

import android.content.DialogInterface;

import com.dravirex.hinditextpic.Activities.Activity_PreviewActivity;

import java.io.File;

/** "Yes" on the delete dialog deletes that page's picture and refreshes the pager. */
public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final Activity_PreviewActivity activity;
    public final int position;

    public DeleteConfirmListener(Activity_PreviewActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Stored paths carry a prefix that stripFilePrefix removes before the path is used as a
        // file.
        new File(activity.stripFilePrefix(Activity_PreviewActivity.imagePaths.get(position))).delete();
        Activity_PreviewActivity.imagePaths.remove(position);
        // Notifying after the removal keeps the adapter's count in line with the shortened list.
        activity.pager.getAdapter().notifyDataSetChanged();
    }
}
