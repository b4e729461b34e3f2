/*
 * Builds the header from the package name, its version name and the Android release on every
 * request, then passes the changed request on.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Tells the backend which app and platform sends the request, in the User-Agent header.
 */
public final class ClientInfoInterceptor implements Interceptor {
    public final Context context;

    public ClientInfoInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // A package that the manager cannot find still gets a header, with the version
            // "unknown".
            version = "unknown";
        }
        // The form is package/version (Android release). header() replaces any User-Agent already
        // set rather than adding a second one.
        String agent = context.getPackageName() + "/" + version + " (Android " + Build.VERSION.RELEASE + ")";
        return chain.proceed(chain.request().newBuilder().header("User-Agent", agent).build());
    }
}
