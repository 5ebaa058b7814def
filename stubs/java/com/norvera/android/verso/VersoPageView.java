// Stand-in for the outside SDK (com.norvera.android.verso): a page view the viewer can show in place of a page image.
package com.norvera.android.verso;

/**
 * A page view supplied by the configuration (e.g. the outro page). The viewer hands it a load
 * listener, tells it when it becomes visible or invisible, and passes zoom changes.
 */
public interface VersoPageView {

    /** @return true when the view handled the zoom itself */
    boolean onZoom(float scale);

    int getPage();

    void setOnLoadCompleteListener(VersoPageViewFragment.OnLoadCompleteListener listener);

    void onInvisible();

    void onVisible();
}
