/*
 * Lite protobuf-style message with an int version (field 1) and a nested ParamsMessage (field 2).
 * One default instance is created and registered in the static initializer. dynamicMethod answers
 * runtime requests by operation ordinal, supplying schema info, new instances, a builder, the
 * default instance and a shared parser created on first use. The Builder and the builder methods
 * delegate to LiteMessage helpers.
 */
package app.core;

public final class VersionedParams extends
		LiteMessage<VersionedParams, VersionedParams.Builder> implements
		StateHolder6 {
	public static final int VERSION_FIELD_NUMBER = 1;
	private int version_;

	public final int getVersion() {
		return version_;
	}

	/**
	 * Resets version to 0, the same value a new instance holds.
	 */
	public static void clearVersion(VersionedParams message) {
		message.version_ = 0;
	}

	public static final int PARAMS_FIELD_NUMBER = 2;
	private ParamsMessage params_;

	public final ParamsMessage getParams() {
		// An unset params_ is null, so readers get ParamsMessage's default instance rather than
		// null.
		return params_ == null ? ParamsMessage.getDefaultInstance() : params_;
	}

	public static void setParams(VersionedParams message, ParamsMessage value) {
		// getClass() throws NullPointerException on a null value, so null is rejected before
		// assignment.
		value.getClass();
		message.params_ = value;
	}

	public static VersionedParams parseFrom(ByteSequence data, ExtensionLookup extensionRegistry) throws InvalidMessageException {
		return LiteMessage.parseMessage(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	// Dispatches on the ordinal of the requested operation
	@Override
	public final Object dynamicMethod(LiteMessage.Operation method) {
        return switch (method.ordinal()) {
            case 0 -> (byte) 1;
            case 1 -> null;
            case 2 -> {
                // Field names in schema order
                Object[] objects = new Object[]{
                        "version_",
                        "params_",
                };
                String info =
                        "";

                yield new MessageSchemaInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3 -> new VersionedParams();

            case 4 -> new Builder();
            case 5 -> DEFAULT_INSTANCE;
            // Double-checked locking: the volatile read skips the lock once a parser exists, and
            // the second read inside synchronized ensures only one parser is created.
            case 6 -> {
				TypedMessage<VersionedParams> parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedParams.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LiteMessage.InstanceParser<>();
                            PARSER = parser;
                        }
                    }
                }
                yield parser;
            }
            default -> throw new UnsupportedOperationException();
        };
	}


	private static final VersionedParams DEFAULT_INSTANCE;

	static {
		VersionedParams defaultInstance = new VersionedParams();
		DEFAULT_INSTANCE = defaultInstance;
		LiteMessage.registerDefaultInstance(
				VersionedParams.class, defaultInstance);
	}

	public static VersionedParams getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Volatile, so a parser published by one thread in case 6 is fully visible to other threads.
	 */
	private static volatile TypedMessage<VersionedParams> PARSER;

	public static final class Builder extends
			LiteMessage.BaseBuilder<VersionedParams, Builder> implements
			StateHolder6 {
		public Builder() {
			// Each builder starts from the shared default instance.
			super(DEFAULT_INSTANCE);
		}

		@Override
		public final LiteMessage buildPartial() {
			return partialMessage();
		}

		@Override
		public final LiteMessage build() {
			return checkedMessage();
		}

		@Override
		public final LiteMessage getProvider() {
			return defaultInstance;
		}

	}

    @Override
	public final LiteMessage getProvider() {
		return defaultInstanceForType();
	}

    @Override
	public final LiteMessage.BaseBuilder newBuilderForType() {
		return emptyBuilder();
	}

    @Override
	public final LiteMessage.BaseBuilder toBuilder() {
		return builderFromThis();
	}

    public static Builder newBuilder() {
		// The builder comes from the shared default instance, so the message it builds starts with
		// version 0 and no params.
		return (Builder) DEFAULT_INSTANCE.createBuilder();
	}

}
