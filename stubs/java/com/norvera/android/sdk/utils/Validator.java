// Stand-in for the outside NorveRa SDK (not available): input checks.
package com.norvera.android.sdk.utils;

import android.util.Patterns;

public class Validator {

    private Validator() {
    }

    public static boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
