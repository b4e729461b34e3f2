package app.core;

import android.content.Context;

/**
 * An action of a provider entry: starts the provider's app by its URL schema or package, the
 * arguments formatted into the URL schema.
 */
public final class ProviderAction {
    public String urlSchema;
    public String packageName;

    public final void start(Context context, Object... args) {
        ThirdPartyApp.Builder builder = new ThirdPartyApp.Builder(null, this.packageName);
        builder.urlSchema = (this.urlSchema != null && args.length > 0) ? String.format(this.urlSchema, args) : this.urlSchema;
        builder.start(context);
    }
}
