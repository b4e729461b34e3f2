package app.core;

public final class TimeProviderHolder {
    public final TimeProvider timeProvider;

    public TimeProviderHolder(TimeProvider timeProvider) {
        vi4.f(timeProvider, "timeProvider");
        this.timeProvider = timeProvider;
    }
}
