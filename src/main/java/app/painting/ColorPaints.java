/*
 * Holds a path and paints, plus three alpha levels of one base color. setBaseColor derives the
 * levels and points colorPaint at the darkest.
 */
package app.painting;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ColorPaints {
    /**
     * Static and shared by all instances; the lengths match threePositions and fourPositions.
     */
    public static final int[] threeColors = new int[3];
    public static final float[] threePositions = {0f, 0.5f, 1f};
    public static final int[] fourColors = new int[4];
    public static final float[] fourPositions = {0f, 0f, 0.5f, 1f};
    public final Path path = new Path();
    public final Paint clearPaint = new Paint();
    public final Paint colorPaint = new Paint();
    public final Paint blurPaint;
    public final Paint blurPaintCopy;
    public int darkColor;
    public int mediumColor;
    public int lightColor;

    public ColorPaints() {
        int nativeIntColor = Color.BLACK;
        // Works because field initializers run before the constructor body, so colorPaint already
        // exists.
        setBaseColor(nativeIntColor);
        clearPaint.setColor(0x00000000);
        blurPaint = new Paint(Paint.DITHER_FLAG);
        blurPaint.setStyle(Paint.Style.FILL);
        // Copied after FILL is set, so the copy keeps both dithering and fill.
        blurPaintCopy = new Paint(blurPaint);
    }

    public final void setBaseColor(int color) {
        // Same RGB at alpha 68, 20 and 0 out of 255. For black that gives 0x44000000, 0x14000000
        // and 0x00000000.
        darkColor = ColorUtils.setAlphaComponent(color, 68);
        mediumColor = ColorUtils.setAlphaComponent(color, 20);
        lightColor = ColorUtils.setAlphaComponent(color, 0);
        colorPaint.setColor(darkColor);
    }
}
