package app.core;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import java.time.ZoneId;

/**
 * Holds the context, time zone and configuration handed to the journey module.
 */
public final class JourneyModuleContext {
    public final Context context;
    public final ZoneId zoneId;
    public final NavigationCallbacks journeyModuleConfig;

    public JourneyModuleContext(@NotNull Context context, @NotNull ZoneId zoneId, @NotNull NavigationCallbacks journeyModuleConfig) {
        this.context = context;
        this.zoneId = zoneId;
        this.journeyModuleConfig = journeyModuleConfig;
    }
}
