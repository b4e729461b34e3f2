package app.core;

/**
 * The Activity that holds the tabs; a tab fragment can only be attached to one.
 */
public interface TabManagerProvider {

    FragmentTabNavigator getTabManager();
}
