/*
 * Text field that applies the regular bundled font from the app's assets when it is constructed.
 */
package com.selviNor.selviNor.application.common.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

public class DefaultEditText extends EditText {
    public DefaultEditText(Context context) {
        super(context);
        init();
    }

    public DefaultEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DefaultEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor and loads the typeface anew for each instance; a missing asset
     * makes createFromAsset throw, so construction fails.
     */
    private void init() {
        Typeface t = Typeface.createFromAsset(getContext().getAssets(), "fonts/Poppins-Regular.ttf");
        setTypeface(t);
    }
}
