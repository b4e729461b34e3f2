/*
 * Groups two ActionHandler7 pieces: a callback with no members, and a handler that holds one
 * ThemeProvider. The handler assigns that provider to the themeProvider field of the fragment
 * passed to either onMessage or onClose.
 */
package app.core;

public final class Transitions {
    public static final class NoOpListener implements ActionHandler7.Callback {
    }

    public static final class ValueTransition extends ActionHandler7 {
        public final ThemeProvider value;

        public ValueTransition(ThemeProvider colorValue) {
            this.value = colorValue;
        }

        @Override // app.core.ActionHandler7
        public final void onMessage(PermissionFailureFragment messageFragment) {
            messageFragment.themeProvider = this.value;
        }

        @Override // app.core.ActionHandler7
        public final void onClose(PermissionFragment permissionFragment) {
            permissionFragment.themeProvider = this.value;
        }
    }
}
