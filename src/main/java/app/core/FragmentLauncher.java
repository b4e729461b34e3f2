/*
 * Concrete FragmentLauncherBase that passes the host fragment and string straight to it.
 */
package app.core;

public final class FragmentLauncher extends FragmentLauncherBase {
    public FragmentLauncher(androidx.fragment.app.Fragment host, String s) {
        super(host, s);
    }
}
