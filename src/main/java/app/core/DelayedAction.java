package app.core;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * A posted action picked by kind; obj must be the type that kind casts to. Kind 14 closes the
 * drawer after a drawer entry was chosen.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object obj;

    public DelayedAction(int kind, Object obj) {
        this.kind = kind;
        this.obj = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 14:
                ((DrawerLayout) this.obj).closeDrawers();
                break;
        }
    }
}
