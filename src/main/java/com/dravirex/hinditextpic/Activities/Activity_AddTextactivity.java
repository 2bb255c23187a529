/*
 * Hosts a text-entry screen that lets the user type text with an in-layout Hindi keyboard, pick a
 * colour and a font, and return the result to the calling activity. onCreate fills the EditText
 * from EditorExtras.quoteText and then from intent extras, wires the custom keyboard, colour
 * picker and font list, and starts loading a banner and two interstitials. The Apply button shows
 * whichever interstitial has loaded, or submits at once; submitText packs text, colour, font,
 * sticker and tag into a result intent. The flags keyboardHidden, stickerPending and resultMode
 * are shared between the listeners and decide how the keyboard is toggled and which result code is
 * sent.
 */
package com.dravirex.hinditextpic.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.Layout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dravirex.hinditextpic.Keyboard.MyKeyboardView;
import com.dravirex.hinditextpic.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdMobInterstitialListener;
import unnamed.BannerAdListener;
import unnamed.ColorChangedListener;
import unnamed.FacebookInterstitialListener;
import unnamed.FontClickListener;
import unnamed.KeyboardOneClickListener;
import unnamed.KeyboardTwoClickListener;
import unnamed.QuitCancelListener;
import unnamed.QuitConfirmListener;
import unnamed.QuotesClickListener;
import unnamed.SkipClickListener;
import unnamed.EditorExtras;

import uz.shift.colorpicker.LineColorPicker;

public class Activity_AddTextactivity extends Activity implements View.OnClickListener {
    public AdView bannerAd;
    public InterstitialAd facebookInterstitial;
    public com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    public ImageView applyButton;
    public ImageView cancelButton;
    /**
     * Colour read from the "colorname" extra when editing existing text; the colour actually
     * returned comes from the EditText's current text colour.
     */
    public int textColor;
    public TextView quotesView;
    public String fontPath;
    public EditText nameEdit;
    /**
     * Sent back as "STICKERID" only while stickerPending is true; submitText clears the flag after
     * one use.
     */
    public int stickerId;
    public ImageView keyboardOneButton;
    public ImageView keyboardTwoButton;
    /**
     * Read from the "getteg" extra and always echoed back as "tagedit", 0 when no extra was given.
     */
    public int tagId;
    public boolean stickerPending = false;
    /**
     * When false, handlekeyboard rebuilds and shows the custom keyboard; when true, it hides it.
     * showKeyboard sets it to false, so it is false after onCreate.
     */
    public boolean keyboardHidden = true;

    public RecyclerView fontRecycler;
    public TextView skipView;
    public MyKeyboardView keyboardView;
    /**
     * Scratch state written on every key press by KeyboardActionListener.onKey; the inserts there
     * use this Editable and cursor position.
     */
    public Editable editableText;
    public int cursorPosition;
    /**
     * 1 makes submitText answer with result code -2 instead of -1; set only when the intent
     * carries a "quotes" extra from caller "qca".
     */
    public int resultMode = 0;

    public FontAdapter fontAdapter;
    public ArrayList<String> assetPaths = new ArrayList<>();
    public ArrayList<String> fontLabels = new ArrayList<>();
    /**
     * Parsed in order by Color.parseColor in onCreate; the first entry becomes the picker's
     * preselected colour.
     */
    public String[] colorHexes = {"#212121", "#616161", "#9E9E9E", "#FFFFFF", "#3E2723", "#6D4C41", "#8D6E63", "#E64A19", "#FF7043", "#FF6F00", "#FFEB3B", "#FFF59D", "#AEEA00", "#C6FF00", "#00C853", "#69F0AE", "#9E9D24", "#D4E157", "#1B5E20", "#4CAF50", "#A5D6A7", "#00695C", "#00897B", "#4DB6AC", "#00838F", "#00BCD4", "#4DD0E1", "#1565C0", "#2196F3", "#BBDEFB", "#1A237E", "#3F51B5", "#7986CB", "#4527A0", "#673AB7", "#B39DDB", "#4A148C", "#8E24AA", "#BA68C8", "#AD1457", "#E91E63", "#F06292", "#D50000", "#F44336"};

    /**
     * Draws each font as a row showing the sample text in that typeface; the list is the
     * activity's own fontLabels, so refilling that list changes what later binds show.
     */
    public class FontAdapter extends RecyclerView.Adapter {
        public List<String> items;
        public String sampleText;

        public class FontViewHolder extends RecyclerView.ViewHolder {
            public TextView label;

            public FontViewHolder(View itemView) {
                super(itemView);
                this.label = (TextView) itemView.findViewById(R.id.tv_preview);
            }
        }

        public FontAdapter(ArrayList<String> files, String sample) {
            this.items = files;
            this.sampleText = sample;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            return new FontViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_font, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
            FontViewHolder holder = (FontViewHolder) viewHolder;
            holder.label.setText(this.sampleText);
            // A typeface is loaded from the asset path on every bind, with no caching; the path
            // must be relative to the assets root, as fontLabels entries are.
            holder.label.setTypeface(Typeface.createFromAsset(Activity_AddTextactivity.this.getApplication().getAssets(), this.items.get(pos)));
            // The click listener gets the position, so it can look up the chosen entry in items.
            holder.label.setOnClickListener(new FontClickListener(this, pos));
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

    }

    public static AdView getBannerAd(Activity_AddTextactivity activity) {
        return activity.bannerAd;
    }


    public static com.google.android.gms.ads.InterstitialAd getAdMobInterstitial(Activity_AddTextactivity activity) {
        return activity.adMobInterstitial;
    }

    public static void loadFacebookAdFor(Activity_AddTextactivity activity) {
        activity.loadFacebookAd();
    }

    public static InterstitialAd getFacebookInterstitial(Activity_AddTextactivity activity) {
        return activity.facebookInterstitial;
    }

    public static void submitTextFor(Activity_AddTextactivity activity, View view) {
        activity.submitText(view);
    }

    /**
     * Builds a fresh Facebook interstitial each call, using the placement id from resources, and
     * starts loading it; onClick checks isAdLoaded before showing it.
     */
    public final void loadFacebookAd() {

        facebookInterstitial = new InterstitialAd(this, getString(R.string.fb_industrial));

        facebookInterstitial.loadAd();
    }

    public void setupEditText() {
        this.nameEdit.setOnFocusChangeListener(new FocusChangeListener(keyboardView));
        this.nameEdit.setOnClickListener(new KeyboardClickListener(keyboardView));
        // OR-ing keeps the input type's other bits and only adds the no-suggestions flag.
        this.nameEdit.setInputType(this.nameEdit.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    /**
     * A new Keyboard from keyboard_hin1 is built on every call, so showing the keyboard always
     * starts on the first layout, even if the user had switched to the second.
     */
    public void showKeyboard() {
        keyboardView.setPreviewEnabled(false);
        Keyboard keyboard = new Keyboard(this, R.xml.keyboard_hin1);
        this.keyboardHidden = false;
        keyboardView.setVisibility(View.VISIBLE);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(new KeyboardActionListener(this, nameEdit, keyboardView));
    }

    /**
     * With the custom keyboard active, the system soft keyboard is also dismissed for the given
     * view; a null view skips both that and, in the hidden case, the hiding itself.
     */
    public void handlekeyboard(View view) {
        if (!this.keyboardHidden) {
            showKeyboard();
            if (view != null) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } else if (view != null) {
            keyboardView.setVisibility(View.GONE);
            keyboardView.setEnabled(false);
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 102 carries the chosen text back; if data is null or the text is empty, the
        // exception is caught and the EditText keeps whatever it had.
        if (requestCode == 102) {
            try {
                EditorExtras.quoteText = data.getStringExtra(EditorExtras.textKey);
                this.nameEdit.setText(EditorExtras.quoteText);
                // Drops one leading space only; for example " नमस्ते" becomes "नमस्ते", while "
                // a" still keeps one space.
                if (this.nameEdit.getText().toString().substring(0, 1).equals(" ")) {
                    this.nameEdit.setText(this.nameEdit.getText().delete(0, 1));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A visible custom keyboard takes the first back press, so the exit dialog appears only on
        // a later press.
        if (keyboardView.getVisibility() == View.VISIBLE) {
            keyboardView.setVisibility(View.INVISIBLE);
            return;
        }
        new AlertDialog.Builder(this).setTitle("Important").setMessage("Do You Want To Exit Without Adding Text?").setPositiveButton("Yes", new QuitConfirmListener(this)).setNegativeButton("No", new QuitCancelListener(this)).show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The system keyboard is kept hidden and the window is not resized, since the custom
        // KeyboardView in the layout does the typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        setContentView(R.layout.addtextactivity);

        bannerAd = (AdView) findViewById(R.id.adView);

        bannerAd.setAdListener(new BannerAdListener(this));
        // The test device id makes AdMob serve test ads to that one device; other devices get
        // normal ads.
        bannerAd.loadAd(new AdRequest.Builder().addTestDevice("1CABE2DBDC8BD63F3D77C6E8452DE6BB").build());

        this.keyboardOneButton = (ImageView) findViewById(R.id.keyboard1);
        this.keyboardTwoButton = (ImageView) findViewById(R.id.keyboard2);
        this.applyButton = (ImageView) findViewById(R.id.apply_click);

        this.cancelButton = (ImageView) findViewById(R.id.cancle_click);
        this.skipView = (TextView) findViewById(R.id.apply_skip);
        this.skipView.setPaintFlags(this.skipView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        this.skipView.setText("Skip");
        loadFacebookAd();
        loadAdMobInterstitial();
        this.quotesView = (TextView) findViewById(R.id.apply_quotes);
        // Must be assigned before setupEditText and showKeyboard, which both read this field.
        keyboardView = (MyKeyboardView) findViewById(R.id.keyboardView);
        this.nameEdit = (EditText) findViewById(R.id.et_name);
        // Text passed through the static EditorExtras.quoteText is shown first; the "name1" and
        // "quotes" extras below can overwrite it.
        this.nameEdit.setText(EditorExtras.quoteText);
        this.nameEdit.requestFocus();
        try {
            // Empty text makes substring throw; the catch leaves the empty text as it is.
            if (this.nameEdit.getText().toString().substring(0, 1).equals(" ")) {
                this.nameEdit.setText(this.nameEdit.getText().delete(0, 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        setupEditText();

        this.fontRecycler = (RecyclerView) findViewById(R.id.horizontal_recycler_view);

        Bundle extras = getIntent().getExtras();
        // "name1" marks editing existing text: it sets the text, the text colour and the tag to
        // send back.
        if (extras != null && extras.containsKey("name1")) {
            String name1 = extras.getString("name1");
            this.textColor = extras.getInt("colorname");
            this.tagId = extras.getInt("getteg");
            this.nameEdit.setText(name1);
            if (this.nameEdit.getText().toString().substring(0, 1).equals(" ")) {
                this.nameEdit.setText(this.nameEdit.getText().delete(0, 1));
            }
            this.nameEdit.setTextColor(this.textColor);
        }
        // A quote picked on the quotes screens fills the text; their caller "qca" takes the answer
        // as -2 and passes it on.
        if (extras != null && extras.containsKey("quotes")) {
            this.nameEdit.setText(extras.getString("quotes"));
            if ("qca".equals(extras.getString("caller"))) {
                this.resultMode = 1;
            }
        }


        LineColorPicker colorPicker = (LineColorPicker) findViewById(R.id.picker);
        int[] colorInts = new int[this.colorHexes.length];
        for (int i = 0; i < colorInts.length; i++) {
            // Hex strings become ARGB ints in the same order as colorHexes, so the picker's
            // positions match the array.
            colorInts[i] = Color.parseColor(this.colorHexes[i]);
        }
        colorPicker.setColors(colorInts);
        colorPicker.setSelectedColor(colorInts[0]);
        colorPicker.setOnColorChangedListener(new ColorChangedListener(this));
        TextView previewView = (TextView) findViewById(R.id.tv_preview);

        // Runs after keyboardView is found and after setupEditText, so the listeners and the
        // keyboard act on the same view.
        showKeyboard();

        this.keyboardOneButton.setOnClickListener(new KeyboardOneClickListener(this));
        this.keyboardTwoButton.setOnClickListener(new KeyboardTwoClickListener(this));
        this.skipView.setOnClickListener(new SkipClickListener(this));
        this.quotesView.setOnClickListener(new QuotesClickListener(this));
        // Apply and Cancel both route through this activity's onClick, which tells them apart by
        // view id.
        this.applyButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        this.nameEdit.setOnTouchListener(new EditTextTouchListener(this));
        // The Hindi font set is loaded by default; setupEnglishFonts swaps in the English set on
        // the same recycler.
        setupHindiFonts();
    }

    /**
     * Every tap on the EditText toggles the custom keyboard through handlekeyboard.
     */
    class KeyboardClickListener implements View.OnClickListener {
        public KeyboardClickListener(MyKeyboardView myKeyboardView) {
        }

        @Override
        public void onClick(View view) {
            Activity_AddTextactivity.this.handlekeyboard(view);
        }
    }

    /**
     * On finger-up it toggles the custom keyboard through handlekeyboard and works out the text
     * offset under the touch point, adding the EditText's scroll so the point is measured in
     * layout coordinates.
     */
    class EditTextTouchListener implements View.OnTouchListener {

        public final Activity_AddTextactivity activity;

        public EditTextTouchListener(Activity_AddTextactivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning false lets the EditText still handle the touch itself.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Activity_AddTextactivity.this.handlekeyboard(v);
                Layout layout = ((EditText) v).getLayout();
                float x = event.getX() + ((float) this.activity.nameEdit.getScrollX());
                int line = layout.getLineForVertical((int) (event.getY() + ((float) this.activity.nameEdit.getScrollY())));
                layout.getOffsetForHorizontal(line, x);
            }
            return false;
        }
    }

    @Override
    public void onDestroy() {
        // The Facebook ad may never have been built if onCreate failed early, so it is checked
        // before destroy.
        if (this.facebookInterstitial != null) {
            this.facebookInterstitial.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.apply_click) {
            // The Facebook ad is tried first and AdMob second; if neither is ready, the text is
            // submitted at once without an ad. Each ad listener is given this view.
            if (this.facebookInterstitial.isAdLoaded()) {
                this.facebookInterstitial.setAdListener(new FacebookInterstitialListener(this, view));
                this.facebookInterstitial.show();
            } else if (this.adMobInterstitial.isLoaded()) {
                this.adMobInterstitial.setAdListener(new AdMobInterstitialListener(this, view));
                this.adMobInterstitial.show();
            } else {
                submitText(view);
            }
        } else if (view.getId() == R.id.cancle_click) {
            onBackPressed();
        }
    }

    public final void submitText(View view) {
        // Empty text gives a toast and no result, so the screen stays open.
        if (this.nameEdit.getText().toString().equals("")) {
            Toast.makeText(this, "Please Enter Text", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(EditorExtras.textKey, this.nameEdit.getText().toString());
        intent.putExtra(EditorExtras.textColorKey, this.nameEdit.getCurrentTextColor());
        // The sticker id is sent once; clearing the flag stops a later submit from sending it
        // again.
        if (this.stickerPending) {
            this.stickerPending = false;
            intent.putExtra("STICKERID", this.stickerId);
        }
        if (this.fontPath != null) {
            intent.putExtra(EditorExtras.fontKey, this.fontPath);
        }
        intent.putExtra("tagedit", this.tagId);

        // Clearing the shared quote means the next launch of this screen starts with empty text,
        // unless extras fill it.
        EditorExtras.quoteText = "";
        // For the "qca" caller the screen finishes with code -2 and skips hiding the soft input.
        if (this.resultMode == 1) {
            setResult(-2, intent);
            finish();
            return;
        }
        this.resultMode = 0;
        // -1 is Activity.RESULT_OK.
        setResult(-1, intent);
        if (view != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        finish();
    }


    public void hideKeyboard() {
        keyboardView.setVisibility(View.GONE);
        keyboardView.setEnabled(false);
    }

    /**
     * Gaining focus sends IME_ACTION_DONE to the EditText and then toggles the custom keyboard;
     * losing focus always hides it.
     */
    class FocusChangeListener implements View.OnFocusChangeListener {
        public FocusChangeListener(MyKeyboardView myKeyboardView) {
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                Activity_AddTextactivity.this.nameEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
                Activity_AddTextactivity.this.handlekeyboard(view);
                return;
            }
            Activity_AddTextactivity.this.hideKeyboard();
        }
    }

    public void setupHindiFonts() {
        try {
            loadFontAssets("applyfont/hindi");
            // A single sideways row of previews.
            this.fontRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            // fontLabels is passed rather than assetPaths because createFromAsset needs paths
            // relative to the assets folder; the sample text shows the letters in each font.
            this.fontAdapter = new FontAdapter(this.fontLabels, "कखग");

            this.fontRecycler.setAdapter(this.fontAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads an AdMob interstitial with the unit id from resources; onClick shows it only when
     * isLoaded is true.
     */
    public void loadAdMobInterstitial() {
        this.adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        this.adMobInterstitial.setAdUnitId(getString(R.string.interstitial_ads));
        AdRequest adRequest = new AdRequest.Builder().build();
        this.adMobInterstitial.loadAd(adRequest);
    }

    /**
     * Same steps as setupHindiFonts, but with the English asset folder and a Latin sample.
     */
    public void setupEnglishFonts() {
        try {
            loadFontAssets("applyfont/english");
            this.fontRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            this.fontAdapter = new FontAdapter(this.fontLabels, "ABC");
            this.fontRecycler.setAdapter(this.fontAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadFontAssets(String folder) {
        // Both lists are cleared first, so a second call replaces the font set instead of adding
        // to it.
        this.fontLabels.clear();
        this.assetPaths.clear();
        String[] fontFiles = null;
        try {
            fontFiles = getAssets().list(folder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < fontFiles.length; i++) {
            this.assetPaths.add("assets://" + folder + "/" + fontFiles[i]);
            this.fontLabels.add(folder + "/" + fontFiles[i]);
        }
    }

    /**
     * Turns key events from the custom KeyboardView into edits of the given EditText; the swipe,
     * press and release callbacks do nothing.
     */
    public class KeyboardActionListener implements KeyboardView.OnKeyboardActionListener {
        public Activity activity;
        public EditText editText;
        public MyKeyboardView keyboardView;

        public KeyboardActionListener(Activity activity, EditText editText, MyKeyboardView keyboardView) {
            this.activity = activity;
            this.editText = editText;
            this.keyboardView = keyboardView;
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void onText(CharSequence charSequence) {
            // Inserts the sequence at the selection end by rebuilding the whole string, then
            // places the cursor one character past the old end; for "ab" with the cursor at 1,
            // onText("xy") gives "axyb" with the cursor at 2.
            int selectionEnd = this.editText.getSelectionEnd();
            String before = this.editText.getText().toString().substring(0, selectionEnd);
            String after = this.editText.getText().toString().substring(selectionEnd);
            this.editText.setText(new StringBuilder().append(before).append(charSequence).append(after).toString());
            this.editText.setSelection(selectionEnd + 1);
        }

        @Override
        public void swipeUp() {
        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // The three conjunct keys insert at the selection start, while onText inserts at the
            // selection end.
            Activity_AddTextactivity.this.editableText = this.editText.getText();
            Activity_AddTextactivity.this.cursorPosition = this.editText.getSelectionStart();
            // Custom codes: -109/-108 switch layouts, -3..-1 insert conjunct letters
            if (primaryCode == -109) {
                this.keyboardView.setKeyboard(new Keyboard(this.activity, R.xml.keyboard_hin1));
            } else if (primaryCode == -108) {
                this.keyboardView.setKeyboard(new Keyboard(this.activity, R.xml.keyboard_hin2));
            } else if (primaryCode == -3) {
                Activity_AddTextactivity.this.editableText.insert(Activity_AddTextactivity.this.cursorPosition, "ज्ञ");
            } else if (primaryCode == -2) {
                Activity_AddTextactivity.this.editableText.insert(Activity_AddTextactivity.this.cursorPosition, "त्र");
            } else if (primaryCode == -1) {
                Activity_AddTextactivity.this.editableText.insert(Activity_AddTextactivity.this.cursorPosition, "क्ष");
            } else if (primaryCode == KeyEvent.KEYCODE_ENTER || primaryCode == KeyEvent.KEYCODE_DEL) {
                long now = System.currentTimeMillis();
                // Only a down event is sent.
                this.activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, primaryCode, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
            }
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }
    }


}
