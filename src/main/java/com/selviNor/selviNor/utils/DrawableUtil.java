/*
 * Tints a drawable with one solid color and returns null for null input.
 */
package com.selviNor.selviNor.utils;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

public class DrawableUtil {

    public static Drawable changeDrawableColor(int color, Drawable drawable) {
        if(drawable == null){
            return null;
        }
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        // mutate() keeps the tint from spreading to other drawables that share this resource's
        // state; callers must use the returned drawable, not the argument.
        drawable = wrappedDrawable.mutate();
        DrawableCompat.setTint(drawable, color);
        DrawableCompat.setTintList(drawable,ColorStateList.valueOf(color));
        return drawable;
    }
}
