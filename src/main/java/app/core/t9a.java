package app.core;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

public final class t9a {
    /**
     * The default value comes from t9a$a, which builds androidx.compose.material3.Typography(0).
     */
    public static final StaticProvidableCompositionLocal a_4 = CompositionLocalKt.staticCompositionLocalOf(t9a$a.a);

    /**
     * The mapping follows r9a ordinals, so reordering the r9a constants changes which style each
     * value picks. An ordinal outside 0 to 14 throws jt8.
     */
    public static final TextStyle a(androidx.compose.material3.Typography styles, r9a value) {
        TextStyle style;
        switch (value.ordinal()) {
            case 0:
                style = styles.j;
                break;
            case 1:
                style = styles.k;
                break;
            case 2:
                style = styles.l;
                break;
            case 3:
                style = styles.a;
                break;
            case 4:
                style = styles.b;
                break;
            case 5:
                style = styles.c;
                break;
            case 6:
                style = styles.d;
                break;
            case 7:
                style = styles.e;
                break;
            case 8:
                style = styles.f;
                break;
            case 9:
                style = styles.m;
                break;
            case 10:
                style = styles.n;
                break;
            case 11:
                style = styles.o;
                break;
            case 12:
                style = styles.g;
                break;
            case 13:
                style = styles.h;
                break;
            case 14:
                style = styles.i;
                break;
            default:
                throw new jt8();
        }
        return style;
    }
}
