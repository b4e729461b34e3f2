/*
 * Observer whose onChanged casts the event, then throws a NullPointerException, so it never
 * returns normally.
 */
package app.core;

public final class ErrorThrowingHandler implements Observer2<PermissionOnboardingFragment> {
    @Override
    public final void onChanged(PermissionOnboardingFragment event) {
        PermissionOnboardingFragment permissionOnboardingFragment = (PermissionOnboardingFragment) (Object) event;
        throw null;
    }
}
