/*
 * Dagger factory that returns its TenantConfig's deviceId on each get; a null deviceId makes
 * checkNotNullFromProvides throw instead of returning.
 */
package app.core;

public final class StringFieldProvider implements dagger.internal.Factory {

	public final TenantConfig source;

	public StringFieldProvider(TenantConfig source) {
		this.source = source;
	}

	@Override
	public final Object get() {
		String deviceId = this.source.deviceId;
		dagger.internal.Preconditions.checkNotNullFromProvides(deviceId);
		return deviceId;
	}
}
