/*
 * Switch widget whose label uses the regular bundled font, loaded from assets at construction.
 */
package com.selviNor.selviNor.application.common.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Switch;

public class DefaultFontSwitch extends Switch {
    public DefaultFontSwitch(Context context) {
        super(context);
        init();
    }

    public DefaultFontSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DefaultFontSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called by all three constructors, so a switch built in code or inflated from a layout gets
     * the same face; each instance creates its own Typeface.
     */
    private void init() {
        Typeface t = Typeface.createFromAsset(getContext().getAssets(), "fonts/Poppins-Regular.ttf");
        setTypeface(t);
    }
}
