/*
 * Adds window inset values onto the padding held in padding and passes the four resulting values
 * to gja.e.k for the view. The insets object is returned unchanged.
 */
package app.core;

import android.view.View;

import java.util.WeakHashMap;

public final class InsetsListener implements woa.b {

    @Override
    public final jta a(View view, jta windowInsetsCompat, woa.c padding) {
        padding.d += windowInsetsCompat.a();
        WeakHashMap<View, nla> weakHashMap = gja.a_4;
        // When gja.e.d(view) is 1, c() is added to padding.a and b() to padding.c; otherwise b()
        // goes to a and c() goes to c.
        boolean btnBarView = gja.e.d(view) == 1;
        int leftInset = windowInsetsCompat.b();
        int rightInset = windowInsetsCompat.c();
        int startInset = btnBarView ? rightInset : leftInset;
        padding.a += startInset;
        if (!btnBarView) {
            leftInset = rightInset;
        }
        padding.c += leftInset;
        gja.e.k(view, padding.a, padding.b, padding.c, padding.d);
        return windowInsetsCompat;
    }
}
