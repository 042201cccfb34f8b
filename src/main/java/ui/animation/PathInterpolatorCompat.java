/*
 * Turns a Path into an Interpolator. The constructor samples points evenly along the path's
 * length, and getInterpolation finds the two samples whose x values bracket the input and
 * interpolates linearly between their y values.
 */
package ui.animation;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Interpolator;

public class PathInterpolatorCompat implements Interpolator {
    public final float[] xValues;
    public final float[] yValues;

    public PathInterpolatorCompat(Path path) {
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float pathLength = pathMeasure.getLength();
        // Samples are spaced about 0.002 length units apart; a path of length 1.0 gives 500 + 1 =
        // 501 points.
        int numPoints = ((int) (pathLength / 0.002f)) + 1;
        this.xValues = new float[numPoints];
        this.yValues = new float[numPoints];
        float[] position = new float[2];
        for (int point = 0; point < numPoints; point++) {
            // Point i lies at distance i * L / (n - 1), so the first sample is the path start and
            // the last is its end.
            pathMeasure.getPosTan((point * pathLength) / (numPoints - 1), position, null);
            this.xValues[point] = position[0];
            this.yValues[point] = position[1];
        }
    }

    @Override
    public float getInterpolation(float input) {
        // Inputs at or beyond the ends return exactly 0 or 1, wherever the path itself starts or
        // ends.
        if (input <= 0.0f) {
            return 0.0f;
        }
        if (input >= 1.0f) {
            return 1.0f;
        }
        int low = 0;
        int high = this.xValues.length - 1;
        // The binary search keeps xValues[low] <= input < xValues[high]. This relies on x never
        // decreasing along the path.
        while (high - low > 1) {
            int mid = (low + high) / 2;
            if (input < this.xValues[mid]) {
                high = mid;
            } else {
                low = mid;
            }
        }
        float xRange = xValues[high] - xValues[low];
        // Two samples with equal x would divide by zero, so the lower sample's y is returned.
        if (xRange == 0.0f) {
            return this.yValues[low];
        }
        // This is the fraction of the way input lies between the two neighbouring samples.
        float fraction = (input - xValues[low]) / xRange;
        float startY = yValues[low];
        // Example: samples (0.2, 0.4) and (0.3, 0.6) with input 0.25 give fraction 0.5 and result
        // 0.5.
        return (yValues[high] - startY) * fraction + startY;
    }
}
