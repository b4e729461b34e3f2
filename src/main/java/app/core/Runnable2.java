/*
 * Runnable that, when its kind is 13, makes the target DotsLoadingDrawable redraw itself; any
 * other kind does nothing.
 */
package app.core;

public final class Runnable2 implements Runnable {
    public final int kind;
    public final Object target;

    public Runnable2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 13:
                ((DotsLoadingDrawable) this.target).invalidateSelf();
                return;
        }
    }
}
