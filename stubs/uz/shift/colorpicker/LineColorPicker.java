// Stand-in for the uz.shift.colorpicker library, written for this project.
package uz.shift.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * One row of equal colour cells; a tap selects a cell. The selected cell gets a white inner border
 * with a dark line inside it, so it shows on light colours too.
 */
public class LineColorPicker extends View {
    public int[] colors = new int[0];
    /**
     * Index into colors, or -1 when no colour is selected.
     */
    public int selectedIndex = -1;
    public OnColorChangedListener listener;
    public Paint cellPaint = new Paint();
    public Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float density;

    public LineColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        markPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * The selected colour stays selected if the new list has it.
     */
    public void setColors(int[] colors) {
        boolean hadSelection = selectedIndex >= 0;
        int selected = getColor();
        this.colors = colors.clone();
        selectedIndex = -1;
        if (hadSelection) {
            setSelectedColor(selected);
        }
        invalidate();
    }

    /**
     * Selects the first cell of that colour; a colour not in the list leaves nothing selected.
     */
    public void setSelectedColor(int color) {
        selectedIndex = -1;
        for (int i = 0; i < colors.length; i++) {
            if (colors[i] == color) {
                selectedIndex = i;
                break;
            }
        }
        invalidate();
    }

    /**
     * The selected colour, or 0 when nothing is selected.
     */
    public int getColor() {
        return selectedIndex >= 0 ? colors[selectedIndex] : 0;
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content gets a 40dp strip instead of the whole parent.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (40 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (colors.length == 0) {
            return;
        }
        float cellWidth = (float) getWidth() / colors.length;
        for (int i = 0; i < colors.length; i++) {
            cellPaint.setColor(colors[i]);
            canvas.drawRect(i * cellWidth, 0, (i + 1) * cellWidth, getHeight(), cellPaint);
        }
        if (selectedIndex >= 0) {
            float left = selectedIndex * cellWidth;
            float white = Math.min(3 * density, cellWidth / 4);
            markPaint.setStrokeWidth(white);
            markPaint.setColor(Color.WHITE);
            canvas.drawRect(left + white / 2, white / 2, left + cellWidth - white / 2, getHeight() - white / 2, markPaint);
            markPaint.setStrokeWidth(1);
            markPaint.setColor(Color.DKGRAY);
            canvas.drawRect(left + white, white, left + cellWidth - white, getHeight() - white, markPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (colors.length == 0) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();
            if (x >= 0 && x < getWidth() && y >= 0 && y < getHeight()) {
                int index = Math.min((int) (x * colors.length / getWidth()), colors.length - 1);
                selectedIndex = index;
                invalidate();
                if (listener != null) {
                    listener.onColorChanged(colors[index]);
                }
            }
        }
        return true;
    }
}
