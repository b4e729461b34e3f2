/*
 * Holds one keyframe's box (position, x, y, width, height) plus named custom attributes. Comparing
 * by position lets a list of points be sorted along the motion. getCenterPoint lays selected
 * interpolated values over the stored box and writes the box's centre to an output array.
 * getCustomData copies a named attribute's interpolated floats into a double array. differ
 * compares floats, treating two NaNs as equal.
 */
package app.core;

import java.util.LinkedHashMap;
import androidx.compose.animation.core.Easing;

public final class MotionConstrainedPoint implements Comparable {
    public static final String[] attributeNames = {"position", "x", "y", "width", "height", "pathRotate"};
    public Easing easing;
    public float alpha;
    public float position;
    public float x;
    public float y;
    public float width;
    public float height;
    public float z;
    public int index;
    public int type;
    public LinkedHashMap<String, androidx.constraintlayout.widget.ConstraintAttribute> customAttributes;
    public double[] times;
    public double[] values;

    public MotionConstrainedPoint() {
        // z starts as NaN, and index and type start as -1 rather than zero.
        z = Float.NaN;
        index = -1;
        type = -1;
        customAttributes = new LinkedHashMap<>();
        times = new double[18];
        values = new double[18];
    }

    public static boolean differ(float a, float b) {
        if (!Float.isNaN(a) && !Float.isNaN(b)) {
            // Values within 1e-6 of each other count as equal, so 1.0 and 1.0000005 do not differ.
            return Math.abs(a - b) > 1e-6f;
        }
        // Reached only when at least one value is NaN: they differ when exactly one is NaN, and
        // two NaNs are equal.
        return Float.isNaN(a) != Float.isNaN(b);
    }

    public final void getCenterPoint(double progress, int[] variables, double[] values, float[] point, int offset) {
        float width = this.width;
        float height = this.height;
        float x = this.x;
        float y = this.y;

        // variables and values are read as parallel arrays, so values must be at least as long as
        // variables. Codes 1 to 4 replace x, y, width or height; other codes are ignored.
        for (int i = 0; i < variables.length; i++) {
            float v = (float) values[i];
            switch (variables[i]) {
                case 1:
                    x = v;
                    break;
                case 2:
                    y = v;
                    break;
                case 3:
                    width = v;
                    break;
                case 4:
                    height = v;
                    break;
            }
        }

        // With x 10, width 20, y 0 and height 8, this writes 20 to point[offset] and 4 to
        // point[offset + 1].
        point[offset] = x + width / 2 + 0.0f;
        point[offset + 1] = y + height / 2 + 0.0f;
    }

    public final void getCustomData(String name, double[] data) {
        androidx.constraintlayout.widget.ConstraintAttribute attribute = this.customAttributes.get(name);
        // An unknown attribute name leaves data untouched.
        if (attribute == null) {
            return;
        }
        int count = attribute.numberOfInterpolatedValues();
        int i = 0;
        // A single-valued attribute fills only data[0]; otherwise data needs one slot for each
        // interpolated value.
        if (count == 1) {
            data[0] = (double) attribute.getValueToInterpolate();
            return;
        }
        int size = attribute.numberOfInterpolatedValues();
        float[] buffer = new float[size];
        attribute.getValuesToInterpolate(buffer);
        int j = 0;
        while (i < size) {
            data[j] = (double) buffer[i];
            i++;
            j++;
        }
    }

    @Override
    public final int compareTo(Object obj) {
        // Compares by position alone, so two points at the same position compare equal.
        return Float.compare(position, ((MotionConstrainedPoint) obj).position);
    }

    // Leaves every field at its default value.
    public MotionConstrainedPoint(int i) {}
}
