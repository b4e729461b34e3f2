package app.core;

import app.core.d08;
import app.core.jj8;

/**
 * Both placeholders take one value. NULL deletes every row; a user id deletes only other users'
 * rows.
 */
class DeleteExceptUserQuery extends jj8 {

    public DeleteExceptUserQuery(d08 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "DELETE FROM ticket_metadata WHERE ? IS NULL OR userId != ?";
    }
}
