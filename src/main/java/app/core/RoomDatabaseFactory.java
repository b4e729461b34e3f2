package app.core;

import android.content.Context;

public final class RoomDatabaseFactory implements f79.c {
    public final Context context;

    public RoomDatabaseFactory(Context context) {
        this.context = context;
    }

    @Override
    public final f79 a(f79.b openConfig) {
        Context context = this.context;
        vi4.f(context, "$context");
        f79.a callback = openConfig.c;
        vi4.f(callback, "callback");
        String str = openConfig.b;
        // Null and empty names are both rejected, since the no-backup directory needs a named
        // database.
        if (str != null && str.length() != 0) {
            return new fm3(context, str, callback, true, true);
        }
        throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.".toString());
    }
}
