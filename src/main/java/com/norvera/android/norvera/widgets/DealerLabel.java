/*
 * Text view that shows a dealer name on the dealer_label_bg background, tinted with the dealer's
 * material color and faded by the given alpha.
 */
package com.norvera.android.norvera.widgets;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.garneLor.garneLor.R;
import com.norvera.android.materialcolorcreator.MaterialColor;
import com.norvera.android.sdk.model.Branding;
import com.norvera.android.utils.ColorUtils;

public class DealerLabel extends AppCompatTextView {

    public DealerLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setBackgroundResource(R.drawable.dealer_label_bg);
    }

    public void setDealer(Branding branding, int alpha) {
        // branding must be non-null, since its name and color are read from it directly.
        String name = branding.getName();
        setText(name);
        MaterialColor color = branding.getMaterialColor();
        setColor(color, alpha);
    }

    public void setDealer(String name, MaterialColor color, int alpha) {
        setText(name);
        setColor(color, alpha);
    }

    private void setColor(MaterialColor modelColor, int alpha) {
        // tc stays 0 when modelColor is null, so only alpha is applied to the text color. The
        // background then keeps whatever filter it had before.
        int tc = 0;
        if (modelColor != null) {
            int color = ColorUtils.setAlphaComponent(modelColor.getValue(), alpha);
            getBackground().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            tc = modelColor.getPrimaryText();
        }
        setTextColor(ColorUtils.setAlphaComponent(tc, alpha));
    }

}
