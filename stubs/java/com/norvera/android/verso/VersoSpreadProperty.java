// Stand-in for the outside SDK (com.norvera.android.verso): the description of one spread (position) of the viewer.
package com.norvera.android.verso;

public interface VersoSpreadProperty {

    /** The page indexes shown together at this position. */
    int[] getPages();
}
