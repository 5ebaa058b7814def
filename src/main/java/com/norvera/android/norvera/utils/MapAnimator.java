/*
 * Builds a one-shot camera move for a GoogleMap. on() wraps the map, moveTo and zoom may each be
 * set once, and run() turns them into a CameraUpdate and applies it. Any exception during the move
 * is logged and swallowed.
 */
package com.norvera.android.norvera.utils;

import android.content.res.Resources;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.norvera.android.sdk.SgnLocation;
import com.norvera.android.utils.log.L;
import com.zentetia.android.ibex.utils.MapUtils;

public class MapAnimator implements Runnable {

    public static final String TAG = MapAnimator.class.getSimpleName();
    GoogleMap mGoogleMap;
    /**
     * -1 and 0 mean unset, and run() only acts on values above zero. So zoom(0) leaves the zoom
     * unset and allows a later zoom call.
     */
    int mRadius = -1;
    float mZoom = -1;
    int mDuration = 0;
    LatLng mLatLng;
    GoogleMap.CancelableCallback mCancelableCallback;
    int mPadding = 0;

    private MapAnimator(GoogleMap gMap) {
        mGoogleMap = gMap;
        // 15 dp converted to pixels with the system display density, e.g. 30 px at density 2.0. It
        // pads the radius bounds.
        mPadding = Math.round(15 * Resources.getSystem().getDisplayMetrics().density);
    }

    public static MapAnimator on(GoogleMap gMap) {
        return new MapAnimator(gMap);
    }

    public MapAnimator moveTo(SgnLocation location) {
        moveTo(new LatLng(location.getLatitude(), location.getLongitude()));
        return this;
    }

    public MapAnimator moveTo(LatLng latLng) {
        if (mLatLng != null) {
            throw new IllegalArgumentException("MoveTo already set.");
        }
        this.mLatLng = latLng;
        return this;
    }

    public MapAnimator zoom(int radius) {
        if (mRadius > 0 || mZoom > 0) {
            throw new IllegalArgumentException("Zoom already set.");
        }
        this.mRadius = radius;
        return this;
    }

    @Override
    public void run() {
        try {

            if (mLatLng == null) {
                // With no target set, the camera keeps its current centre and only the zoom
                // changes.
                mLatLng = mGoogleMap.getCameraPosition().target;
            }

            CameraUpdate cu = null;
            // A radius takes precedence over a zoom level; with neither set, the camera only pans
            // to the target.
            if (mRadius > 0) {
                cu = CameraUpdateFactory.newLatLngBounds(MapUtils.getBounds(mLatLng, mRadius), mPadding);
            } else if (mZoom > 0) {
                cu = CameraUpdateFactory.newLatLngZoom(mLatLng, mZoom);
            } else {
                cu = CameraUpdateFactory.newLatLng(mLatLng);
            }

            mGoogleMap.stopAnimation();

            // A duration of zero or less makes the camera jump at once; otherwise it animates and
            // reports to the callback.
            if (mDuration <= 0) {
                mGoogleMap.moveCamera(cu);
            } else {
                mGoogleMap.animateCamera(cu, mDuration, mCancelableCallback);
            }

        } catch (Exception e) {
            L.e(TAG, "Unable to animate camera", e);
        }

    }

}
