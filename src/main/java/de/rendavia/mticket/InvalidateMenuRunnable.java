/*
 * Runnable that makes the activity held by the given ActivityCallback rebuild its options menu
 * when run.
 */
package de.rendavia.mticket;

public final class InvalidateMenuRunnable implements Runnable {
    public final ActivityCallback owner;

    public InvalidateMenuRunnable(final ActivityCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.activity.invalidateOptionsMenu();
    }
}
