/*
 * Declares twenty-five single-letter operations. They take String values, long times, int counts,
 * id lists, kva specs, tua.a states or androidx.work.b data, and return lists, counts, flags, kva,
 * tua.a or f18 results. Suppressing UnknownNullness silences lint's warning about these
 * unannotated types.
 */
package app.core;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("UnknownNullness")
public interface lva {
    void a(String value);

    ArrayList b();

    void c(kva spec);

    void d(String value);

    int e(String value, long time);

    ArrayList f(String value);

    ArrayList g(long time);

    ArrayList h(int count);

    ArrayList i();

    void j(String value, androidx.work.b data);

    f18 k(String value);

    ArrayList l();

    boolean m();

    ArrayList n(String value);

    tua.a o(String value);

    kva p(String value);

    int q(String value);

    int r(tua.a state, String value);

    void s(String value, long time);

    f18 t(List ids);

    void u(kva spec);

    ArrayList v(String value);

    int w(String value);

    ArrayList x(String value);

    int y();
}
