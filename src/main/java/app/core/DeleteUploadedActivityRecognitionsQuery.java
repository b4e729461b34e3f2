package app.core;

class DeleteUploadedActivityRecognitionsQuery extends jj8
{

    public DeleteUploadedActivityRecognitionsQuery(d08 db)
    {
        super(db);
    }

    @Override
    public final String c()
    {
        // uploaded is tested for truth, so any non-zero value matches.
        return "DELETE FROM activity_recognitions WHERE uploaded";
    }
}
