/*
 * Static helpers around image loading: closing streams, guessing a MIME type from a URL-like
 * string, attaching one request manager per view, locating the cache directory, spotting asset
 * URIs and turning a size dimension into pixels. The methods are independent and share no mutable
 * state, and the three static fields are fixed at class load.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;
import coil.request.ViewTargetRequestManager;
import coil.size.Dimension;
import coil.size.Scale;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.io.Closeable;
import java.io.File;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import okhttp3.Headers;

public final class CoilUtils {
    public static final Bitmap.Config[] supportedConfigs = {Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16};
    public static final Bitmap.Config hardwareConfig = Bitmap.Config.HARDWARE;
    public static final Headers defaultOptions = new Headers.Builder().build();

    /**
     * Checked exceptions from close are swallowed, but a RuntimeException is rethrown so
     * programming errors still surface.
     */
    public static final void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception unused) {
        }
    }

    /**
     * Returns null for null or blank input, and also when the map knows no type for the extension.
     * Example: "photo.jpg?w=10#top" becomes "photo.jpg" once the fragment and query are cut, its
     * last segment is "photo.jpg", and "jpg" is looked up; a name without a dot gives an empty
     * extension.
     */
    public static final String getMimeType(MimeTypeMap mimeTypeMap, String str) {
        if (str == null || StringsKt.isBlank(str)) {
            return null;
        }
        // Drop fragment and query, then take the extension of the last path segment
        String withoutFragment = StringsKt.substringBeforeLast(str, '#', str);
        String path = StringsKt.substringBeforeLast(withoutFragment, '?', withoutFragment);
        return mimeTypeMap.getMimeTypeFromExtension(StringsKt.substringAfterLast(StringsKt.substringAfterLast(path, '/', path), '.', ""));
    }

    public static final ViewTargetRequestManager getRequestManager(View view) {
        // Double-checked lookup: the tag is read once without locking, then again under the view's
        // monitor so two threads cannot both create and register a manager for the same view.
        Object tag = view.getTag(R.id.coil_request_manager);
        ViewTargetRequestManager manager = tag instanceof ViewTargetRequestManager ? (ViewTargetRequestManager) tag : null;
        if (manager == null) {
            synchronized (view) {
                Object tag2 = view.getTag(R.id.coil_request_manager);
                ViewTargetRequestManager manager2 = tag2 instanceof ViewTargetRequestManager ? (ViewTargetRequestManager) tag2 : null;
                manager = manager2;
                if (manager2 == null) {
                    manager = new ViewTargetRequestManager(view);
                    view.addOnAttachStateChangeListener(manager);
                    view.setTag(R.id.coil_request_manager, manager);
                }
            }
        }
        return manager;
    }

    public static final File getCacheDirectory(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir != null) {
            // mkdirs runs on every call so the directory exists again if it was removed; its
            // result is ignored.
            cacheDir.mkdirs();
            return cacheDir;
        }
        throw new IllegalStateException("cacheDir == null".toString());
    }

    public static final boolean isAndroidAssetUri(Uri uri) {
        return Intrinsics.areEqual(uri.getScheme(), "file") && Intrinsics.areEqual(CollectionsKt.firstOrNull(uri.getPathSegments()), "android_asset");
    }

    public static final int resolveDimension(Dimension dimension, Scale scale) {
        if (dimension instanceof Dimension.Pixels) {
            return ((Dimension.Pixels) dimension).px;
        }
        // Any non-pixel dimension maps by scale ordinal: ordinal 0 gives Integer.MIN_VALUE,
        // ordinal 1 gives Integer.MAX_VALUE, and any other ordinal throws.
        int ordinal = scale.ordinal();
        if (ordinal == 0) {
            return Integer.MIN_VALUE;
        }
        if (ordinal == 1) {
            return Integer.MAX_VALUE;
        }
        throw new NoWhenBranchMatchedException();
    }
}
