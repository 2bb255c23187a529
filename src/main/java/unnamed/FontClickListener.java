package unnamed;

import android.graphics.Typeface;
import android.view.View;

import com.dravirex.hinditextpic.Activities.Activity_AddTextactivity;

/** A tap on a font preview sets that font on the text and makes its asset path the font sent back. */
public class FontClickListener implements View.OnClickListener {
    public final Activity_AddTextactivity.FontAdapter adapter;
    public final int position;

    public FontClickListener(Activity_AddTextactivity.FontAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Activity_AddTextactivity activity = (Activity_AddTextactivity) view.getContext();
        String fontPath = adapter.items.get(position);
        activity.fontPath = fontPath;
        activity.nameEdit.setTypeface(Typeface.createFromAsset(activity.getAssets(), fontPath));
    }
}
