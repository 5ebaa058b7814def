/*
 * Shows a location on a Google map as a brand-colored marker, optionally with a circle whose
 * radius comes from the location. Chainable setters record whether the marker and the circle
 * should show. draw() then adds the map objects on first use and moves or rebuilds them when the
 * location changes. Nothing is drawn while the marker flag is false, which is its initial value.
 * The circle is created only while its flag is true.
 */
package com.zentetia.android.ibex.utils.map;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.garneLor.garneLor.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.norvera.android.sdk.SgnLocation;

public class RadiusMarker {
	
	private final GoogleMap mGoogleMap;
	private Circle mCircle;
	private Marker mMarker;
	private boolean mCircleVisible = false;
	private boolean mMarkerVisible = false;
	
	private int mColorFill = 0;
	private int mColorStroke = 0;
	
	public RadiusMarker(Context context, GoogleMap googleMap) {
		mGoogleMap = googleMap;
		// Keeps the brand color's RGB bits and swaps its alpha byte for 0x1A, giving a faint fill:
		// for example, 0xFF3366CC becomes 0x1A3366CC. The stroke keeps the full brand color.
		mColorFill = (ContextCompat.getColor(context, R.color.color_brand) & 0xFFFFFF) | 0x1A000000;
		mColorStroke = ContextCompat.getColor(context, R.color.color_brand);
	}
	
	private CircleOptions createCircleOption(LatLng latLng, double radius) {
		CircleOptions opts = new CircleOptions();
		opts.center(latLng);
		opts.radius(radius);
		opts.fillColor(mColorFill);
		opts.strokeColor(mColorStroke);
		opts.strokeWidth(1);
		return opts;
	}
	
	private MarkerOptions createMarkerOption(LatLng latLng) {
		MarkerOptions opts = new MarkerOptions();
		opts.position(latLng);
		opts.draggable(false);
		opts.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker));
		// Anchors the icon at its bottom center, so the tip of the pin sits on the position.
		opts.anchor(.5f, 1.0f);
		return opts;
	}
	
	/**
	 * Only stores the flag and toggles a circle that already exists. A missing circle is created
	 * by the next draw() that passes needRedraw().
	 */
	public RadiusMarker setCircleVisibility(boolean visible) {
		if (mCircleVisible != visible) {
			mCircleVisible = visible;
			if (mCircle != null) {
				mCircle.setVisible(visible);
			}
		}
		return this;
	}
	
	public RadiusMarker setMarkerVisibility(boolean visible) {
		if (mMarkerVisible != visible) {
			mMarkerVisible = visible;
			if (mMarker != null) {
				mMarker.setVisible(visible);
			}
		}
		return this;
	}
	
	public boolean draw(SgnLocation loc) {
		// Returns true only when the location is set, differs from the current circle (or no
		// circle exists yet), and the marker flag is true.
		if (needRedraw(loc) && mMarkerVisible) {
			
			LatLng latLng = locToLatLng(loc);
			
			if (mMarker == null) {
				mMarker = mGoogleMap.addMarker(createMarkerOption(latLng));
			} else {
				mMarker.setPosition(latLng);
			}
			
			if (mCircleVisible) {
				// The radius is passed to CircleOptions.radius, which the Maps API reads in
				// meters.
				double radius = loc.getRadius();
				
				// An existing circle is removed and added again with the new center and radius.
				if (mCircle == null) {
					mCircle = mGoogleMap.addCircle(createCircleOption(latLng, radius));
				} else {
					mCircle.remove();
					mCircle = mGoogleMap.addCircle(createCircleOption(latLng, radius));
				}
			}
			
			return true;
		}
		
		return false;
	}
	
	/**
	 * Returns false for a null or unset location. While no circle exists, for example when the
	 * circle flag was never turned on, it returns true on every call, so each draw() repositions
	 * the marker. Otherwise it compares center and radius exactly, so any change in position or
	 * radius counts.
	 */
	private boolean needRedraw(SgnLocation loc) {
		if (loc != null && loc.isSet()) {
			if (mCircle == null) {
				return true;
			} else if (!mCircle.getCenter().equals(locToLatLng(loc))) {
				return true;
			} else if (mCircle.getRadius() != loc.getRadius()) {
				return true;
			}
		}
		return false;
	}
	
	public static LatLng locToLatLng(SgnLocation loc) {
		return new LatLng(loc.getLatitude(), loc.getLongitude());
	}
	
}
