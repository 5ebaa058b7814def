package com.norvera.android.materialcolorcreator;

/**
 * The Material palette shades, 50 (lightest) to 900 (darkest). 500 is the base color itself.
 */
public enum Shade {
    Shade50(50),
    Shade100(100),
    Shade200(200),
    Shade300(300),
    Shade400(400),
    Shade500(500),
    Shade600(600),
    Shade700(700),
    Shade800(800),
    Shade900(900);

    private final int mValue;

    Shade(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
