/*
 * Configures a Ktor DefaultRequest builder when invoked: it sets the builder's default URL to the
 * stored string, so later requests are based on that URL.
 */
package app.core;

import io.ktor.client.plugins.DefaultRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class UrlInstaller extends Lambda implements Function1 {
	public final String urlString;

	public UrlInstaller(String urlString) {
		// Arity 1: the single argument is the builder, which invoke casts; a null builder or null
		// URL fails the Kotlin null checks.
		super(1);
		this.urlString = urlString;
	}

	@Override
	public final Object invoke(Object arg) {
		DefaultRequest.DefaultRequestBuilder $this$install = (DefaultRequest.DefaultRequestBuilder) arg;
		Intrinsics.checkNotNullParameter($this$install, "$this$install");
		String url = this.urlString;
		Intrinsics.checkNotNullParameter(url, "urlString");
		$this$install.url(url);
		return Unit.INSTANCE;
	}
}
