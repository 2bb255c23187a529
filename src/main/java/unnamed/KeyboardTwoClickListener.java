package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dravirex.hinditextpic.Activities.Activity_AddTextactivity;

/** Keyboard 2: the system keyboard with the English fonts, the Hindi keyboard down. */
public class KeyboardTwoClickListener implements View.OnClickListener {
    public final Activity_AddTextactivity activity;

    public KeyboardTwoClickListener(Activity_AddTextactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With keyboardHidden set, taps on the text keep the system keyboard.
        activity.keyboardHidden = true;
        activity.hideKeyboard();
        activity.nameEdit.requestFocus();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(activity.nameEdit, 0);
        activity.setupEnglishFonts();
    }
}
