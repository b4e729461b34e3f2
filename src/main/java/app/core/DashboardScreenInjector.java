package app.core;

public final class DashboardScreenInjector implements Observer<DashboardScreen> {

    // Always fails with a NullPointerException
    @Override
    public final void onChanged(DashboardScreen dashboardScreen) {
        throw null;
    }
}
