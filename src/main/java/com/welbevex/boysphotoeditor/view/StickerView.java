/*
 * Draws one movable sticker: a bitmap drawn through a single Matrix, with dragging, scaling and
 * rotating all posted onto that matrix. The bitmap is centred and shrunk to fit once the view's
 * size is known. The frame and handles are drawn at the matrix-mapped corners. Through
 * StickerEventListener the host is told when the delete handle is hit and when the sticker is
 * touched, so it can choose which sticker is in edit mode and which one sits on top.
 */
package com.welbevex.boysphotoeditor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/** A bitmap drawn through a matrix; in edit mode with a frame, delete (top-left) and scale/rotate (bottom-right) handles. */
public class StickerView extends View {

    public interface StickerEventListener {
        void removeSticker();
        void setEditingSticker(StickerView stickerView);
        void bringToFront(StickerView stickerView);
    }

    /**
     * Side of the square hit area around each handle and the diameter of its drawn circle, in
     * pixels.
     */
    private static final float HANDLE_SIZE = 48f;
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_SCALE_ROTATE = 2;

    private final Matrix matrix = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    /**
     * True once placeBitmap has run for the current bitmap, so later size changes keep the user's
     * transform instead of centring the bitmap again.
     */
    private boolean placed;
    private boolean inEdit;
    private StickerEventListener listener;
    private int mode = MODE_NONE;
    private float lastX;
    private float lastY;

    public StickerView(Context context) {
        super(context);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3f);
        framePaint.setColor(Color.WHITE);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(4f);
        markPaint.setColor(Color.WHITE);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        // Before the first layout the size is zero, so placing waits for onSizeChanged.
        if (getWidth() > 0 && getHeight() > 0) {
            placeBitmap();
        }
        invalidate();
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(StickerEventListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!placed && w > 0 && h > 0) {
            placeBitmap();
        }
    }

    /** Centres the bitmap, scaling it down (never up) to fit the view. */
    private void placeBitmap() {
        if (bitmap == null) {
            return;
        }
        float bw = bitmap.getWidth();
        float bh = bitmap.getHeight();
        // Example: an 800 by 400 bitmap in a 400 by 300 view gives min(1, min(0.5, 0.75)) = 0.5, a
        // 400 by 200 image and an offset of (0, 50); a 100 by 100 bitmap keeps scale 1 and gets
        // offset (150, 100).
        float scale = Math.min(1f, Math.min(getWidth() / bw, getHeight() / bh));
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - bw * scale) / 2f, (getHeight() - bh * scale) / 2f);
        placed = true;
    }

    /** The transformed corners: top-left, top-right, bottom-right, bottom-left. */
    private float[] corners() {
        // Corners of the untransformed bitmap as x, y pairs; mapPoints moves them in place through
        // the matrix, so any rotation is included.
        float[] pts = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(pts);
        return pts;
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
        float[] p = corners();
        for (int i = 0; i < 8; i += 2) {
            // Joins each corner to the next one; the modulo wraps i = 6 back to point 0, which
            // closes the frame.
            canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], framePaint);
        }
        float r = HANDLE_SIZE / 2f;
        float m = r / 2.5f;
        handlePaint.setColor(0xFFE53935);
        canvas.drawCircle(p[0], p[1], r, handlePaint);
        canvas.drawLine(p[0] - m, p[1] - m, p[0] + m, p[1] + m, markPaint);
        canvas.drawLine(p[0] - m, p[1] + m, p[0] + m, p[1] - m, markPaint);
        handlePaint.setColor(0xFF1E88E5);
        canvas.drawCircle(p[4], p[5], r, handlePaint);
        canvas.drawCircle(p[4], p[5], m, markPaint);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] p = corners();
                // The delete handle is tested first, so where the two handles overlap on a very
                // small sticker, a press deletes.
                if (inEdit && onHandle(x, y, p[0], p[1])) {
                    if (listener != null) {
                        listener.removeSticker();
                    }
                    return true;
                }
                if (inEdit && onHandle(x, y, p[4], p[5])) {
                    mode = MODE_SCALE_ROTATE;
                } else if (insideBitmap(x, y)) {
                    if (listener != null) {
                        listener.setEditingSticker(this);
                        listener.bringToFront(this);
                    }
                    mode = MODE_DRAG;
                } else {
                    // Returning false on a press outside the bitmap lets the touch go to the views
                    // beneath, and this view gets no more events from that gesture.
                    return false;
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == MODE_SCALE_ROTATE) {
                    scaleAndRotate(x, y);
                } else {
                    return false;
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reports whether this view was handling the gesture, and resets the mode for the
                // next press.
                boolean active = mode != MODE_NONE;
                mode = MODE_NONE;
                return active;
            default:
                return mode != MODE_NONE;
        }
    }

    /** Scales and rotates about the bitmap's centre so the handle follows the finger. */
    private void scaleAndRotate(float x, float y) {
        float[] c = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        matrix.mapPoints(c);
        double before = Math.hypot(lastX - c[0], lastY - c[1]);
        double after = Math.hypot(x - c[0], y - c[1]);
        // Within 1 pixel of the centre the ratio and the angle are unstable, so that move is
        // skipped.
        if (before < 1 || after < 1) {
            return;
        }
        float scale = (float) (after / before);
        // Example: with the centre at (100, 100), a last point of (150, 100) and a new point of
        // (100, 200), the scale is 100 / 50 = 2 and the angle is 90 degrees. When atan2 wraps past
        // 180 degrees, the difference is 360 degrees off, which rotates to the same place.
        float degrees = (float) Math.toDegrees(Math.atan2(y - c[1], x - c[0]) - Math.atan2(lastY - c[1], lastX - c[0]));
        matrix.postScale(scale, scale, c[0], c[1]);
        matrix.postRotate(degrees, c[0], c[1]);
    }

    private static boolean onHandle(float x, float y, float cx, float cy) {
        float half = HANDLE_SIZE / 2f;
        // This is a square test, not a circle: the press counts when it is within 24 pixels of the
        // handle on both axes.
        return Math.abs(x - cx) <= half && Math.abs(y - cy) <= half;
    }

    private boolean insideBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        // A matrix scaled to zero cannot be inverted, and then the press counts as a miss.
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] pt = {x, y};
        // Mapping the touch back into bitmap coordinates tests the rotated shape itself rather
        // than its bounding box.
        inverse.mapPoints(pt);
        return pt[0] >= 0 && pt[0] < bitmap.getWidth() && pt[1] >= 0 && pt[1] < bitmap.getHeight();
    }
}
