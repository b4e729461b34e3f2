package app.core;

import android.content.Context;

/**
 * Looks up a resource by name: the prefix joined with the first count parts by "_", for example
 * "searchrow_label" and "start" give "searchrow_label_start".
 */
public final class CoroutineUtils {
    public static int resolveResourceId(Context context, String type, int count, String prefix, CharSequence... parts) {
        StringBuilder name = new StringBuilder(prefix);
        for (int i = 0; i < count; i++) {
            name.append('_').append(parts[i]);
        }
        return context.getResources().getIdentifier(name.toString(), type, context.getPackageName());
    }

    public static CharSequence resolveResource(Context context, String type, int count, String prefix, CharSequence... parts) {
        int id = resolveResourceId(context, type, count, prefix, parts);
        return id != 0 ? context.getResources().getText(id) : null;
    }

    public static String resolveString(Context context, int count, String prefix, CharSequence... parts) {
        CharSequence text = resolveResource(context, "string", count, prefix, parts);
        return text != null ? text.toString() : null;
    }

    /**
     * The context of a long-lived scope: a failing child does not cancel the others, and work
     * runs on the default dispatcher.
     */
    public static kotlin.coroutines.CoroutineContext defaultContext() {
        return kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(kotlinx.coroutines.Dispatchers.getDefault());
    }
}
