/*
 * Blurs a bitmap in place with RenderScript's intrinsic Gaussian blur and returns that same
 * bitmap. It wraps the bitmap in an input allocation, runs the blur into a second allocation of
 * the same type and copies the result back. The finally block releases the RenderScript context
 * and destroys the allocations and the script even if a step throws.
 */
package com.zentetia.android.ibex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class RSBlur {
    public static Bitmap blur(Context context, Bitmap bitmap, int radius) throws RSRuntimeException {
        RenderScript rs = null;
        Allocation overlayAlloc = null;
        Allocation blurInput = null;
        ScriptIntrinsicBlur blur = null;
        try {
            rs = RenderScript.create(context);
            rs.setMessageHandler(new RenderScript.RSMessageHandler());
            blurInput = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT);
            overlayAlloc = Allocation.createTyped(rs, blurInput.getType());

            blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blur.setInput(blurInput);
            // ScriptIntrinsicBlur accepts radii above 0 and up to 25; other values make setRadius
            // throw.
            blur.setRadius(radius);

            blur.forEach(overlayAlloc);
            overlayAlloc.copyTo(bitmap);
        } finally {
            if (rs != null) {
                // From API 23, releaseAllContexts releases every RenderScript context in the
                // process, not only the one created here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    RenderScript.releaseAllContexts();
                } else {
                    rs.destroy();
                }
            }
            if (blurInput != null) {
                blurInput.destroy();
            }
            if (overlayAlloc != null) {
                overlayAlloc.destroy();
            }
            if (blur != null) {
                blur.destroy();
            }
        }

        return bitmap;
    }
}
