package app.core;

import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.ExtensionRegistryLite;
import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.MessageLiteOrBuilder;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
import androidx.datastore.preferences.protobuf.Parser;

public final class VersionedKeyValue extends GeneratedMessageLite<VersionedKeyValue, VersionedKeyValue.Builder> implements MessageLiteOrBuilder {
	public static final int KEY_VALUE_FIELD_NUMBER = 3;
	private static final VersionedKeyValue DEFAULT_INSTANCE;
	private static volatile Parser<VersionedKeyValue> PARSER;
	public static final int VERSION_FIELD_NUMBER = 1;
	private int version_;
	private ByteString keyValue_ = ByteString.EMPTY;

	public static final class Builder extends GeneratedMessageLite.Builder<VersionedKeyValue, VersionedKeyValue.Builder> implements MessageLiteOrBuilder {
		public Builder() {
			super(VersionedKeyValue.getDefaultInstance());
		}
	}

	static {
		DEFAULT_INSTANCE = new VersionedKeyValue();
		GeneratedMessageLite.registerDefaultInstance(VersionedKeyValue.class, DEFAULT_INSTANCE);
	}

	public static void clearVersion(VersionedKeyValue message) {
		message.version_ = 0;
	}

	public static void setKeyValue(VersionedKeyValue message, ByteString keyValue) {
		message.keyValue_ = keyValue;
	}

	public static VersionedKeyValue getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static VersionedKeyValue.Builder newBuilder() {
		return (VersionedKeyValue.Builder) DEFAULT_INSTANCE.createBuilder();
	}

	public static VersionedKeyValue parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	// dispatches on the ordinal of the requested method
	@Override
	public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
		switch (method.ordinal()) {
			case 0:
				return (byte) 1;
			case 1:
				return null;
			case 2: {
				Object[] objects = {"version_", "keyValue_"};
				return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0003\u0002\u0000\u0000\u0000\u0001\u0004\u0003\n", objects);
			}
			case 3:
				return new VersionedKeyValue();
			case 4:
				return new VersionedKeyValue.Builder();
			case 5:
				return DEFAULT_INSTANCE;
			case 6: {
				Parser parser = PARSER;
				if (parser == null) {
					synchronized (VersionedKeyValue.class) {
						parser = PARSER;
						if (parser == null) {
							parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}

				return parser;
			}
			default:
				throw new UnsupportedOperationException();
		}
	}

	public ByteString getKeyValue() {
		return this.keyValue_;
	}

	public int getVersion() {
		return this.version_;
	}
}
