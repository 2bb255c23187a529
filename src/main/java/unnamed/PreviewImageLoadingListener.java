/*
 * Ties one ProgressBar to one image load: it is shown when loading starts, and each of the three
 * endings (failure, completion, cancel) hides it again.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/** The page's spinner shows while its picture loads. */
public class PreviewImageLoadingListener implements ImageLoadingListener {
    public final PagerAdapter adapter;
    public final ProgressBar spinner;

    public PreviewImageLoadingListener(PagerAdapter adapter, ProgressBar spinner) {
        this.adapter = adapter;
        this.spinner = spinner;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        // The spinner is shown again at each start, so a page reused for a new load shows it even
        // after an earlier load hid it.
        spinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // GONE also frees the spinner's space in the layout; the failure reason and, on
        // completion, the bitmap are not looked at.
        spinner.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        spinner.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        spinner.setVisibility(View.GONE);
    }
}
