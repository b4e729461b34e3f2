/*
 * Interface of single-letter methods plus setters for a window callback and a window title; it
 * carries no implementation of its own.
 */
package app.core;

import android.view.Window;

public interface ActionBarDecor {
    boolean a();

    void b();

    boolean d();

    void f(androidx.appcompat.view.menu.f menu, CompatDelegate.MenuCallback callback);

    boolean g();

    boolean h();

    boolean i();

    void j(int value);

    void k();

    void setWindowCallback(Window.Callback windowCallback);

    void setWindowTitle(CharSequence title);
}
