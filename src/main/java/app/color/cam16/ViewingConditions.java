/*
 * Precomputes, once for each set of viewing conditions, the constants that CAM16 colour appearance
 * needs, so that each conversion does not redo them. make turns a white point, adapting luminance,
 * background L* and surround into adaptation and background terms, and the private constructor
 * only stores them. DEFAULT is built once, when the class loads.
 */
package app.color.cam16;

/**
 * AndroidX's ViewingConditions (package-private there): the surround, adaptation and background
 * that CAM16 colour appearance is computed for. DEFAULT is sRGB's: a D65 white point, an adapting
 * luminance of 200/pi times the Y of L* 50, a background of L* 50 and an average surround.
 */
public final class ViewingConditions {
    /**
     * yFromLStar(50) is about 18.42, so the adapting luminance is 63.66 × 18.42 / 100, about
     * 11.73.
     */
    public static final ViewingConditions DEFAULT = make(CamUtils.WHITE_POINT_D65,
            (float) (200.0f / Math.PI * CamUtils.yFromLStar(50.0f) / 100.f), 50.0f, 2.0f, false);

    public final float aw;
    public final float nbb;
    public final float ncb;
    public final float c;
    public final float nc;
    public final float n;
    public final float[] rgbD;
    public final float fl;
    public final float flRoot;
    public final float z;

    private ViewingConditions(float n, float aw, float nbb, float ncb, float c, float nc, float[] rgbD, float fl,
                              float flRoot, float z) {
        this.n = n;
        this.aw = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.c = c;
        this.nc = nc;
        this.rgbD = rgbD;
        this.fl = fl;
        this.flRoot = flRoot;
        this.z = z;
    }

    static ViewingConditions make(float[] whitePoint, float adaptingLuminance, float backgroundLStar, float surround,
                                  boolean discountingIlluminant) {
        float[][] matrix = CamUtils.XYZ_TO_CAM16RGB;
        float rW = whitePoint[0] * matrix[0][0] + whitePoint[1] * matrix[0][1] + whitePoint[2] * matrix[0][2];
        float gW = whitePoint[0] * matrix[1][0] + whitePoint[1] * matrix[1][1] + whitePoint[2] * matrix[1][2];
        float bW = whitePoint[0] * matrix[2][0] + whitePoint[1] * matrix[2][1] + whitePoint[2] * matrix[2][2];
        // A surround from 0 to 2 gives f from 0.8 to 1.0. At the default 2.0, f is 1.0 and c lerps
        // to 0.69.
        float f = 0.8f + surround / 10.0f;
        float c = f >= 0.9 ? CamUtils.lerp(0.59f, 0.69f, (f - 0.9f) * 10.0f) : CamUtils.lerp(0.525f, 0.59f, (f - 0.8f) * 10.0f);
        // Degree of adaptation D, clamped below to 0..1. Discounting the illuminant forces D to 1.
        // For the default, D = 1 − exp(−53.73/92)/3.6 ≈ 0.84.
        float d = discountingIlluminant ? 1.0f
                : f * (1.0f - (1.0f / 3.6f) * (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f));
        d = d > 1.0 ? 1.0f : d < 0.0 ? 0.0f : d;
        float[] rgbD = {d * (100.0f / rW) + 1.0f - d, d * (100.0f / gW) + 1.0f - d, d * (100.0f / bW) + 1.0f - d};
        // For LA 11.73, k ≈ 0.0168 and k4 is negligible, which leaves fl ≈ 0.1 × cbrt(58.65) ≈
        // 0.39.
        float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        float k4 = k * k * k * k;
        float k4F = 1.0f - k4;
        float fl = k4 * adaptingLuminance + 0.1f * k4F * k4F * (float) Math.cbrt(5.0 * adaptingLuminance);
        // For L* 50 on D65, n = 18.42 / 100 ≈ 0.184, and z and nbb follow from it.
        float n = CamUtils.yFromLStar(backgroundLStar) / whitePoint[1];
        float z = 1.48f + (float) Math.sqrt(n);
        float nbb = 0.725f / (float) Math.pow(n, 0.2);
        float[] rgbAFactors = {(float) Math.pow(fl * rgbD[0] * rW / 100f, 0.42),
                (float) Math.pow(fl * rgbD[1] * gW / 100f, 0.42), (float) Math.pow(fl * rgbD[2] * bW / 100f, 0.42)};
        float[] rgbA = {400.0f * rgbAFactors[0] / (rgbAFactors[0] + 27.13f),
                400.0f * rgbAFactors[1] / (rgbAFactors[1] + 27.13f), 400.0f * rgbAFactors[2] / (rgbAFactors[2] + 27.13f)};
        float aw = (2.0f * rgbA[0] + rgbA[1] + 0.05f * rgbA[2]) * nbb;
        // nbb is passed as both nbb and ncb, and f is stored as nc.
        return new ViewingConditions(n, aw, nbb, nbb, c, f, rgbD, fl, (float) Math.pow(fl, 0.25), z);
    }
}
