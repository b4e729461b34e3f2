/*
 * Nests Dagger AndroidInjector and factory interfaces for PermissionOnboardingFragment; the outer
 * class has no members of its own.
 */
package app.core;

public abstract class Callbacks {

    public interface Listener extends dagger.android.AndroidInjector<PermissionOnboardingFragment> {

        public interface Observer extends dagger.android.AndroidInjector.Factory<PermissionOnboardingFragment> {
        }
    }
}
