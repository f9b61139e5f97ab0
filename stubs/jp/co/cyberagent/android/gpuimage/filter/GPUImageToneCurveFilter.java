/*
 * Stand-in for GPUImage's tone-curve filter, which this build cannot use (no GPU on this host): it
 * reads a Photoshop .acv curve file and applies it on the CPU. Each curve becomes a 256-entry table
 * by a natural cubic spline through its points (inputs outside the first and last point keep those
 * points' outputs), rounded and clamped to 0..255. A pixel's red, green and blue each go through
 * their own curve, then through the composite RGB curve; alpha is kept. Curves the file lacks stay
 * identity.
 */
package jp.co.cyberagent.android.gpuimage.filter;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class GPUImageToneCurveFilter extends GPUImageFilter {
    private int[] rgbCurve = identity();
    private int[] redCurve = identity();
    private int[] greenCurve = identity();
    private int[] blueCurve = identity();

    /**
     * Reads the .acv data: big-endian shorts giving the version, the number of curves, then for
     * each curve its point count and that many (output, input) pairs. Curve 0 is the composite,
     * 1 to 3 are red, green and blue. The stream is closed.
     */
    public void setFromCurveFileInputStream(InputStream input) {
        try (DataInputStream in = new DataInputStream(input)) {
            in.readShort();
            int curveCount = in.readShort();
            int[][] curves = new int[curveCount][];
            for (int i = 0; i < curveCount; i++) {
                int pointCount = in.readShort();
                float[] xs = new float[pointCount];
                float[] ys = new float[pointCount];
                for (int p = 0; p < pointCount; p++) {
                    ys[p] = in.readShort();
                    xs[p] = in.readShort();
                }
                curves[i] = spline(xs, ys);
            }
            rgbCurve = curveCount > 0 ? curves[0] : identity();
            redCurve = curveCount > 1 ? curves[1] : identity();
            greenCurve = curveCount > 2 ? curves[2] : identity();
            blueCurve = curveCount > 3 ? curves[3] : identity();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int filterPixel(int color) {
        // Each channel here goes through its own table and then through the composite one.
        // GPUImage instead adds each curve's offset from identity to the input and clamps the sum,
        // so with both curves set the results differ.
        int r = rgbCurve[redCurve[(color >> 16) & 0xff]];
        int g = rgbCurve[greenCurve[(color >> 8) & 0xff]];
        int b = rgbCurve[blueCurve[color & 0xff]];
        return (color & 0xff000000) | (r << 16) | (g << 8) | b;
    }

    private static int[] identity() {
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            table[i] = i;
        }
        return table;
    }

    /**
     * The 256-entry table of the natural cubic spline through the points (xs ascending). No points
     * give the identity, one point a constant.
     */
    static int[] spline(float[] xs, float[] ys) {
        int n = xs.length;
        if (n == 0) {
            return identity();
        }
        // Second derivatives m: zero at both ends, and for each inner point
        // h0 * m[i-1] + 2 (h0 + h1) * m[i] + h1 * m[i+1] = 6 (slope right - slope left),
        // solved by forward elimination and back substitution.
        double[] m = new double[n];
        double[] diag = new double[n];
        double[] rhs = new double[n];
        for (int i = 1; i < n - 1; i++) {
            double h0 = xs[i] - xs[i - 1];
            double h1 = xs[i + 1] - xs[i];
            diag[i] = 2 * (h0 + h1);
            rhs[i] = 6 * ((ys[i + 1] - ys[i]) / h1 - (ys[i] - ys[i - 1]) / h0);
            if (i > 1) {
                double factor = h0 / diag[i - 1];
                diag[i] -= factor * h0;
                rhs[i] -= factor * rhs[i - 1];
            }
        }
        for (int i = n - 2; i >= 1; i--) {
            m[i] = (rhs[i] - (xs[i + 1] - xs[i]) * m[i + 1]) / diag[i];
        }
        int[] table = new int[256];
        int k = 0;
        for (int x = 0; x < 256; x++) {
            double y;
            // Inputs outside the points keep the end points' outputs here. GPUImage instead pads
            // the curve with 0 below the first point and 255 above the last.
            if (x <= xs[0]) {
                y = ys[0];
            } else if (x >= xs[n - 1]) {
                y = ys[n - 1];
            } else {
                while (x > xs[k + 1]) {
                    k++;
                }
                double h = xs[k + 1] - xs[k];
                double a = (xs[k + 1] - x) / h;
                double b = (x - xs[k]) / h;
                y = a * ys[k] + b * ys[k + 1] + ((a * a * a - a) * m[k] + (b * b * b - b) * m[k + 1]) * h * h / 6;
            }
            table[x] = (int) Math.max(0, Math.min(255, Math.round(y)));
        }
        return table;
    }
}
