/*
 * Dagger component that hands out a ViewModelFactory.Factory and injects it into fragments. The
 * two contact fragments get it assigned straight from getBuilder; the other screens go through
 * Dagger's implementation of the abstract methods.
 */
package app.core;

import dagger.Component;

@Component
public abstract class ComponentBase {

    public interface Builder {
    }

    public abstract ViewModelFactory.Factory getBuilder();

    public abstract void injectDialog(JourneyOptionsFragment screen);

    public abstract void injectScreen(JourneyOptionsInfoFragment screen);

    public void injectDialog(ContactListFragment screen) {
        screen.viewModelFactoryFactory = getBuilder();
    }

    public void injectDialog(ContactEditFragment screen) {
        screen.viewModelFactoryFactory = getBuilder();
    }
}
