/*
 * Runnable that syncs a dropdown end-icon delegate with its field: whatever the kind, it reads
 * whether the popup is showing and sets both the open state and clickPending to that value.
 */
package app.core;

public final class RunnableDispatcher implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                DropdownMenuEndIconDelegate delegate = (DropdownMenuEndIconDelegate) this.target;
                boolean showing = delegate.dropdownField.isPopupShowing();
                delegate.setDropdownOpen(showing);
                delegate.clickPending = showing;
        }
    }
}
