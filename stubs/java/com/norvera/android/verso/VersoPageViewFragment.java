// Stand-in for the outside SDK (com.norvera.android.verso): only the page load listener type.
package com.norvera.android.verso;

public final class VersoPageViewFragment {

    private VersoPageViewFragment() {
    }

    public interface OnLoadCompleteListener {
        void onPageLoadComplete(boolean success, VersoPageView view);
    }
}
