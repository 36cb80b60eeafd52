package com.renlato.nature.Photo.editor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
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

    private static ColorMatrix saturation(float value) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(value);
        return matrix;
    }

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
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= width
                && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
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
        if (right < 0 || (left == 0 && top == 0 && right == width - 1 && bottom == height - 1)) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }

    // Called members only until issue 3 (cut out) lands.
    public static Bitmap getBgCircleBit(Context context, int drawable) {
        return BitmapFactory.decodeResource(context.getResources(), drawable);
    }

    // Called members only until issue 3 (cut out) lands.
    public static Bitmap processBlurEffect(Bitmap bitmap, int progress) {
        return bitmap;
    }
}
