/*
 * Declares an empty final subclass of DelegateHost.Base with no members of its own.
 */
package app.core;

public final class AppLifecycleDelegate extends DelegateHost.Base {
}
