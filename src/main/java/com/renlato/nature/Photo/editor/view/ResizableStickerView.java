/*
 * Draws one bitmap in a RelativeLayout and turns single-finger touches into moving, resizing or
 * turning the view itself, reporting each phase to a TouchEventListener. setCutComponentInfo must
 * come before the first draw, because onDraw reads the bitmap it sets. A listener must be set
 * before any touch, because each reported event calls it. Finger positions are taken in the
 * parent's coordinates, so the view's own movement and rotation don't bend the math. The mode is
 * chosen once, at touch down, from where the finger lands.
 */
package com.renlato.nature.Photo.editor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.renlato.nature.Photo.editor.model.ComponentInfo;

/**
 * The cut-out on the editor: its bitmap, fitted inside a frame a handle's radius in from the
 * view's edges. A drag moves it, the handle at the bottom-right corner resizes it about its
 * centre and the one at the top-right corner turns it. While selected it shows its border and
 * handles.
 */
public class ResizableStickerView extends RelativeLayout {

    /**
     * report picks one triple by the mode chosen at touch down: onScale* for the bottom-right
     * handle, onRotate* for the top-right one and onTouch* for a drag.
     */
    public interface TouchEventListener {
        void onTouchDown(View v);

        void onTouchUp(View v);

        void onTouchMove(View v);

        void onEdit(View v, Uri imageUri);

        void onDelete();

        void onScaleUp(View v);

        void onScaleDown(View v);

        void onScaleMove(View v);

        void onRotateUp(View v);

        void onRotateDown(View v);

        void onRotateMove(View v);
    }

    private static final int MOVE = 0, SCALE = 1, ROTATE = 2;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 12 dp in pixels. It is the handle's radius, the frame's inset, and, times 4, the shortest
     * side a resize allows.
     */
    private final int handle;
    private Bitmap bitmap;
    private TouchEventListener listener;
    private boolean borderVisible;
    /**
     * While this is still 0, any resize snaps to the smallest size, because min(0, scale) is 0 and
     * the lower bound wins. So optimizeScreen must come before a resize.
     */
    private float maxSize;
    /**
     * While these are 0, a drag pins the centre at the parent's origin.
     */
    private int mainWidth, mainHeight;
    private int mode;
    // At the touch down, in the parent's coordinates: the finger, the view's position and centre.
    private float downX, downY, downViewX, downViewY, centerX, centerY, downRotation;
    private int downWidth, downHeight;

    public ResizableStickerView(Context context) {
        super(context);
        setWillNotDraw(false);
        handle = Math.round(12 * getResources().getDisplayMetrics().density);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
    }

    /**
     * Resizing stops at the screen's larger side.
     */
    public void optimizeScreen(float screenWidth, float screenHeight) {
        maxSize = Math.max(screenWidth, screenHeight);
    }

    /**
     * A drag keeps the centre inside the main layout of this size.
     */
    public void setMainLayoutWH(int width, int height) {
        mainWidth = width;
        mainHeight = height;
    }

    public void setCutComponentInfo(ComponentInfo componentInfo) {
        setLayoutParams(new RelativeLayout.LayoutParams(componentInfo.getWIDTH(), componentInfo.getHEIGHT()));
        setX(componentInfo.getPOS_X());
        setY(componentInfo.getPOS_Y());
        setRotation(componentInfo.getROTATION());
        bitmap = componentInfo.getBITMAP();
        // Taken here as 0 to 255, while setAlphaProg takes percent; 50 percent there gives 50 *
        // 255 / 100 = 127.
        paint.setAlpha(componentInfo.getSTC_OPACITY());
    }

    public void setOnTouchCallbackListener(TouchEventListener listener) {
        this.listener = listener;
    }

    public void setBorderVisibility(boolean visible) {
        borderVisible = visible;
        invalidate();
    }

    public boolean getBorderVisbilty() {
        return borderVisible;
    }

    public void setStickerFilter(ColorMatrixColorFilter filter) {
        paint.setColorFilter(filter);
        invalidate();
    }

    /**
     * Opacity in percent.
     */
    public void setAlphaProg(int progress) {
        paint.setAlpha(progress * 255 / 100);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The inset of one handle's radius keeps the corner circles, centred on the frame's
        // corners, fully inside the view.
        RectF frame = new RectF(handle, handle, getWidth() - handle, getHeight() - handle);
        Matrix fit = new Matrix();
        fit.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), frame, Matrix.ScaleToFit.CENTER);
        canvas.drawBitmap(bitmap, fit, paint);
        if (borderVisible) {
            borderPaint.setColor(Color.WHITE);
            canvas.drawRect(frame, borderPaint);
            borderPaint.setColor(Color.BLUE);
            canvas.drawCircle(frame.right, frame.bottom, handle, borderPaint);
            borderPaint.setColor(Color.GREEN);
            canvas.drawCircle(frame.right, frame.top, handle, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw screen position minus the parent's screen position gives parent coordinates. These
        // do not move or turn with this view, so the deltas stay steady while it changes under the
        // finger.
        int[] parent = new int[2];
        ((View) getParent()).getLocationOnScreen(parent);
        float x = event.getRawX() - parent[0], y = event.getRawY() - parent[1];
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            float right = getWidth() - handle;
            // event.getX is in the view's own unrotated space, so the hit test follows the drawn
            // handles at any angle. Bottom-right is tested first, so where the two handle circles
            // overlap, resizing wins.
            mode = Math.hypot(event.getX() - right, event.getY() - (getHeight() - handle)) <= handle ? SCALE
                    : Math.hypot(event.getX() - right, event.getY() - handle) <= handle ? ROTATE : MOVE;
            downX = x;
            downY = y;
            downViewX = getX();
            downViewY = getY();
            downWidth = getWidth();
            downHeight = getHeight();
            // getX is the unrotated left edge and rotation pivots on the centre by default, so
            // this is the visual centre.
            centerX = downViewX + downWidth / 2f;
            centerY = downViewY + downHeight / 2f;
            downRotation = getRotation();
            setBorderVisibility(true);
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (mode == MOVE) {
                // The centre is clamped to the main layout, not the edges. With mainWidth 1080 and
                // width 200, a centre dragged to 1200 clamps to 1080, so x is 980 and half the
                // view hangs outside.
                setX(Math.max(0, Math.min(mainWidth, centerX + x - downX)) - downWidth / 2f);
                setY(Math.max(0, Math.min(mainHeight, centerY + y - downY)) - downHeight / 2f);
            } else if (mode == SCALE) {
                // The ratio of the finger's distance from the centre now to its distance at touch
                // down. From 100 px to 150 px, a 200 x 100 view at touch down becomes 300 x 150.
                float scale = (float) (Math.hypot(x - centerX, y - centerY) / Math.hypot(downX - centerX, downY - centerY));
                // The shorter side stays at least 4 handles and the longer side at most maxSize.
                // With a 36 px handle, a 400 x 300 view at touch down and maxSize 1920, the scale
                // stays between 0.48 and 4.8.
                scale = Math.max(4f * handle / Math.min(downWidth, downHeight),
                        Math.min(maxSize / Math.max(downWidth, downHeight), scale));
                getLayoutParams().width = Math.round(downWidth * scale);
                getLayoutParams().height = Math.round(downHeight * scale);
                // Position is recomputed from the new size so the centre stays put; requestLayout
                // applies the size because the layout params were changed in place.
                setX(centerX - getLayoutParams().width / 2f);
                setY(centerY - getLayoutParams().height / 2f);
                requestLayout();
            } else {
                // Adds the angle the finger has swept around the centre since touch down. A finger
                // moving from directly right of the centre to directly below it adds 90 degrees
                // clockwise, since y grows downward.
                setRotation(downRotation + (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX)
                        - Math.atan2(downY - centerY, downX - centerX)));
            }
        } else if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            // Other actions, such as extra fingers going down or up, are consumed and not
            // reported.
            return true;
        }
        report(action);
        return true;
    }

    private void report(int action) {
        // ACTION_CANCEL falls to the last branch of each mode, so it is reported as that mode's
        // up.
        boolean down = action == MotionEvent.ACTION_DOWN, move = action == MotionEvent.ACTION_MOVE;
        if (mode == SCALE) {
            if (down) {
                listener.onScaleDown(this);
            } else if (move) {
                listener.onScaleMove(this);
            } else {
                listener.onScaleUp(this);
            }
        } else if (mode == ROTATE) {
            if (down) {
                listener.onRotateDown(this);
            } else if (move) {
                listener.onRotateMove(this);
            } else {
                listener.onRotateUp(this);
            }
        } else if (down) {
            listener.onTouchDown(this);
        } else if (move) {
            listener.onTouchMove(this);
        } else {
            listener.onTouchUp(this);
        }
    }
}
