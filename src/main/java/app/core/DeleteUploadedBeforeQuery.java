package app.core;

class DeleteUploadedBeforeQuery extends jj8
{

    public DeleteUploadedBeforeQuery(d08 db)
    {
        super(db);
    }

    @Override
    public final String c()
    {
        // Removes only uploaded rows strictly older than the bound timestamp.
        return "DELETE FROM activity_recognitions WHERE uploaded AND timestamp < ?";
    }
}
