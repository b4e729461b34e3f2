package app.core;

public abstract class Callbacks {

    /**
     * Injector for PermissionOnboardingFragment, with Observer as its factory type.
     */
    public interface Listener extends ComponentInjector<PermissionOnboardingFragment> {

        public interface Observer extends ComponentInjector.Factory<PermissionOnboardingFragment> {
        }
    }
}
