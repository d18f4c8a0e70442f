/*
 * Blurs a bitmap in software with a stack blur, a box-like blur whose kernel weights rise linearly
 * to the centre pixel. All pixels are read into one int array. A horizontal pass keeps running
 * weighted sums per row and writes separate red, green and blue arrays. A vertical pass runs the
 * same sliding-window update down each column of those arrays and writes the result back into the
 * pixel array, keeping each pixel's original alpha. The pixels are then stored into the bitmap
 * that is returned.
 */
package com.selviNor.selviNor.application.common.view.transformation.blur;

import android.graphics.Bitmap;

public class FastBlur {

    /**
     * Blurs in place when lbCanReuseInBitmap is true; otherwise blurs a mutable copy and leaves
     * the input untouched. Returns null for a radius below 1.
     */
    public static Bitmap blur(Bitmap loBitmap, int radius, boolean lbCanReuseInBitmap)
    {
        Bitmap lo;

        if (lbCanReuseInBitmap)
            lo = loBitmap;
        else
            lo = loBitmap.copy(loBitmap.getConfig(), true);

        // The copy has already been made, so a rejected radius still costs one bitmap allocation.
        if (radius < 1)
            return (null);

        int liWidth       = lo.getWidth();
        int liHeight      = lo.getHeight();
        int liPixelCount  = liWidth * liHeight;

        int liLength;     //length of array
        int liRadiusPlus; //kernel size

        int[] lai_r   = null;
        int[] lai_g   = null;
        int[] lai_b   = null;
        int[] lai_pix = new int[liPixelCount]; //get the original colours

        lo.getPixels(lai_pix, 0, liWidth, 0, 0, liWidth, liHeight);

        // The kernel spans radius pixels on each side plus the centre.
        liRadiusPlus = radius + radius + 1;
        liLength     = liPixelCount;
        lai_r        = new int[liLength];
        lai_g        = new int[liLength];
        lai_b        = new int[liLength];

        //precalculate series
        int[] lai_vMin    = new int[Math.max(liWidth, liHeight)];
        // Equals radius + 1, so liDiviser is the sum of the triangular weights; for radius 2 the
        // weights are 1,2,3,2,1 and their sum is 9.
        int   liIndexSize = (liRadiusPlus + 1) >> 1;
        int   liDiviser   = liIndexSize * liIndexSize;
        int   liTableSize = 256 * liDiviser;
        // Lookup table that replaces a per-pixel division: entry i holds i / liDiviser. For radius
        // 2 it has 256*9 = 2304 entries, and the largest possible sum is 255*9 = 2295, so every
        // lookup is in range.
        int[] lai_divsum  = new int[liTableSize];

        for (int i = 0; i < liTableSize; i++)
            lai_divsum[i] = i / liDiviser;

        // Circular stack holding the RGB of each pixel currently inside the kernel window, one
        // slot per kernel position.
        int[][] laai_mask = new int[liRadiusPlus][3];

        int liIndex   = radius + 1; //weight of the centre pixel
        int liOffset  = 0;          //index of the first pixel of the current row
        int liY       = 0;
        int liX       = 0;
        int liXMax    = liWidth - 1;
        int liYMax    = liHeight - 1;
        int liTaken, liVal;

        int[]   lai_cm         = null;
        int     liYix          = 0;
        int     liOutPixel     = 0;
        int     liInPixel      = 0;
        int     liStackPointer = 0;

        int liPixelsTaken = 0;
        int liMaskTaken   = 0;
        int liPixelMask   = 0;
        int liInRight     = 0;
        int liInGreen     = 0;
        int liInBlue      = 0;
        int liOutRight    = 0;
        int liOutGreen    = 0;
        int liOutBlue     = 0;

        //horizontal pass
        for (liY = 0; liY < liHeight; liY++)
        {
            // The weighted sums and the left-half and right-half channel sums are restarted for
            // every row.
            liPixelsTaken = liMaskTaken = liPixelMask = 0;
            liInRight = liInGreen = liInBlue = liOutRight = liOutGreen = liOutBlue = 0;

            // Fills the window for the first pixel of the row; positions left of the image are
            // clamped to column 0, so the edge pixel is repeated.
            for (int i = -radius; i <= radius; i++)
            {
                // liOutPixel is still the index of the row's first pixel here, because the loop
                // below advances it exactly liWidth times per row.
                liVal = lai_pix[liOutPixel + Math.min(liXMax, Math.max(i, 0))];
                lai_cm = laai_mask[i + radius];
                lai_cm[0] = (liVal & 0xff0000) >> 16;
                lai_cm[1] = (liVal & 0x00ff00) >> 8;
                lai_cm[2] = (liVal & 0x0000ff);
                // Weight falls linearly from the centre; for radius 2, i = -2..2 gives 1,2,3,2,1.
                liTaken = liIndex - Math.abs(i);
                liPixelsTaken += (lai_cm[0] * liTaken);
                liMaskTaken += (lai_cm[1] * liTaken);
                liPixelMask += (lai_cm[2] * liTaken);

                // The liOut sums cover the left half plus the centre and the liIn sums cover the
                // right half; moving the window subtracts one from every left weight and adds one
                // to every right weight.
                if (i > 0)
                {
                    liInRight += lai_cm[0];
                    liInGreen += lai_cm[1];
                    liInBlue += lai_cm[2];
                }
                else
                {
                    liOutRight += lai_cm[0];
                    liOutGreen += lai_cm[1];
                    liOutBlue += lai_cm[2];
                }
            }

            // The stack pointer starts at the centre slot.
            liStackPointer = radius;
            for (liX = 0; liX < liWidth; liX++)
            {
                // The weighted sum is converted to the averaged channel value through the lookup
                // table.
                lai_r[liOutPixel] = lai_divsum[liPixelsTaken];
                lai_g[liOutPixel] = lai_divsum[liMaskTaken];
                lai_b[liOutPixel] = lai_divsum[liPixelMask];
                // Subtracting the left-half sum lowers each left weight by one, which drops the
                // leftmost pixel's weight to zero.
                liPixelsTaken -= liOutRight;
                liMaskTaken -= liOutGreen;
                liPixelMask -= liOutBlue;
                // This slot holds the pixel leaving the window; it is removed from the left sum
                // and then reused for the pixel entering on the right.
                lai_cm = laai_mask[(liStackPointer - radius + liRadiusPlus) % liRadiusPlus];
                liOutRight -= lai_cm[0];
                liOutGreen -= lai_cm[1];
                liOutBlue -= lai_cm[2];

                // Entering column indexes are computed only on the first row and reused for every
                // later row, clamped to the last column.
                if (liY == 0)
                    lai_vMin[liX] = Math.min(liX + radius + 1, liXMax);

                liVal = lai_pix[liOffset + lai_vMin[liX]];
                lai_cm[0] = (liVal & 0xff0000) >> 16;
                lai_cm[1] = (liVal & 0x00ff00) >> 8;
                lai_cm[2] = (liVal & 0x0000ff);
                liInRight += lai_cm[0];
                liInGreen += lai_cm[1];
                liInBlue += lai_cm[2];
                // Adding the right-half sum, now including the new pixel, raises each right weight
                // by one and completes the shift.
                liPixelsTaken += liInRight;
                liMaskTaken += liInGreen;
                liPixelMask += liInBlue;
                // The slot after the old centre becomes the new centre, so its colour moves from
                // the right-half sum to the left-half sum.
                liStackPointer = (liStackPointer + 1) % liRadiusPlus;
                lai_cm = laai_mask[liStackPointer % liRadiusPlus];
                liOutRight += lai_cm[0];
                liOutGreen += lai_cm[1];
                liOutBlue += lai_cm[2];
                liInRight -= lai_cm[0];
                liInGreen -= lai_cm[1];
                liInBlue -= lai_cm[2];
                liOutPixel++;
            }

            // liOffset advances to the next row's first pixel.
            liOffset += liWidth;
        }

        //vertical pass
        for (liX = 0; liX < liWidth; liX++)
        {
            // Same sliding-window scheme as the horizontal pass, run down each column over the
            // per-channel arrays.
            liPixelsTaken = liMaskTaken = liPixelMask = liOutRight = liOutGreen = liOutBlue = liInRight = liInGreen = liInBlue = 0;
            // Starts radius rows above the top; Math.max below clamps those rows to row 0.
            liInPixel = -radius;
            liInPixel = (liInPixel * liWidth);

            for (liY = -radius; liY <= radius; liY++)
            {
                liYix = Math.max(0, liInPixel) + liX;
                lai_cm = laai_mask[liY + radius];
                lai_cm[0] = lai_r[liYix];
                lai_cm[1] = lai_g[liYix];
                lai_cm[2] = lai_b[liYix];
                liTaken = liIndex - Math.abs(liY);
                liPixelsTaken += lai_r[liYix] * liTaken;
                liMaskTaken += lai_g[liYix] * liTaken;
                liPixelMask += lai_b[liYix] * liTaken;

                if (liY > 0)
                {
                    liInRight += lai_cm[0];
                    liInGreen += lai_cm[1];
                    liInBlue += lai_cm[2];
                }
                else
                {
                    liOutRight += lai_cm[0];
                    liOutGreen += lai_cm[1];
                    liOutBlue += lai_cm[2];
                }

                // Stops advancing at the last row, so images shorter than the kernel repeat their
                // bottom row instead of indexing past the array.
                if (liY < liYMax)
                    liInPixel += liWidth;
            }

            liInPixel = liX;
            liStackPointer = radius;

            for (liY = 0; liY < liHeight; liY++)
            {
                // Alpha is kept from the original pixel; only the RGB bits are replaced with the
                // blurred values.
                lai_pix[liInPixel] = (lai_pix[liInPixel] & 0xFF000000) | (lai_divsum[liPixelsTaken] << 16) | (lai_divsum[liMaskTaken] << 8) | lai_divsum[liPixelMask];

                liPixelsTaken -= liOutRight;
                liMaskTaken -= liOutGreen;
                liPixelMask -= liOutBlue;
                lai_cm = laai_mask[(liStackPointer - radius + liRadiusPlus) % liRadiusPlus];
                liOutRight -= lai_cm[0];
                liOutGreen -= lai_cm[1];
                liOutBlue -= lai_cm[2];

                // Filled on the first column with the row offset of the entering pixel, (y +
                // radius + 1 clamped to the last row) times width, and reused for all later
                // columns; lai_vMin is shared with the horizontal pass, whose values are no longer
                // needed.
                if (liX == 0)
                    lai_vMin[liY] = Math.min(liY + liIndex, liYMax) * liWidth;

                liTaken = liX + lai_vMin[liY];
                lai_cm[0] = lai_r[liTaken];
                lai_cm[1] = lai_g[liTaken];
                lai_cm[2] = lai_b[liTaken];
                liInRight += lai_cm[0];
                liInGreen += lai_cm[1];
                liInBlue += lai_cm[2];
                liPixelsTaken += liInRight;
                liMaskTaken += liInGreen;
                liPixelMask += liInBlue;
                liStackPointer = (liStackPointer + 1) % liRadiusPlus;
                lai_cm = laai_mask[liStackPointer];
                liOutRight += lai_cm[0];
                liOutGreen += lai_cm[1];
                liOutBlue += lai_cm[2];
                liInRight -= lai_cm[0];
                liInGreen -= lai_cm[1];
                liInBlue -= lai_cm[2];
                liInPixel += liWidth;
            }
        }

        // Writes the result into lo, which is the input bitmap itself when reuse was allowed.
        lo.setPixels(lai_pix, 0, liWidth, 0, 0, liWidth, liHeight);

        return (lo);
    }

}
