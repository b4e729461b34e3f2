/*
 * Abstract holder whose nested interfaces declare a Dagger injector for AppInfoFragment and its
 * factory.
 */
package app.core;

public abstract class ListenerHolder4 {

    public interface Listener extends dagger.android.AndroidInjector<AppInfoFragment> {

        public interface ResultListener extends dagger.android.AndroidInjector.Factory<AppInfoFragment> {
        }
    }
}
