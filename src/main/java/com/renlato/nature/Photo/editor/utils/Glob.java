/*
 * Stateless bitmap helpers for the editor: a fixed table of colour filters built once when the
 * class loads, sampled decoding from a content uri, cropping to the visible part of a bitmap, a
 * circular crop of a drawable, and the softening of cut edges through their alpha. No state is
 * kept between calls, so the methods work in any order.
 */
package com.renlato.nature.Photo.editor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class Glob {

    /**
     * The editor's colour filters; index 0 leaves colours as they are.
     */
    public static ColorMatrixColorFilter[] filterList = {
            filter(new ColorMatrix()),
            filter(saturation(0f)),
            filter(new ColorMatrix(new float[]{
                    0.393f, 0.769f, 0.189f, 0, 0,
                    0.349f, 0.686f, 0.168f, 0, 0,
                    0.272f, 0.534f, 0.131f, 0, 0,
                    0, 0, 0, 1, 0})),
            filter(new ColorMatrix(new float[]{
                    -1, 0, 0, 0, 255,
                    0, -1, 0, 0, 255,
                    0, 0, -1, 0, 255,
                    0, 0, 0, 1, 0})),
            filter(scale(1.2f, 1.05f, 0.85f)),
            filter(scale(0.85f, 1.0f, 1.2f)),
            filter(new ColorMatrix(new float[]{
                    1, 0, 0, 0, 40,
                    0, 1, 0, 0, 40,
                    0, 0, 1, 0, 40,
                    0, 0, 0, 1, 0})),
            filter(new ColorMatrix(new float[]{
                    1.5f, 0, 0, 0, -64,
                    0, 1.5f, 0, 0, -64,
                    0, 0, 1.5f, 0, -64,
                    0, 0, 0, 1, 0})),
            filter(saturation(1.8f)),
    };

    private static ColorMatrixColorFilter filter(ColorMatrix matrix) {
        return new ColorMatrixColorFilter(matrix);
    }

    /**
     * A value of 0 turns colours grey and values above 1 strengthen them; filterList uses 0 and
     * 1.8.
     */
    private static ColorMatrix saturation(float value) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(value);
        return matrix;
    }

    /**
     * Multiplies each colour channel by its factor and keeps alpha at 1, so transparency is
     * unchanged; 1.2, 1.05, 0.85 raises red and lowers blue.
     */
    private static ColorMatrix scale(float red, float green, float blue) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setScale(red, green, blue, 1f);
        return matrix;
    }

    /**
     * Decodes the image behind the uri, sampled down while it stays at least width x height.
     */
    public static Bitmap getBitmapFromUri(Context context, Uri uri, float width, float height) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The first pass reads only the size and uses up the stream, so the stream is opened again
        // for the pixels; try-with-resources closes each one.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = 1;
        // Doubles the sample size while the next size would still cover width x height. For a 4000
        // x 3000 image asked at 1000 x 750, the loop passes at 2 (2000 x 1500) and at 4 (1000 x
        // 750), stops at 8 (500 x 375), and decodes at 4.
        while (options.outWidth / (options.inSampleSize * 2) >= width
                && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            // decodeStream returns null for data it cannot read, so callers get an IOException,
            // never a null bitmap.
            if (bitmap == null) {
                throw new IOException("Not an image: " + uri);
            }
            return bitmap;
        }
    }

    /**
     * The part of the bitmap that holds the image: it is cropped to the bounds of its pixels
     * that are not fully transparent.
     */
    public static Bitmap imageBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The bounds start outside the image so the first visible pixel sets all four; right still
        // at -1 afterwards means no pixel had any alpha.
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if ((pixels[y * width + x] >>> 24) != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        // The same bitmap comes back, not a copy, when it is fully transparent or already tight.
        // Otherwise, with visible pixels spanning x 10 to 59 and y 5 to 44, the crop starts at
        // (10, 5) and is 50 x 40.
        if (right < 0 || (left == 0 && top == 0 && right == width - 1 && bottom == height - 1)) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }

    /**
     * The drawable's centred square cut to a circle, transparent outside: the magnifier's background.
     */
    public static Bitmap getBgCircleBit(Context context, int drawable) {
        Bitmap source = BitmapFactory.decodeResource(context.getResources(), drawable);
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap circle = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circle);
        // The opaque circle goes down first, and SRC_IN then keeps the source only inside it. The
        // offsets centre the source: a 300 x 200 source is drawn at x -50, so its middle 200
        // columns fill the square.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, new Paint(Paint.ANTI_ALIAS_FLAG));
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, (size - source.getWidth()) / 2f, (size - source.getHeight()) / 2f, paint);
        return circle;
    }

    /**
     * Softens the cut edge: each pixel's alpha drops to the mean alpha of the square of
     * 2 * progress + 1 pixels around it, where that is lower.
     */
    public static Bitmap processBlurEffect(Bitmap bitmap, int progress) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] alpha = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            alpha[i] = pixels[i] >>> 24;
        }
        // A mean across and then down stands in for the square mean. Keeping the smaller of it and
        // the old alpha only fades edges, so transparent pixels stay transparent and the cut never
        // grows. With progress 1, an opaque pixel beside a clear column gets (255 + 255 + 0) / 3 =
        // 170.
        int[] blurred = blurAlpha(blurAlpha(alpha, w, h, progress, 1), w, h, progress, w);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = Math.min(alpha[i], blurred[i]) << 24 | (pixels[i] & 0xFFFFFF);
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    // The mean over 2 * radius + 1 values in a line, across (step 1) or down (step w), inside the bitmap
    private static int[] blurAlpha(int[] alpha, int w, int h, int radius, int step) {
        int[] out = new int[alpha.length];
        for (int i = 0; i < alpha.length; i++) {
            // at is the pixel's column or row and length is that line's size. The window is cut at
            // the edges, so column 0 with radius 2 averages 3 values.
            int at = step == 1 ? i % w : i / w, length = step == 1 ? w : h, sum = 0, count = 0;
            for (int d = Math.max(-radius, -at); d <= radius && at + d < length; d++) {
                sum += alpha[i + d * step];
                count++;
            }
            out[i] = sum / count;
        }
        return out;
    }
}
