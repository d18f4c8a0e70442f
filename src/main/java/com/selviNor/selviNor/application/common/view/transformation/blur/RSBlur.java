/*
 * Blurs a bitmap with the RenderScript intrinsic blur and writes the result back into that same
 * bitmap, which is then returned. Input and output allocations share one type, the script reads
 * the input and fills the output, and the RenderScript context is destroyed in a finally block
 * whether or not the blur succeeds.
 */
package com.selviNor.selviNor.application.common.view.transformation.blur;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class RSBlur
{

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static Bitmap blur(Context context, Bitmap bitmap, int radius) throws RSRuntimeException
    {
        RenderScript rs    = null;
        Allocation   input = null;
        Allocation   output= null;
        ScriptIntrinsicBlur blur= null;

        try
        {
            rs= RenderScript.create(context);
            // The allocation is built from the bitmap's pixels and used as script input only.
            input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            output = Allocation.createTyped(rs, input.getType());
            // The intrinsic uses a four-bytes-per-pixel element.
            blur= ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blur.setInput(input);
            blur.setRadius(radius);
            blur.forEach(output);

            // Overwrites the caller's bitmap, so the method has no separate result bitmap.
            output.copyTo(bitmap);
        }
        finally
        {
            // rs stays null if create itself threw, so only a context that was created is
            // destroyed; RSRuntimeException still propagates to the caller.
            if (rs != null)
                rs.destroy();
        }

        return (bitmap);
    }

}
