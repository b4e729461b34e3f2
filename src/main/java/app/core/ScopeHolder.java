package app.core;

public final class ScopeHolder {
    /**
     * One shared instance, created once at class initialisation.
     */
    public static final BeOutState scope = AsLiveDataKt.createMutex();
}
