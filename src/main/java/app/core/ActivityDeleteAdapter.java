package app.core;

class ActivityDeleteAdapter extends bq2
{

    public ActivityDeleteAdapter(d08 db)
    {
        super(db);
    }

    @Override
    public final String c()
    {
        // Only the entity's id is bound; its other fields do not affect which row is removed.
        return "DELETE FROM `activity_recognitions` WHERE `id` = ?";
    }

    @Override
    public final void e(i79 statement, Object obj)
    {
        statement.E(((ActivityRecognitionEntity) obj).id, 1);
    }
}
