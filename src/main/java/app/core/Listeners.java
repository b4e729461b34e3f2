/*
 * A Dagger AndroidInjector for LegalFragment, together with its nested factory interface.
 */
package app.core;

import dagger.android.AndroidInjector;

public abstract class Listeners {

    public interface Observer extends AndroidInjector<LegalFragment> {
        interface ChangeObserver extends AndroidInjector.Factory<LegalFragment> {}

    }
}
