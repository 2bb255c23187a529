package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dravirex.hinditextpic.Activities.Activity_AddTextactivity;
import com.dravirex.hinditextpic.Activities.Activity_EditPhotoactivity;
import com.dravirex.hinditextpic.R;


/**
 * A text overlay on the photo editor: the text, an outline and four corner handles (delete, edit,
 * rotate, scale). Dragging the overlay outside the handles moves it; a touch that stays within the
 * touch slop is a tap and runs the overlay's OnClickListener.
 */
public class TextStickerView extends RelativeLayout {
    /**
     * Smallest scale the scale handle allows, so the overlay can always be grabbed again.
     */
    public static final float MIN_SCALE = 0.3f;
    public static final float MAX_SCALE = 10f;

    public ImageView scaleButton, deleteButton, editButton, rotateButton;
    public View borderView;
    public EditText editText;

    public int touchSlop;
    public float downRawX, downRawY;
    public float startTranslationX, startTranslationY;
    public boolean dragging;

    public TextStickerView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.text_sticker_view, this, true);
        editText = findViewById(R.id.text_sticker_text);
        borderView = findViewById(R.id.text_sticker_border);
        deleteButton = findViewById(R.id.text_sticker_delete);
        editButton = findViewById(R.id.text_sticker_edit);
        rotateButton = findViewById(R.id.text_sticker_rotate);
        scaleButton = findViewById(R.id.text_sticker_scale);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A new overlay starts in the middle of the editor; dragging then moves it by translation.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        setLayoutParams(params);
        deleteButton.setOnClickListener(new DeleteClickListener());
        editButton.setOnClickListener(new EditClickListener());
        scaleButton.setOnTouchListener(new ScaleTouchListener());
        rotateButton.setOnTouchListener(new RotateTouchListener());
    }

    /**
     * Everything but a visible handle goes to this overlay, including the EditText, which the editor
     * makes neither focusable nor clickable.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        return !isOnHandle(event.getX(), event.getY());
    }

    public boolean isOnHandle(float x, float y) {
        View[] handles = {deleteButton, editButton, rotateButton, scaleButton};
        for (View handle : handles) {
            if (handle.getVisibility() == VISIBLE && x >= handle.getLeft() && x < handle.getRight()
                    && y >= handle.getTop() && y < handle.getBottom()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startTranslationX = getTranslationX();
                startTranslationY = getTranslationY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    setTranslationX(startTranslationX + dx);
                    setTranslationY(startTranslationY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    /**
     * The overlay's centre in screen coordinates. Scale and rotation pivot on the centre, so only
     * the layout position and the translation move it.
     */
    public float[] centreOnScreen() {
        int[] parentLocation = new int[2];
        View parent = (View) getParent();
        if (parent != null) {
            parent.getLocationOnScreen(parentLocation);
        }
        return new float[]{parentLocation[0] + getLeft() + getTranslationX() + getWidth() / 2f,
                parentLocation[1] + getTop() + getTranslationY() + getHeight() / 2f};
    }

    class DeleteClickListener implements OnClickListener {
        @Override
        public void onClick(View view) {
            ViewGroup parent = (ViewGroup) getParent();
            if (parent != null) {
                parent.removeView(TextStickerView.this);
            }
            Activity_EditPhotoactivity.textViews.remove(TextStickerView.this);
        }
    }

    class EditClickListener implements OnClickListener {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(getContext(), Activity_AddTextactivity.class);
            intent.putExtra("name1", editText.getText().toString());
            intent.putExtra("colorname", editText.getCurrentTextColor());
            int tag = (Integer) getTag();
            intent.putExtra("getteg", tag);
            ((Activity) getContext()).startActivityForResult(intent, 101);
        }
    }

    /**
     * Scales by the ratio of the finger's distance from the centre to its distance at the down.
     */
    class ScaleTouchListener implements OnTouchListener {
        public float startDistance;
        public float startScale;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            float[] centre = centreOnScreen();
            float distance = (float) Math.hypot(event.getRawX() - centre[0], event.getRawY() - centre[1]);
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                startDistance = Math.max(distance, 1f);
                startScale = getScaleX();
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                float scale = startScale * distance / startDistance;
                scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
                setScaleX(scale);
                setScaleY(scale);
            }
            return true;
        }
    }

    /**
     * Turns the overlay by the angle the finger has swept around the centre since the down.
     */
    class RotateTouchListener implements OnTouchListener {
        public double startAngle;
        public float startRotation;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            float[] centre = centreOnScreen();
            double angle = Math.toDegrees(Math.atan2(event.getRawY() - centre[1], event.getRawX() - centre[0]));
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                startAngle = angle;
                startRotation = getRotation();
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                // Kept in -180..180, as atan2 jumps by 360 when the finger crosses the left side.
                double rotation = (startRotation + angle - startAngle) % 360;
                if (rotation >= 180) {
                    rotation -= 360;
                } else if (rotation < -180) {
                    rotation += 360;
                }
                setRotation((float) rotation);
            }
            return true;
        }
    }
}
