/*
 * Runs a prepared Room query on the HtaccessRoomDao's database and turns each row into an
 * HtaccessEntry with protocol, port, host, realm, username and password. The statement is released
 * only when the callable is finalized. The cursor is closed in a finally block whether or not
 * mapping succeeds.
 */
package app.core;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

class ProxyCredentialsCallable implements Callable {
    public final HtaccessRoomDao database;
    public final RoomSQLiteQuery statement;

    public ProxyCredentialsCallable(HtaccessRoomDao htaccessRoomDao, RoomSQLiteQuery sqlQuery) {
        this.database = htaccessRoomDao;
        this.statement = sqlQuery;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final Object call() {
        Cursor query = DBUtil.query(this.database.database, this.statement, false);
        ArrayList arrayList;
        try {
            // A missing column throws here before any row is read, so the query must select all
            // six names.
            int protocolIndex = CursorUtil.getColumnIndexOrThrow(query, "protocol");
            int portIndex = CursorUtil.getColumnIndexOrThrow(query, "port");
            int hostIndex = CursorUtil.getColumnIndexOrThrow(query, "host");
            int realmIndex = CursorUtil.getColumnIndexOrThrow(query, "realm");
            int usernameIndex = CursorUtil.getColumnIndexOrThrow(query, "username");
            int passwordIndex = CursorUtil.getColumnIndexOrThrow(query, "password");
            // An empty result yields an empty list.
            arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String protocol = query.getString(protocolIndex);
                int port = query.getInt(portIndex);
                String host = query.getString(hostIndex);
                String realm = query.getString(realmIndex);
                String username = query.getString(usernameIndex);
                String password = query.getString(passwordIndex);
                // The constructor takes port first, ahead of protocol, which differs from the
                // order the columns are read above.
                arrayList.add(new HtaccessEntry(port, protocol, host, realm, username, password));
            }
        } finally {
            query.close();
        }
        return arrayList;
    }
}
