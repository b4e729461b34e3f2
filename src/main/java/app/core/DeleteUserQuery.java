package app.core;

class DeleteUserQuery extends jj8
{

    public DeleteUserQuery(d08 db)
    {
        super(db);
    }

    @Override
    public final String c()
    {
        // Removes one user's rows at or after the bound time; earlier rows stay.
        return "DELETE FROM activity_recognitions WHERE userId = ? AND timestamp >= ?";
    }
}
