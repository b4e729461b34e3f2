package app.core;

public abstract class OptionsHolder<A extends ValueType.Client, L> {

	public final r95 options;
	public final boolean enabled;
	public final NamedVersion[] views;
	public final int priority;

	public OptionsHolder(
        r95 options,
        int priority
    ) {
		this.options = options;
		// views is always null and enabled always true; only options and priority vary.
		views = null;
		this.enabled = true;
		this.priority = priority;
	}
}
