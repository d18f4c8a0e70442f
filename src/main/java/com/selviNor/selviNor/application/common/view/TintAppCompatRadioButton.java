/*
 * Radio button that tints its compound drawables with a color state list from resources, only
 * below API 23 and only when it is built with attributes.
 */
package com.selviNor.selviNor.application.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.selviNor.selviNor.R;

public class TintAppCompatRadioButton extends RadioButton {
	private static final int LEFT = 0;
	private static final int TOP = 1;
	private static final int RIGHT = 2;
	private static final int BOTTOM = 3;


	public TintAppCompatRadioButton(Context context) {
		super(context);
	}

	public TintAppCompatRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		tint();
	}

	public TintAppCompatRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		tint();
	}

	/**
	 * Returns null for an empty slot so the caller can write the result straight back into the
	 * array. Otherwise it returns the wrapped drawable, which must replace the original for the
	 * tint to show.
	 */
	public Drawable tint(Drawable drawable) {
		if (drawable == null)
			return null;

		drawable = DrawableCompat.wrap(drawable);
		DrawableCompat.setTintList(drawable,getResources().getColorStateList(R.color.radio_button_preference_color));

		return drawable;
	}

	public void tint() {
		boolean marshmallow = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
		if (marshmallow)
			return;

		Drawable[] drawables = getCompoundDrawables();
		drawables[LEFT] = tint(drawables[LEFT]);
		drawables[RIGHT] = tint(drawables[RIGHT]);
		drawables[TOP] = tint(drawables[TOP]);
		drawables[BOTTOM] = tint(drawables[BOTTOM]);
		// Reinstalls the wrapped drawables in left, top, right, bottom order so the tinted copies
		// are the ones drawn.
		setCompoundDrawablesWithIntrinsicBounds(drawables[LEFT], drawables[TOP], drawables[RIGHT], drawables[BOTTOM]);
	}
}
