package com.norvera.android.norvera;

import androidx.core.content.ContextCompat;

import com.garneLor.garneLor.R;
import com.norvera.android.materialcolorcreator.MaterialColorImpl;

public class SgnBranding extends MaterialColorImpl {

    @SuppressWarnings("deprecation")
    public SgnBranding() {
        // The primary colour is read through App.getContext(), so the application context must
        // exist before construction.
        super(ContextCompat.getColor(App.getContext(), R.color.primary));
    }
    
}
