/*
 * Colour-space helpers built on 3x3 matrices stored column-major, at index column * 3 + row. a
 * rebuilds an RGB space for a fixed white point: when c finds the white points different, b
 * derives an adaptation matrix from a base matrix and both white points, and e folds that matrix
 * into the space's transform. d, e, f and g supply the inverse, product, diagonal scaling and
 * in-place vector product those steps use. h, i and j each give one row of a matrix-vector
 * product.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.ColorSpace;

public final class w71
{
    // Moves an RGB color space onto the fixed target white point using the adaptation matrix
    public static androidx.compose.ui.graphics.colorspace.ColorSpace a( androidx.compose.ui.graphics.colorspace.ColorSpace colorSpace )
    {
        WhitePoint whitePoint = a22.c;
        x8 adaptation = x8.b;

        Intrinsics.checkNotNullParameter( colorSpace, "<this>" );
        // Only spaces passing this check are cast to Rgb; all others come back unchanged.
        if( o71.a( colorSpace.b, o71.a ) )
        {
            Rgb rgb = (Rgb) colorSpace;

            WhitePoint sourceWhitePoint = rgb.d;
            // White points within c's tolerance keep the original space, and no new space is
            // built.
            if( !c( sourceWhitePoint, whitePoint ) )
            {
                float[] targetXyz = whitePoint.a();
                float[] sourceXyz = sourceWhitePoint.a();
                float[] matrix = b( adaptation.a, sourceXyz, targetXyz );
                // Every argument except the white point and the transform is taken from the source
                // space; the new transform is the adaptation matrix times the old one.
                colorSpace = new Rgb( rgb.a_4, rgb.h, whitePoint, e( matrix, rgb.i ), rgb.k, rgb.n, rgb.e, rgb.f, rgb.g, -1 );
            }
        }

        return colorSpace;
    }

    // Chromatic adaptation transform from one white point to another
    public static final float[] b(
            float[] matrix,
            float[] srcWhitePoint,
            float[] dstWhitePoint)
    {
        Intrinsics.checkNotNullParameter( matrix, "matrix" );
        // g overwrites both white-point arrays in place, so the caller's arrays hold the
        // transformed values afterwards.
        g( matrix, srcWhitePoint );
        g( matrix, dstWhitePoint );
        // Per-channel ratio of target to source in the transformed space; a zero source component
        // gives Infinity or NaN rather than an exception.
        float[] scale = new float[]{dstWhitePoint[0] / srcWhitePoint[0], dstWhitePoint[1] / srcWhitePoint[1], dstWhitePoint[2] / srcWhitePoint[2]};
        // The result is inverse(M) * diag(scale) * M: map into the matrix's space, scale each
        // channel, and map back.
        return e( d( matrix ), f( scale, matrix ) );
    }

    // Two white points are equal when both coordinates differ by less than 0.001
    public static final boolean c( WhitePoint a, WhitePoint b )
    {
        Intrinsics.checkNotNullParameter( a, "a" );
        Intrinsics.checkNotNullParameter( b, "b" );
        if ( a == b )
        {
            return true;
        }
        else
        {
            // Example: x values of 0.5 and 0.5005 differ by 0.0005, under 0.001, so if the y
            // values are also that close the points count as equal.
            return Math.abs( a.a - b.a ) < 0.001F && Math.abs( a.b - b.b ) < 0.001F;
        }
    }

    // Inverse of a column-major 3x3 matrix
    public static final float[] d( float[] m )
    {
        Intrinsics.checkNotNullParameter( m, "m" );
        float m0 = m[0];
        float m3 = m[3];
        float m6 = m[6];
        float m1 = m[1];
        float m4 = m[4];
        float m7 = m[7];
        float m2 = m[2];
        float m5 = m[5];
        float m8 = m[8];
        // c0, c1 and c2 are the cofactors of the first column, and the determinant is their dot
        // product with that column.
        float c0 = m4 * m8 - m7 * m5;
        float c1 = m7 * m2 - m1 * m8;
        float c2 = m1 * m5 - m4 * m2;
        float det = m6 * c2 + (m3 * c1 + m0 * c0);
        // A zero determinant makes the divisions below produce Infinity or NaN, not an exception.
        float[] result = new float[m.length];
        result[0] = c0 / det;
        result[1] = c1 / det;
        result[2] = c2 / det;
        result[3] = (m6 * m5 - m3 * m8) / det;
        result[4] = (m8 * m0 - m6 * m2) / det;
        result[5] = (m2 * m3 - m5 * m0) / det;
        result[6] = (m3 * m7 - m6 * m4) / det;
        result[7] = (m6 * m1 - m7 * m0) / det;
        result[8] = (m0 * m4 - m3 * m1) / det;
        return result;
    }

    // Product of two column-major 3x3 matrices
    public static final float[] e( float[] lhs, float[] rhs )
    {
        Intrinsics.checkNotNullParameter( lhs, "lhs" );
        Intrinsics.checkNotNullParameter( rhs, "rhs" );
        float[] result = new float[9];
        // The entry at row r, column c is the sum over k of lhs[k * 3 + r] * rhs[c * 3 + k].
        result[0] = lhs[0] * rhs[0] + lhs[3] * rhs[1] + lhs[6] * rhs[2];
        result[1] = lhs[1] * rhs[0] + lhs[4] * rhs[1] + lhs[7] * rhs[2];
        result[2] = lhs[2] * rhs[0] + lhs[5] * rhs[1] + lhs[8] * rhs[2];
        result[3] = lhs[0] * rhs[3] + lhs[3] * rhs[4] + lhs[6] * rhs[5];
        result[4] = lhs[1] * rhs[3] + lhs[4] * rhs[4] + lhs[7] * rhs[5];
        result[5] = lhs[2] * rhs[3] + lhs[5] * rhs[4] + lhs[8] * rhs[5];
        result[6] = lhs[0] * rhs[6] + lhs[3] * rhs[7] + lhs[6] * rhs[8];
        result[7] = lhs[1] * rhs[6] + lhs[4] * rhs[7] + lhs[7] * rhs[8];
        result[8] = lhs[2] * rhs[6] + lhs[5] * rhs[7] + lhs[8] * rhs[8];
        return result;
    }

    // Diagonal matrix (given by its three entries) times a 3x3 matrix
    public static final float[] f( float[] diagonal, float[] rhs )
    {
        Intrinsics.checkNotNullParameter( rhs, "rhs" );
        // Scales row r of rhs by diagonal[r]: entries 0, 3 and 6 by diagonal[0], entries 1, 4 and
        // 7 by diagonal[1], and so on.
        float[] result = new float[]{diagonal[0] * rhs[0], diagonal[1] * rhs[1], diagonal[2] * rhs[2], diagonal[0] * rhs[3], diagonal[1] * rhs[4], diagonal[2] * rhs[5], diagonal[0] * rhs[6], diagonal[1] * rhs[7], diagonal[2] * rhs[8]};
        return result;
    }

    // Multiplies the 3x3 matrix with the vector, writing the result back into the vector
    public static final void g( float[] lhs, float[] vector )
    {
        Intrinsics.checkNotNullParameter( lhs, "lhs" );
        // The inputs are copied first because the writes below overwrite the same array.
        float x = vector[0];
        float y = vector[1];
        float z = vector[2];
        vector[0] = lhs[0] * x + lhs[3] * y + lhs[6] * z;
        vector[1] = lhs[1] * x + lhs[4] * y + lhs[7] * z;
        vector[2] = lhs[2] * x + lhs[5] * y + lhs[8] * z;
    }

    // First component of the matrix times (x, y, z)
    public static final float h( float x, float y, float z, float[] lhs)
    {
        Intrinsics.checkNotNullParameter( lhs, "lhs" );
        return x * lhs[0] + y * lhs[3] + z * lhs[6];
    }

    // Second component of the matrix times (x, y, z)
    public static final float i( float x, float y, float z, float[] lhs)
    {
        Intrinsics.checkNotNullParameter( lhs, "lhs" );
        return x * lhs[1] + y * lhs[4] + z * lhs[7];
    }

    // Third component of the matrix times (x, y, z)
    public static final float j( float x, float y, float z, float[] lhs )
    {
        Intrinsics.checkNotNullParameter( lhs, "lhs" );
        return x * lhs[2] + y * lhs[5] + z * lhs[8];
    }
}
