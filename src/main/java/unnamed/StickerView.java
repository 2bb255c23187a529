/*
 * Draws one bitmap through a matrix and changes that matrix by touch. The bitmap is fitted once
 * both it and a view size exist, through setBitmap or onSizeChanged. A down picks the mode: the
 * delete handle calls the listener, the scale handle saves the start state, and a hit on the
 * bitmap starts a drag and may ask the listener to put this sticker in edit. Moves then translate
 * the matrix, or rebuild scale and rotation from the saved state; up or cancel ends the mode.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

/**
 * A picture sticker drawn through {@link #matrix}. The editor lays it over the whole editor, so it
 * only takes touches that land on its bitmap or, in edit mode, on its two handles: delete at the
 * top-left corner and scale/rotate at the bottom-right corner.
 */
public class StickerView extends View {
    public static final int MODE_NONE = 0;
    public static final int MODE_DRAG = 1;
    public static final int MODE_SCALE_ROTATE = 2;

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);
    }

    public Bitmap bitmap;
    public Matrix matrix = new Matrix();
    /**
     * Decides whether the frame and handles are drawn and whether the handles take touches; out of
     * edit, only a touch on the bitmap itself is taken.
     */
    public boolean inEdit;
    public boolean placed;
    public OperationListener operationListener;

    public float density;
    /**
     * Holds 14 dp in pixels, e.g. 42 px at density 3; it sizes the handle circles and sets the
     * smallest diagonal allowed.
     */
    public float handleRadius;
    public Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint letterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public int mode = MODE_NONE;
    public float lastX, lastY;
    /**
     * The matrix, pivot, distance and angle are saved at the down on the scale handle; every move
     * starts again from them, so rounding does not build up.
     */
    public Matrix startMatrix = new Matrix();
    public float centreX, centreY;
    public float startDistance;
    public double startAngle;

    public StickerView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        handleRadius = 14 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(1.5f * density);
        framePaint.setColor(Color.WHITE);
        deletePaint.setColor(Color.parseColor("#E53935"));
        scalePaint.setColor(Color.parseColor("#43A047"));
        letterPaint.setColor(Color.WHITE);
        letterPaint.setTextSize(14 * density);
        letterPaint.setTextAlign(Paint.Align.CENTER);
        letterPaint.setFakeBoldText(true);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Clearing placed makes a new bitmap get fitted afresh even when the view already has a
        // size; if it has no size yet, onSizeChanged fits it later.
        placed = false;
        placeBitmap();
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        placeBitmap();
    }

    /**
     * Centres the bitmap, scaled so its longer side is half the view's shorter side. Runs once per
     * bitmap, as soon as the view has a size.
     */
    public void placeBitmap() {
        if (placed || bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // For example, a 1080×1920 view and a 400×200 bitmap give scale = 1080 / 2 / 400 = 1.35,
        // so the bitmap is drawn 540×270 at (270, 825).
        float scale = Math.min(getWidth(), getHeight()) / 2f / Math.max(bitmap.getWidth(), bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
        placed = true;
    }

    /**
     * The bitmap's corners on the view, clockwise from top-left: x0, y0, ... x3, y3.
     */
    public float[] mappedCorners() {
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        // Needs a non-null bitmap; mapPoints rewrites the array in place with view coordinates, so
        // after a turn c[0],c[1] need not be the top-left point on screen.
        float[] points = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (!inEdit) {
            return;
        }
        float[] c = mappedCorners();
        Path frame = new Path();
        frame.moveTo(c[0], c[1]);
        frame.lineTo(c[2], c[3]);
        frame.lineTo(c[4], c[5]);
        frame.lineTo(c[6], c[7]);
        frame.close();
        canvas.drawPath(frame, framePaint);
        drawHandle(canvas, c[0], c[1], deletePaint, "X");
        drawHandle(canvas, c[4], c[5], scalePaint, "S");
    }

    public void drawHandle(Canvas canvas, float x, float y, Paint paint, String letter) {
        canvas.drawCircle(x, y, handleRadius, paint);
        // Baseline lowered by half the glyph height so the letter sits in the middle.
        float baseline = y - (letterPaint.ascent() + letterPaint.descent()) / 2f;
        canvas.drawText(letter, x, baseline, letterPaint);
    }

    public boolean isOnPoint(float x, float y, float pointX, float pointY) {
        // A touch counts as on a handle within 1.3 handle radii, e.g. 54.6 px at density 3, which
        // is a little larger than the drawn circle.
        return Math.hypot(x - pointX, y - pointY) <= handleRadius * 1.3f;
    }

    public boolean isInBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        // The touch is mapped back into bitmap pixels, so testing it against the plain rectangle
        // takes any scale and rotation into account.
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= bitmap.getWidth() && point[1] >= 0 && point[1] <= bitmap.getHeight();
    }

    /**
     * Returns false for a down that misses the bitmap and the handles, so the views below get it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = mappedCorners();
                // Delete is tested before the scale handle and the bitmap, so a touch near the
                // top-left corner deletes the sticker instead of dragging it.
                if (inEdit && isOnPoint(x, y, c[0], c[1])) {
                    mode = MODE_NONE;
                    if (operationListener != null) {
                        operationListener.onDeleteClick();
                    }
                    return true;
                }
                if (inEdit && isOnPoint(x, y, c[4], c[5])) {
                    mode = MODE_SCALE_ROTATE;
                    startMatrix.set(matrix);
                    // The midpoint of the diagonal is the bitmap's centre on screen; the start
                    // distance is kept at 1 px or more, so the scale ratio never divides by zero.
                    centreX = (c[0] + c[4]) / 2f;
                    centreY = (c[1] + c[5]) / 2f;
                    startDistance = Math.max((float) Math.hypot(x - centreX, y - centreY), 1f);
                    startAngle = Math.toDegrees(Math.atan2(y - centreY, x - centreX));
                    return true;
                }
                if (isInBitmap(x, y)) {
                    // inEdit is not set here but left to the listener, and the drag starts whether
                    // or not the sticker was in edit.
                    if (!inEdit && operationListener != null) {
                        operationListener.onEdit(this);
                    }
                    mode = MODE_DRAG;
                    lastX = x;
                    lastY = y;
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                } else if (mode == MODE_SCALE_ROTATE) {
                    scaleAndRotate(x, y);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                return true;
            default:
                return true;
        }
    }

    /**
     * Sets the matrix to the one at the down, scaled by the distance ratio and turned by the angle
     * swept around the bitmap's centre. The diagonal is kept at least four handle radii long.
     */
    public void scaleAndRotate(float x, float y) {
        // For example, a touch that started 100 px from the centre and is now 150 px away gives a
        // scale of 1.5; swinging from 0° to 90° turns the sticker 90° clockwise, since view y
        // grows downward.
        float scale = (float) Math.hypot(x - centreX, y - centreY) / startDistance;
        float[] diagonal = {0, 0, bitmap.getWidth(), bitmap.getHeight()};
        startMatrix.mapPoints(diagonal);
        float startDiagonal = (float) Math.hypot(diagonal[2] - diagonal[0], diagonal[3] - diagonal[1]);
        // For example, at density 3 the smallest diagonal is 168 px, so a 300 px starting diagonal
        // cannot shrink below a scale of 0.56.
        float minDiagonal = 4 * handleRadius;
        if (startDiagonal * scale < minDiagonal) {
            scale = minDiagonal / startDiagonal;
        }
        double angle = Math.toDegrees(Math.atan2(y - centreY, x - centreX));
        // Starting from startMatrix makes the result depend only on the current point, not on the
        // moves before it.
        matrix.set(startMatrix);
        matrix.postScale(scale, scale, centreX, centreY);
        matrix.postRotate((float) (angle - startAngle), centreX, centreY);
    }
}
