package com.renlato.nature.Photo.editor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.renlato.nature.Photo.editor.listioner.TouchCallback;
import com.renlato.nature.Photo.editor.view.ShaderView;

import java.util.ArrayList;

/**
 * The cut-out canvas: shows the image with what was cut away transparent, and cuts by touch in
 * mode 1 (eraser), 2 (auto select) and 3 (extract) while touch clear is on. Mode 0 takes no edits
 * (a MultiTouchListener moves and zooms the view); mode 5 is CutPhoto's hidden helper.
 * The cut is a mask kept apart from the image, so setImageBitmap swaps the image and keeps the
 * cut; each edit is a step of the mask that can be undone and redone.
 */
public class DrawingView extends View {
    public int X, Y;
    public TouchCallback touchCallback;
    private Bitmap image, mask, result;
    private Canvas maskCanvas;
    private final ArrayList<Bitmap> steps = new ArrayList<>();
    private int step, fillStep = -1, fillX, fillY;
    // The defaults match CutPhoto's sliders: radius 18 + 10, threshold 20 + 10
    private int mode, radius = 28, offset, threshold = 30;
    private boolean touchClear, insideCut = true, rectBrush;
    private ShaderView shaderView;
    private Path path;
    private float lastX, lastY;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint maskPaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();

    public DrawingView(Context context) {
        this(context, null);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2);
        linePaint.setColor(Color.RED);
    }

    /**
     * The first image sets the working size; later ones are scaled to it and keep the cut.
     */
    public void setImageBitmap(Bitmap bitmap) {
        if (mask == null) {
            mask = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            mask.eraseColor(Color.BLACK);
            maskCanvas = new Canvas(mask);
            steps.add(mask.copy(Bitmap.Config.ARGB_8888, false));
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
        image = Bitmap.createScaledBitmap(bitmap, mask.getWidth(), mask.getHeight(), true);
        update();
    }

    public void setMODE(int mode) {
        this.mode = mode;
    }

    public void enableTouchClear(boolean enable) {
        touchClear = enable;
    }

    /**
     * On: extract clears what lies outside the drawn path; off: what lies inside it.
     */
    public void enableInsideCut(boolean enable) {
        insideCut = enable;
    }

    public void enableRectBrush(boolean enable) {
        rectBrush = enable;
    }

    public boolean isRectBrushEnable() {
        return rectBrush;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    /**
     * The eraser and extract work this many pixels above the finger.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    /**
     * Redoes the last auto select with the threshold now set, while it is the step shown.
     */
    public void updateThreshHold() {
        if (fillStep == step) {
            setMask(steps.get(step - 1));
            fill();
            steps.set(step, mask.copy(Bitmap.Config.ARGB_8888, false));
            update();
        }
    }

    public void setShaderView(ShaderView shaderView) {
        this.shaderView = shaderView;
    }

    public void undoChange() {
        if (step > 0) {
            setMask(steps.get(--step));
            update();
        }
    }

    public void redoChange() {
        if (step < steps.size() - 1) {
            setMask(steps.get(++step));
            update();
        }
    }

    /**
     * The image with its cut-away pixels transparent.
     */
    public Bitmap getFinalBitmap() {
        return result.copy(Bitmap.Config.ARGB_8888, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchClear || image == null || mode < 1 || mode > 3) {
            return false;
        }
        // The edit point in image pixels
        float[] point = {event.getX(), event.getY() - (mode == 2 ? 0 : offset)};
        Matrix inverse = new Matrix();
        fit().invert(inverse);
        inverse.mapPoints(point);
        float x = point[0], y = point[1];
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            if (touchCallback != null) {
                touchCallback.toTouchEvent();
            }
            path = new Path();
            path.moveTo(x, y);
            lastX = x;
            lastY = y;
        } else if (path != null) {
            path.lineTo(x, y);
        }
        if (path == null) {
            return true;
        }
        if (mode == 1) {
            erase(x, y);
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (touchCallback != null) {
                touchCallback.toTouchUpEvent();
            }
            if (mode == 2) {
                fillX = (int) x;
                fillY = (int) y;
                fill();
            } else if (mode == 3) {
                path.setFillType(insideCut ? Path.FillType.INVERSE_WINDING : Path.FillType.WINDING);
                maskCanvas.drawPath(path, clearPaint);
            }
            while (steps.size() > step + 1) {
                steps.remove(steps.size() - 1);
            }
            steps.add(mask.copy(Bitmap.Config.ARGB_8888, false));
            step++;
            fillStep = mode == 2 ? step : -1;
            path = null;
        }
        update();
        if (shaderView != null) {
            shaderView.setSpot(path == null ? null : result, x, y);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image == null) {
            return;
        }
        canvas.concat(fit());
        canvas.drawBitmap(result, 0, 0, null);
        if (path != null && mode == 3) {
            canvas.drawPath(path, linePaint);
        } else if (path != null && mode == 1 && rectBrush) {
            canvas.drawRect(lastX - radius, lastY - radius, lastX + radius, lastY + radius, linePaint);
        } else if (path != null && mode == 1) {
            canvas.drawCircle(lastX, lastY, radius, linePaint);
        }
    }

    // Maps the image into the view, fitted and centred
    private Matrix fit() {
        float scale = Math.min((float) getWidth() / image.getWidth(), (float) getHeight() / image.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - image.getWidth() * scale) / 2, (getHeight() - image.getHeight() * scale) / 2);
        return matrix;
    }

    private void setMask(Bitmap bitmap) {
        mask = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        maskCanvas = new Canvas(mask);
    }

    private void update() {
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(image, 0, 0, null);
        canvas.drawBitmap(mask, 0, 0, maskPaint);
        invalidate();
    }

    // Clears the brush along the way from the last point to (x, y)
    private void erase(float x, float y) {
        int n = (int) (Math.hypot(x - lastX, y - lastY) / Math.max(1, radius / 2)) + 1;
        for (int i = 1; i <= n; i++) {
            float cx = lastX + (x - lastX) * i / n, cy = lastY + (y - lastY) * i / n;
            if (rectBrush) {
                maskCanvas.drawRect(cx - radius, cy - radius, cx + radius, cy + radius, clearPaint);
            } else {
                maskCanvas.drawCircle(cx, cy, radius, clearPaint);
            }
        }
        lastX = x;
        lastY = y;
    }

    // Clears the region around (fillX, fillY) whose colour is within the threshold of that pixel's
    private void fill() {
        int w = image.getWidth(), h = image.getHeight();
        if (fillX < 0 || fillY < 0 || fillX >= w || fillY >= h) {
            return;
        }
        int[] colors = new int[w * h], alphas = new int[w * h], stack = new int[w * h];
        boolean[] seen = new boolean[w * h];
        image.getPixels(colors, 0, w, 0, 0, w, h);
        mask.getPixels(alphas, 0, w, 0, 0, w, h);
        int seed = colors[fillY * w + fillX], n = 0;
        stack[n++] = fillY * w + fillX;
        seen[fillY * w + fillX] = true;
        while (n > 0) {
            int i = stack[--n];
            alphas[i] = 0;
            for (int j : new int[]{i % w > 0 ? i - 1 : i, i % w < w - 1 ? i + 1 : i, i - w, i + w}) {
                if (j >= 0 && j < w * h && !seen[j] && near(colors[j], seed)) {
                    seen[j] = true;
                    stack[n++] = j;
                }
            }
        }
        mask.setPixels(alphas, 0, w, 0, 0, w, h);
    }

    private boolean near(int a, int b) {
        int dr = Color.red(a) - Color.red(b), dg = Color.green(a) - Color.green(b);
        int db = Color.blue(a) - Color.blue(b), da = Color.alpha(a) - Color.alpha(b);
        return dr * dr + dg * dg + db * db + da * da <= threshold * threshold;
    }
}
