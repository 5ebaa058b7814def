// Stand-in for the outside NorveRa SDK (not available): a Glide transformation fitting a catalog's thumb into the target keeping the page's aspect.
package com.norvera.android.sdk.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.norvera.android.sdk.model.Catalog;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class CatalogThumbBitmapTransformation extends BitmapTransformation {

    private static final String ID = "com.norvera.android.sdk.utils.CatalogThumbBitmapTransformation";

    private final String mCatalogId;

    public CatalogThumbBitmapTransformation(Catalog catalog) {
        mCatalogId = catalog == null ? null : catalog.getId();
    }

    /** The API sends no page dimensions, so the thumb's own aspect is the page's: scale it to fit, never crop. */
    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + mCatalogId).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CatalogThumbBitmapTransformation
                && java.util.Objects.equals(mCatalogId, ((CatalogThumbBitmapTransformation) o).mCatalogId);
    }

    @Override
    public int hashCode() {
        return (ID + mCatalogId).hashCode();
    }
}
