package app.core;

/**
 * Injection component providing the view model factory and injecting journey option screens.
 */
@InjectionComponent
public abstract class ComponentBase {

    public interface Builder {
    }

    public abstract ViewModelFactory.Factory getBuilder();

    public abstract void injectDialog(JourneyOptionsFragment screen);

    public abstract void injectScreen(JourneyOptionsInfoFragment screen);
}
