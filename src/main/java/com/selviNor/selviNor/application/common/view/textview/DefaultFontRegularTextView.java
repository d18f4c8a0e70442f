package com.selviNor.selviNor.application.common.view.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class DefaultFontRegularTextView extends TextView {
    public DefaultFontRegularTextView(Context context) {
        super(context);
        init();
    }

    public DefaultFontRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DefaultFontRegularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
