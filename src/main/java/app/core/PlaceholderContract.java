/*
 * Groups the Dagger Android injector types for PlaceholderRecord: an injector interface and its
 * nested factory interface.
 */
package app.core;

public abstract class PlaceholderContract {

    @ClassRetained
    public interface PlaceholderObservable extends dagger.android.AndroidInjector<PlaceholderRecord> {

        interface PlaceholderListener extends dagger.android.AndroidInjector.Factory<PlaceholderRecord> {
        }
    }
}
