package app.core;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

public final class er implements d73 {
    public final om6 b;
    public final Uri a;

    public static final class a implements d73.a<Uri> {
        @Override
        public final d73 a(Object obj, om6 options) {
            Uri uri = (Uri) obj;
            // URIs that k.e rejects get null and no fetcher is built.
            if (!k.e(uri)) {
                return null;
            }
            om6 appContext = options;
            return new er(uri, appContext);
        }
    }

    public er(Uri uri, om6 options) {
        this.a = uri;
        this.b = options;
    }

    @Override
    public final Object a(io1<? super c73> continuation) {
        try {
            // The asset path is built from the URI's path segments joined with "/".
            String assetPath = i71.G0((Iterable) i71.w0((Iterable) this.a.getPathSegments()), "/", null, null, null, 62);
            om6 options = this.b;
            xo7 source = fo.g(fo.A(options.a.getAssets().open(assetPath)));
            dr memoryReceiver = new dr();
            Context context = options.a;
            // The result reports DISK as its data source.
            return new br8(new ar8(source, new v84(context), memoryReceiver), k.b(MimeTypeMap.getSingleton(), assetPath), x12.DISK);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
