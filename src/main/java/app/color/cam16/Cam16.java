/*
 * Converts colors between packed ints and CAM16-style appearance coordinates. fromInt linearizes
 * the sRGB channels, then applies the SRGB_TO_XYZ and XYZ_TO_CAM16RGB matrices, rgbD adaptation,
 * nonlinear compression and opponent axes. From these it produces hue, chroma and J, plus the
 * derived J*, a* and b*. fromJch fills the same fields directly from J, chroma and hue. toInt runs
 * the forward path in reverse, under caller-supplied conditions, back to XYZ and a color int. The
 * input's alpha is never read.
 */
package app.color.cam16;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;


public final class Cam16 {
    public final float chroma;
    public final float hue;
    public final float j;
    public final float aStar;
    public final float jStar;
    public final float bStar;

    public Cam16(float hue, float chroma, float j, float jStar, float aStar, float bStar) {
        this.hue = hue;
        this.chroma = chroma;
        this.j = j;
        this.jStar = jStar;
        this.aStar = aStar;
        this.bStar = bStar;
    }

    /**
     * Always uses ViewingConditions.DEFAULT; toInt takes its conditions as an argument, so a
     * round trip matches only when DEFAULT is passed back.
     */
    public static Cam16 fromInt(int color) {
        ViewingConditions conditions = ViewingConditions.DEFAULT;
        // Each channel is taken from its 0–255 component before linearization.
        float red = CamUtils.linearized(Color.red(color));
        float green = CamUtils.linearized(Color.green(color));
        float blue = CamUtils.linearized(Color.blue(color));
        // Each product with a three-row matrix is written out row by row: x is the first row
        // dotted with (red, green, blue), and y and z follow the same way.
        float[][] srgbToXyz = CamUtils.SRGB_TO_XYZ;
        float[] xRow = srgbToXyz[0];
        float xFromRed = xRow[0] * red;
        float xFromRedGreen = xRow[1] * green + xFromRed;
        float x = xRow[2] * blue + xFromRedGreen;
        float[] yRow = srgbToXyz[1];
        float yFromRed = yRow[0] * red;
        float yFromRedGreen = yRow[1] * green + yFromRed;
        float y = yRow[2] * blue + yFromRedGreen;
        float[] zRow = srgbToXyz[2];
        float zFromRed = red * zRow[0];
        float zFromRedGreen = green * zRow[1] + zFromRed;
        float z = blue * zRow[2] + zFromRedGreen;
        float[][] xyzToCam16 = CamUtils.XYZ_TO_CAM16RGB;
        float[] rRow = xyzToCam16[0];
        float rFromX = rRow[0] * x;
        float rFromXY = rRow[1] * y + rFromX;
        float rT = rRow[2] * z + rFromXY;
        float[] gRow = xyzToCam16[1];
        float gFromX = gRow[0] * x;
        float gFromXY = gRow[1] * y + gFromX;
        float gT = gRow[2] * z + gFromXY;
        float[] bRow = xyzToCam16[2];
        float bFromX = x * bRow[0];
        float bFromXY = y * bRow[1] + bFromX;
        float bT = z * bRow[2] + bFromXY;
        float[] rgbD = conditions.rgbD;
        float rD = rgbD[0] * rT;
        float gD = rgbD[1] * gT;
        float bD = rgbD[2] * bT;
        float absRD = Math.abs(rD);
        float fl = conditions.fl;
        // Each adapted channel is compressed. The factor is (|channel|·fl/100)^0.42, and
        // 400·f/(f+27.13) keeps the response below 400. signum then restores the channel's sign,
        // so a zero channel stays 0.
        float rAFactor = (float) Math.pow(absRD * fl / 100.0, 0.42);
        float gAFactor = (float) Math.pow(Math.abs(gD) * fl / 100.0, 0.42);
        float bAFactor = (float) Math.pow(Math.abs(bD) * fl / 100.0, 0.42);
        float rA = Math.signum(rD) * 400.0F * rAFactor / (rAFactor + 27.13F);
        float gA = Math.signum(gD) * 400.0F * gAFactor / (gAFactor + 27.13F);
        float bA = Math.signum(bD) * 400.0F * bAFactor / (bAFactor + 27.13F);
        double bADouble = bA;
        // redGreen and yellowBlue are the two opponent axes. achromatic feeds J, and uDenominator
        // scales the chroma term t.
        float redGreen = (float) (gA * -12.0 + rA * 11.0 + bADouble) / 11.0F;
        float yellowBlue = (float) (rA + gA - bADouble * 2.0) / 9.0F;
        float gATimes20 = gA * 20.0F;
        float uDenominator = (21.0F * bA + (rA * 20.0F + gATimes20)) / 20.0F;
        float achromatic = (rA * 40.0F + gATimes20 + bA) / 20.0F;
        // atan2 yields −180 to 180 degrees, and the wrap maps the result into 0 to under 360. For
        // example, atan2(−1, 0) gives −90, which becomes 270.
        float hue = (float) Math.atan2(yellowBlue, redGreen) * 180.0F / 3.1415927F;
        if (hue < 0.0F) {
            hue += 360.0F;
        } else if (hue >= 360.0F) {
            hue -= 360.0F;
        }
        float hueRadians = 3.1415927F * hue / 180.0F;
        float achromaticResponse = achromatic * conditions.nbb;
        float aw = conditions.aw;
        float exponentZ = conditions.z;
        float surroundC = conditions.c;
        // J = 100·(A/aw)^(c·z), so an achromatic response equal to aw gives J = 100.
        float j = (float) Math.pow(achromaticResponse / aw, exponentZ * surroundC) * 100.0F;
        Math.sqrt(j / 100.0F);
        float awPlusFour = aw + 4.0F;
        // Hues below 20.14 are shifted up by 360 before the eccentricity cosine; for example, 10
        // becomes 370. The chroma magnitude sqrt(a²+b²) is divided by uDenominator + 0.305.
        float t = (float) (Math.cos((hue < 20.14 ? 360.0F + hue : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25F * 3846.1538F * conditions.nc * conditions.ncb * (float) Math.sqrt(yellowBlue * yellowBlue + redGreen * redGreen) / (uDenominator + 0.305F);
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, conditions.n), 0.73) * (float) Math.pow(t, 0.9);
        // Because chroma scales with sqrt(J/100), J = 0 gives chroma 0 whatever alpha is.
        float chroma = alpha * (float) Math.sqrt(j / 100.0);
        float colorfulness = conditions.flRoot * chroma;
        Math.sqrt(alpha * surroundC / awPlusFour);
        // M* = 43.85965·ln(1 + 0.0228·M). Colorfulness 0 gives M* = 0, and therefore a* = b* = 0.
        float mStar = (float) Math.log(colorfulness * 0.0228F + 1.0F) * 43.85965F;
        double hueRadiansDouble = hueRadians;
        float aStar = mStar * (float) Math.cos(hueRadiansDouble);
        float bStar = mStar * (float) Math.sin(hueRadiansDouble);
        // J* = 1.7·J/(0.007·J + 1). For example, J = 50 gives 85/1.35 ≈ 62.96, and J = 100 stays
        // 100.
        return new Cam16(hue, chroma, j, 1.7F * j / (0.007F * j + 1.0F), aStar, bStar);
    }

    /**
     * Uses ViewingConditions.DEFAULT and computes only the derived fields. The hue is stored as
     * given, with no wrap into 0–360.
     */
    public static Cam16 fromJch(float j, float chroma, float hue) {
        ViewingConditions conditions = ViewingConditions.DEFAULT;
        float surroundC = conditions.c;
        double jFraction = j / 100.0;
        Math.sqrt(jFraction);
        float awPlusFour = conditions.aw + 4.0F;
        float colorfulness = conditions.flRoot * chroma;
        Math.sqrt(chroma / (float) Math.sqrt(jFraction) * conditions.c / awPlusFour);
        float mStar = (float) Math.log(colorfulness * 0.0228 + 1.0) * 43.85965F;
        double hueRadians = 3.1415927F * hue / 180.0F;
        float aStar = mStar * (float) Math.cos(hueRadians);
        float bStar = mStar * (float) Math.sin(hueRadians);
        return new Cam16(hue, chroma, j, 1.7F * j / (0.007F * j + 1.0F), aStar, bStar);
    }

    public final int toInt(ViewingConditions conditions) {
        float chroma = this.chroma;
        float j = this.j;
        double jDouble;
        float alpha;
        // Without this guard, J = 0 would divide by sqrt(0). With alpha 0, t and gamma become 0,
        // so both opponent axes are 0 and the result is a neutral color at the given J.
        if (chroma != 0.0 && (jDouble = j) != 0.0) {
            alpha = chroma / (float) Math.sqrt(jDouble / 100.0);
        } else {
            alpha = 0.0F;
        }
        // Reverses alpha = k·t^0.9 by raising alpha/k to 1/0.9.
        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, conditions.n), 0.73), 1.1111111111111112);
        double hueRadians = hue * 3.1415927F / 180.0F;
        float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25F;
        // Reverses the J formula: A = aw·(J/100)^(1/(c·z)).
        float jRoot = (float) Math.pow(j / 100.0, 1.0 / conditions.c / conditions.z);
        float achromatic = conditions.aw * jRoot;
        float p1 = eHue * 3846.1538F * conditions.nc * conditions.ncb;
        float p2 = achromatic / conditions.nbb;
        float hueSin = (float) Math.sin(hueRadians);
        float hueCos = (float) Math.cos(hueRadians);
        // gamma is the opponent-axis magnitude that reproduces t for this hue and achromatic
        // level. redGreen and yellowBlue are its cosine and sine parts.
        float gamma = (0.305F + p2) * 23.0F * t / (t * 108.0F * hueSin + (11.0F * t * hueCos + p1 * 23.0F));
        float redGreen = hueCos * gamma;
        float yellowBlue = gamma * hueSin;
        float p2Scaled = p2 * 460.0F;
        float rA = (288.0F * yellowBlue + (451.0F * redGreen + p2Scaled)) / 1403.0F;
        float gA = (p2Scaled - 891.0F * redGreen - 261.0F * yellowBlue) / 1403.0F;
        float bA = (p2Scaled - redGreen * 220.0F - yellowBlue * 6300.0F) / 1403.0F;
        // Reverses the compression using the exponent 1/0.42. When |rA| exceeds 400, the
        // denominator turns negative and max clamps the base to 0.
        float rCBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
        float signum = Math.signum(rA);
        float flInverse = 100.0F / conditions.fl;
        float rC = signum * flInverse * (float) Math.pow(rCBase, 2.380952380952381);
        float gCBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
        float gC = Math.signum(gA) * flInverse * (float) Math.pow(gCBase, 2.380952380952381);
        float bCBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
        float bC = Math.signum(bA) * flInverse * (float) Math.pow(bCBase, 2.380952380952381);
        float[] rgbD = conditions.rgbD;
        // Dividing by rgbD undoes the adaptation that the forward path applied by multiplication.
        float rF = rC / rgbD[0];
        float gF = gC / rgbD[1];
        float bF = bC / rgbD[2];
        float[][] cam16ToXyz = CamUtils.CAM16RGB_TO_XYZ;
        float[] xRow = cam16ToXyz[0];
        float xFromR = xRow[0] * rF;
        float xFromRG = xRow[1] * gF + xFromR;
        float x = xRow[2] * bF + xFromRG;
        float[] yRow = cam16ToXyz[1];
        float yFromR = yRow[0] * rF;
        float yFromRG = yRow[1] * gF + yFromR;
        float y = yRow[2] * bF + yFromRG;
        float[] zRow = cam16ToXyz[2];
        float zFromR = rF * zRow[0];
        float zFromRG = gF * zRow[1] + zFromR;
        return ColorUtils.XYZToColor(x, y, bF * zRow[2] + zFromRG);
    }
}
