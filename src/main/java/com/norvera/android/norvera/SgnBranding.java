package com.norvera.android.norvera;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.garneLor.garneLor.R;
import com.norvera.android.materialcolorcreator.MaterialColorImpl;

public class SgnBranding extends MaterialColorImpl {

    @SuppressWarnings("deprecation")
    public SgnBranding(Context context) {
        // The primary colour is read through the given context.
        super(ContextCompat.getColor(context, R.color.primary));
    }
    
}
