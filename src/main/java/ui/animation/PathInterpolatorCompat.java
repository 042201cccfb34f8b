package ui.animation;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Interpolator;

public class PathInterpolatorCompat implements Interpolator {
    public final float[] xValues;
    public final float[] yValues;

    public PathInterpolatorCompat(Path path) {
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float length = pathMeasure.getLength();
        // The path is sampled every 0.002 units of its length, both ends included. For example, a
        // length of 1.0 gives about 501 points.
        int i = ((int) (length / 0.002f)) + 1;
        this.xValues = new float[i];
        this.yValues = new float[i];
        float[] fArr = new float[2];
        for (int i2 = 0; i2 < i; i2++) {
            pathMeasure.getPosTan((i2 * length) / (i - 1), fArr, null);
            this.xValues[i2] = fArr[0];
            this.yValues[i2] = fArr[1];
        }
    }

    @Override
    public float getInterpolation(float f) {
        if (f <= 0.0f) {
            return 0.0f;
        }
        if (f >= 1.0f) {
            return 1.0f;
        }
        int i = 0;
        int length = this.xValues.length - 1;
        // The binary search keeps xValues[i] <= f < xValues[length]. This relies on x never
        // decreasing along the path.
        while (length - i > 1) {
            int i2 = (i + length) / 2;
            if (f < this.xValues[i2]) {
                length = i2;
            } else {
                i = i2;
            }
        }
        float[] fArr = this.xValues;
        float f2 = fArr[length] - fArr[i];
        // Two samples with the same x would divide by zero here, so the lower sample's y is
        // returned instead.
        if (f2 == 0.0f) {
            return this.yValues[i];
        }
        // This is the fraction of the way f lies between the two neighbouring samples.
        float f3 = (f - fArr[i]) / f2;
        float[] fArr2 = this.yValues;
        float f4 = fArr2[i];
        return (fArr2[length] - f4) * f3 + f4;
    }
}
