/*
 * Switches the add-text screen to its Hindi on-screen keyboard: the system keyboard is dismissed
 * first, then the custom keyboard view is enabled and shown, and the font list changes to Hindi
 * fonts.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dravirex.hinditextpic.Activities.Activity_AddTextactivity;

/** Keyboard 1: the Hindi keyboard with the Hindi fonts, the system keyboard down. */
public class KeyboardOneClickListener implements View.OnClickListener {
    public final Activity_AddTextactivity activity;

    public KeyboardOneClickListener(Activity_AddTextactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.nameEdit.getWindowToken(), 0);
        // The system keyboard goes down first so the two keyboards are not up at the same time.
        activity.keyboardView.setEnabled(true);
        activity.showKeyboard();
        activity.setupHindiFonts();
    }
}
