package com.zentetia.android.ibex.utils.glidetransformations;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Scales the image to fill width x height and cuts off what sticks out: the sides evenly, and
 * top and bottom as the CropType says. A width or height of 0 (for example a view not laid out
 * yet) takes the size Glide asks for.
 */
public class CropTransformation extends BitmapTransformation {

    private static final String ID = "com.zentetia.android.ibex.utils.glidetransformations.CropTransformation";

    public enum CropType {
        /** Keeps the top of the image. */
        TOP,
        /** Keeps the middle of the image. */
        CENTER
    }

    private final int mWidth;
    private final int mHeight;
    private final CropType mCropType;

    public CropTransformation() {
        this(0, 0, CropType.CENTER);
    }

    public CropTransformation(int width, int height, CropType cropType) {
        mWidth = width;
        mHeight = height;
        mCropType = cropType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = mWidth > 0 ? mWidth : outWidth;
        int height = mHeight > 0 ? mHeight : outHeight;

        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap bitmap = pool.get(width, height, config);
        bitmap.setHasAlpha(true);

        float scale = Math.max((float) width / toTransform.getWidth(), (float) height / toTransform.getHeight());
        float scaledWidth = scale * toTransform.getWidth();
        float scaledHeight = scale * toTransform.getHeight();
        float left = (width - scaledWidth) / 2;
        float top = mCropType == CropType.TOP ? 0 : (height - scaledHeight) / 2;
        RectF targetRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);

        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(toTransform, null, targetRect, new Paint(Paint.FILTER_BITMAP_FLAG));
        canvas.setBitmap(null);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CropTransformation)) return false;
        CropTransformation other = (CropTransformation) o;
        return other.mWidth == mWidth && other.mHeight == mHeight && other.mCropType == mCropType;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + mWidth * 100000 + mHeight * 1000 + mCropType.ordinal() * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + mWidth + mHeight + mCropType).getBytes(StandardCharsets.UTF_8));
    }
}
