package app.core;

public final class FragmentLauncher extends FragmentLauncherBase {
    public FragmentLauncher(androidx.fragment.app.f host, String s) {
        super(host, s);
    }
}
