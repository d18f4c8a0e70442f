package com.selviNor.selviNor.application.common.view.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class DefaultFontRegularTextView extends TextView {
    public DefaultFontRegularTextView(Context context) {
        super(context);
        init();
    }

    /**
     * Applies the same asset font as DefaultEditText. The file must exist under fonts/, or
     * construction fails.
     */
    private void init() {
        Typeface t = Typeface.createFromAsset(getContext().getAssets(), "fonts/Poppins-Regular.ttf");
        setTypeface(t);
    }
}
