/*
 * Keeps the chosen colour in two places: textColor on the add-text screen, for later use, and the
 * edit field's text colour, so the change shows at once.
 */
package unnamed;

import com.dravirex.hinditextpic.Activities.Activity_AddTextactivity;

import uz.shift.colorpicker.OnColorChangedListener;

/** The picked colour colours the typed text. */
public class ColorChangedListener implements OnColorChangedListener {
    public final Activity_AddTextactivity activity;

    public ColorChangedListener(Activity_AddTextactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChanged(int color) {
        activity.textColor = color;
        activity.nameEdit.setTextColor(color);
    }
}
