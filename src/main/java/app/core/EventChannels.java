package app.core;

/**
 * Three independent shared flows built with the same defaults. Each getter returns the same
 * instance every time, so all collectors share one flow.
 */
public final class EventChannels implements ScreenCallbacks {
    public final ContactSaveFlow events = FlowUtils.createSharedFlowWithDefaults(0, 0, null, 7);
    public final ContactSaveFlow commands = FlowUtils.createSharedFlowWithDefaults(0, 0, null, 7);
    public final ContactSaveFlow results = FlowUtils.createSharedFlowWithDefaults(0, 0, null, 7);

    @Override
    public final ContactSaveFlow events() {
        return this.events;
    }

    @Override
    public final ContactSaveFlow commands() {
        return this.commands;
    }

    @Override
    public final ContactSaveFlow results() {
        return this.results;
    }
}
