/*
 * Packs one of two deferred callbacks into a Runnable, chosen by kind and carried out with the
 * stored target, value and flag when run.
 */
package app.core;

import eos.uptrade.ui_components.EosUiButton;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;
    /**
     * Its meaning depends on kind: it is the second argument to onExecuted for kind 0, or the
     * argument to applyState for other kinds.
     */
    public final boolean flag;

    public DeferredAction(int kind, Object target, Object value, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.flag = flag;
    }

    // kind 0 reports an execution result, any other kind updates a button's text and state
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((WorkExecutionListener) this.target).onExecuted((WorkGenerationalId) this.value, this.flag);
                return;
            default:
                BottomNavigationController controller = (BottomNavigationController) this.target;
                String text = (String) this.value;
                EosUiButton button = controller.button;
                button.setText(text);
                // The content description mirrors the visible text so accessibility services
                // announce the same label.
                button.setContentDescription(text);
                controller.applyState(this.flag);
                return;
        }
    }
}
