/*
 * Button that colors its left, top, right and bottom compound drawables. A color given in layout
 * attributes is applied once during construction, while tint(int) recolors the current drawables
 * at any time. Both paths go through the private per-drawable tint and then reinstall the
 * drawables so the change shows.
 */
package com.selviNor.selviNor.application.common.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.selviNor.selviNor.R;

/**
 * A button which can tint its compound drawables. The tint from the layout attributes
 * is applied only on API levels below 23.
 */
public class TintAppCompatButton extends AppCompatButton {
	/**
	 * SRC_IN keeps each drawable's shape and replaces its pixels with the tint color.
	 */
	private static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;
	/**
	 * Indexes into the array returned by getCompoundDrawables, which is ordered left, top, right,
	 * bottom.
	 */
	private static final int LEFT = 0;
	private static final int TOP = 1;
	private static final int RIGHT = 2;
	private static final int BOTTOM = 3;

	/**
	 * Holds the layout color after init and stays 0 when no attribute value is given.
	 */
	private int mColor;

	/**
	 * Built from code, no attributes are read, so only tint(int) can color the drawables.
	 */
	public TintAppCompatButton(Context context) {
		super(context);
	}

	public TintAppCompatButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		int style = R.attr.buttonStyle;
		init(attrs,style);
	}

	public TintAppCompatButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(attrs,defStyleAttr);
	}

	private void init(AttributeSet attrs, int defStyle) {
		boolean marshmallow = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
		if (marshmallow)
			return;

		// Index 0 is the first attribute of the TintAppCompatButton styleable; when it has no
		// value, the drawables are left untouched.
		TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.TintAppCompatButton, defStyle, 0);
        try {
            if (ta.hasValue(0)) {

	            mColor = ta.getColor(0, 0);
                Drawable[] drawables = getCompoundDrawables();
	            tint(drawables[LEFT],mColor);
	            tint(drawables[TOP],mColor);
	            tint(drawables[RIGHT],mColor);
	            tint(drawables[BOTTOM],mColor);

                // Reinstalling with intrinsic bounds makes the button lay out and redraw the
                // tinted drawables.
                setCompoundDrawablesWithIntrinsicBounds(drawables[LEFT], drawables[TOP], drawables[RIGHT], drawables[BOTTOM]);
            }
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading the color throws.
            ta.recycle();
        }
	}

	private void tint(Drawable drawable, int color) {
		if (drawable == null){
			return;
		}
		// Mutated first so the color filter changes only this button's copy and not other holders
		// of the same drawable state.
		drawable = drawable.mutate();
		drawable.setColorFilter(color, DEFAULT_TINT_MODE);
		DrawableCompat.setTint(drawable, color);
		DrawableCompat.setTintList(drawable, ColorStateList.valueOf(color));
	}

	public void tint(int color) {
        Drawable[] drawables = getCompoundDrawables();
        tint(drawables[LEFT], color);
        tint(drawables[TOP], color);
        tint(drawables[RIGHT], color);
        tint(drawables[BOTTOM], color);
        setCompoundDrawablesWithIntrinsicBounds(drawables[LEFT], drawables[TOP], drawables[RIGHT], drawables[BOTTOM]);
	}
}
