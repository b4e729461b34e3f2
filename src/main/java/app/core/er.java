/*
 * Loads a Uri's data from the application's bundled assets as a Coil fetch result. The nested
 * factory returns null for a Uri that k.e rejects, and otherwise pairs the Uri with the request
 * options. The fetch drops the first path segment and joins the rest with slashes, so segments [x,
 * img, logo.png] open img/logo.png from the asset manager of options.a. The result is marked as
 * coming from disk.
 */
package app.core;

import kotlin.coroutines.Continuation;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import kotlin.collections.CollectionsKt;
import okio.BufferedSource;

public final class er implements d73 {
    public final coil.request.Options b;
    public final Uri a;

    public static final class a implements d73.a<Uri> {
        @Override
        public final d73 a(Object obj, coil.request.Options options) {
            Uri uri = (Uri) obj;
            if (!k.e(uri)) {
                return null;
            }
            coil.request.Options appContext = options;
            return new er(uri, appContext);
        }
    }

    public er(Uri uri, coil.request.Options options) {
        this.a = uri;
        this.b = options;
    }

    @Override
    public final Object a(kotlin.coroutines.Continuation<? super c73> continuation) {
        try {
            String assetPath = CollectionsKt.joinToString((Iterable) CollectionsKt.drop((Iterable) this.a.getPathSegments(), 1), "/", "", "", -1, "...", null);
            coil.request.Options options = this.b;
            BufferedSource source = fo.g(fo.A(options.a.getAssets().open(assetPath)));
            dr memoryReceiver = new dr();
            Context context = options.a;
            return new br8(new ar8(source, new v84(context), memoryReceiver), k.b(MimeTypeMap.getSingleton(), assetPath), coil.decode.DataSource.DISK);
        } catch (Throwable thrown) {
            // Any failure, including the checked IOException from opening the asset, propagates
            // unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
