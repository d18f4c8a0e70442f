package com.selviNor.selviNor.application.common.view.transformation.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.renderscript.RSRuntimeException;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that blurs the whole image. RenderScript (RSBlur) does the work where
 * it can; FastBlur takes over below API 17 or when RenderScript fails.
 */
public class BlurTransformation implements Transformation {

    // RenderScript's largest radius.
    private static final int RADIUS = 25;

    private Context context;

    public BlurTransformation(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Draws the source onto a new ARGB_8888 bitmap (the format RSBlur expects), blurs that and
     * recycles the source, as Picasso requires of a transformation that returns a new bitmap.
     */
    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(source, 0, 0, paint);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                bitmap = RSBlur.blur(context, bitmap, RADIUS);
            } catch (RSRuntimeException e) {
                bitmap = FastBlur.blur(bitmap, RADIUS, true);
            }
        } else {
            bitmap = FastBlur.blur(bitmap, RADIUS, true);
        }

        source.recycle();
        return bitmap;
    }

    /**
     * Picasso caches transformed images under this key.
     */
    @Override
    public String key() {
        return "BlurTransformation(radius=" + RADIUS + ")";
    }
}
