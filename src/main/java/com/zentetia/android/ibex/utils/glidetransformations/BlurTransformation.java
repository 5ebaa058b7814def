package com.zentetia.android.ibex.utils.glidetransformations;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Blurs the image: it is first shrunk by the sampling factor (which is cheaper and blurs too),
 * then blurred over about radius pixels of the shrunk image. The blur runs in plain Java,
 * because RenderScript (RSBlur) takes radii up to 25 only and needs a Context.
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "com.zentetia.android.ibex.utils.glidetransformations.BlurTransformation";

    /** Three box blurs in a row come close to a gaussian blur. */
    private static final int PASSES = 3;

    private final int mRadius;
    private final int mSampling;

    public BlurTransformation(int radius, int sampling) {
        mRadius = radius;
        mSampling = sampling;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = Math.max(1, toTransform.getWidth() / mSampling);
        int height = Math.max(1, toTransform.getHeight() / mSampling);

        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);

        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1 / (float) mSampling, 1 / (float) mSampling);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        canvas.setBitmap(null);

        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int boxRadius = Math.max(1, mRadius / PASSES);
        for (int i = 0; i < PASSES; i++) {
            // Each call blurs the rows and writes them out as columns, so two calls blur both ways
            // and bring the image back upright.
            blurRowsIntoColumns(pixels, buffer, width, height, boxRadius);
            blurRowsIntoColumns(buffer, pixels, height, width, boxRadius);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Averages every pixel of each row of in (width x height) with its boxRadius neighbours on
     * either side, edge pixels repeated, and stores row y, column x at out[x * height + y].
     */
    private static void blurRowsIntoColumns(int[] in, int[] out, int width, int height, int boxRadius) {
        int size = 2 * boxRadius + 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -boxRadius; i <= boxRadius; i++) {
                int p = in[row + Math.min(Math.max(i, 0), width - 1)];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int x = 0; x < width; x++) {
                out[x * height + y] = ((a / size) << 24) | ((r / size) << 16) | ((g / size) << 8) | (b / size);
                int pIn = in[row + Math.min(x + boxRadius + 1, width - 1)];
                int pOut = in[row + Math.max(x - boxRadius, 0)];
                a += (pIn >>> 24) - (pOut >>> 24);
                r += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
                g += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
                b += (pIn & 0xff) - (pOut & 0xff);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BlurTransformation)) return false;
        BlurTransformation other = (BlurTransformation) o;
        return other.mRadius == mRadius && other.mSampling == mSampling;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + mRadius * 1000 + mSampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + mRadius + mSampling).getBytes(StandardCharsets.UTF_8));
    }
}
