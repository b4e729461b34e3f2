/*
 * Click action that closes the target it was constructed with each time it is performed.
 */
package app.core;

public final class CloseAction2 implements ClickAction {

    public final CloseTarget target;

    public CloseAction2(CloseTarget target) {
        this.target = target;
    }

    @Override
    public final void perform() {
        this.target.close();
    }
}
