// Stand-in for the outside SDK (com.norvera.android.sdk.pagedpublicationkit): what the viewer shows and how it loads it.
package com.norvera.android.sdk.pagedpublicationkit;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.norvera.android.verso.VersoSpreadProperty;

import java.util.List;

/**
 * The viewer shows one position (spread) per page, followed by the outro page when
 * {@link #hasOutro()}. It is kept in the viewer fragment's arguments, hence Parcelable.
 */
public interface PagedPublicationConfiguration extends Parcelable {

    /** Loads publication, pages and hotspots, reporting each to the callback in that order. */
    void load(OnLoadComplete callback);

    /** True once the publication and its pages are loaded. */
    boolean hasData();

    List<? extends PagedPublicationPage> getPages();

    /** The loaded hotspots, or null. */
    PagedPublicationHotspotCollection getHotspotCollection();

    int getSpreadCount();

    int[] getPagesFromSpreadPosition(int position);

    boolean hasOutro();

    View getOutroPageView(ViewGroup container, int position);

    VersoSpreadProperty getOutroSpreadProperty(int position, int[] pages);

    interface OnLoadComplete {
        void onPublicationLoaded(@NonNull PagedPublication publication);

        void onPagesLoaded(@NonNull List<? extends PagedPublicationPage> pages);

        void onHotspotsLoaded(@NonNull PagedPublicationHotspotCollection hotspots);

        void onError(@NonNull List<PublicationException> errors);
    }
}
