package com.renlato.nature.Photo.editor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.renlato.nature.Photo.editor.activity.CutPhoto;

/**
 * The magnifier over the cut-out screen: while a finger edits the DrawingView, a circle in the
 * corner shows the spot being edited twice as large, over CutPhoto.bgCircleBit where it is cut.
 */
public class ShaderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final Path circle = new Path();
    private Bitmap bitmap;
    private float x, y;

    public ShaderView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(Color.RED);
    }

    /**
     * Shows the bitmap around its pixel (x, y); a null bitmap hides the magnifier.
     */
    public void setSpot(Bitmap bitmap, float x, float y) {
        this.bitmap = bitmap;
        this.x = x;
        this.y = y;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        float r = Math.min(getWidth(), getHeight()) / 4f;
        RectF bounds = new RectF(r / 8, r / 8, r * 2.125f, r * 2.125f);
        canvas.drawBitmap(CutPhoto.bgCircleBit, null, bounds, null);
        canvas.save();
        circle.reset();
        circle.addCircle(bounds.centerX(), bounds.centerY(), r, Path.Direction.CW);
        canvas.clipPath(circle);
        matrix.setScale(2, 2);
        matrix.postTranslate(bounds.centerX() - x * 2, bounds.centerY() - y * 2);
        canvas.drawBitmap(bitmap, matrix, null);
        canvas.restore();
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), r, paint);
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), 3, paint);
    }
}
