package com.selviNor.selviNor.utils.converter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Helpers for shrinking a photo before upload: subsample while decoding, then scale to size.
 */
public final class BitmapConverter {

    /**
     * FIT keeps the aspect ratio and makes the whole image fit inside the target size.
     */
    public enum ScalingLogic {
        FIT
    }

    private BitmapConverter() {
        throw new AssertionError();
    }

    /**
     * The largest power of two that keeps both decoded sides at least the requested size. The
     * options must hold the bounds from a decode with inJustDecodeBounds.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        int halfHeight = options.outHeight / 2;
        int halfWidth = options.outWidth / 2;
        while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * Always draws into a new bitmap, so the caller may recycle the source afterwards.
     */
    public static Bitmap createScaledBitmap(Bitmap unscaledBitmap, int dstWidth, int dstHeight, ScalingLogic scalingLogic) {
        float srcAspect = (float) unscaledBitmap.getWidth() / unscaledBitmap.getHeight();
        float dstAspect = (float) dstWidth / dstHeight;
        if (srcAspect > dstAspect) {
            dstHeight = (int) (dstWidth / srcAspect);
        } else {
            dstWidth = (int) (dstHeight * srcAspect);
        }
        Bitmap scaledBitmap = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaledBitmap);
        canvas.drawBitmap(unscaledBitmap,
                new Rect(0, 0, unscaledBitmap.getWidth(), unscaledBitmap.getHeight()),
                new Rect(0, 0, dstWidth, dstHeight),
                new Paint(Paint.FILTER_BITMAP_FLAG));
        return scaledBitmap;
    }
}
