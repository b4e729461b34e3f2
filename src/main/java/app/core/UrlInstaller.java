package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class UrlInstaller extends Lambda implements Fn1 {
	public final String urlString;

	public UrlInstaller(String urlString) {
		super(1);
		this.urlString = urlString;
	}

	/**
	 * arg must be the request-defaults builder. The captured URL becomes its base URL.
	 */
	@Override
	public final Object invoke(Object arg) {
		RequestDefaults.Builder $this$install = (RequestDefaults.Builder) arg;
		Checks.paramNotNull($this$install, "$this$install");
		String url = this.urlString;
		Checks.paramNotNull(url, "urlString");
		UrlUtils.setBaseUrl($this$install.urlBuilder, url);
		return Unit.INSTANCE;
	}
}
