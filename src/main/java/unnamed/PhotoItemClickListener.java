/*
 * Opens the preview screen for a tapped grid cell and passes only the tapped index; the cell view
 * and row id are not used.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravirex.hinditextpic.Activities.Activity_MyPhotosactivity;
import com.dravirex.hinditextpic.Activities.Activity_PreviewActivity;

/** A tap on a saved picture opens the preview at it. */
public class PhotoItemClickListener implements AdapterView.OnItemClickListener {
    public final Activity_MyPhotosactivity activity;

    public PhotoItemClickListener(Activity_MyPhotosactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, Activity_PreviewActivity.class);
        // The index counts from 0 in the grid's own order and travels as the int extra "position".
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }
}
