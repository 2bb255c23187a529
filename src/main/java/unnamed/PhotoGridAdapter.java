package unnamed;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dravirex.hinditextpic.R;

import java.util.ArrayList;

/** The grid of saved pictures ("file://" paths), one small thumbnail each. */
public class PhotoGridAdapter extends BaseAdapter {
    public final Activity activity;
    public final ArrayList<String> photoPaths;

    public PhotoGridAdapter(Activity activity, ArrayList<String> photoPaths) {
        this.activity = activity;
        this.photoPaths = photoPaths;
    }

    @Override
    public int getCount() {
        return photoPaths.size();
    }

    @Override
    public String getItem(int position) {
        return photoPaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is; otherwise item_photo is inflated, and the cast needs
        // that layout's root to be an ImageView.
        ImageView imageView = (ImageView) (convertView != null ? convertView : activity.getLayoutInflater().inflate(R.layout.item_photo, parent, false));
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Sample size 4 keeps every fourth pixel each way, so a 2000×1600 photo loads as 500×400.
        options.inSampleSize = 4;
        imageView.setImageBitmap(BitmapFactory.decodeFile(photoPaths.get(position).substring("file://".length()), options));
        return imageView;
    }
}
