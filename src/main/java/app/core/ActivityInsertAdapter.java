package app.core;

class ActivityInsertAdapter extends cq2
{

    public final ActivityRecognitionDaoImpl outer;

    public ActivityInsertAdapter(ActivityRecognitionDaoImpl dao, d08 db)
    {
        super(db);
        outer = dao;
        vi4.f(db, "database");
    }

    @Override
    public final String c()
    {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid. OR ABORT fails
        // the insert on a constraint conflict.
        return "INSERT OR ABORT INTO `activity_recognitions` (`id`,`userId`,`recordingId`,`timestamp`,`uploaded`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void e(i79 statement, Object obj)
    {
        ActivityRecognitionEntity recognition = (ActivityRecognitionEntity) obj;
        statement.E(recognition.id, 1);
        statement.r(2, recognition.userId);
        statement.r(3, recognition.recordingId);
        outer.converters.getClass();
        Long long1 = InstantConverter.toTimestamp(recognition.timestamp);
        if (long1 == null)
        {
            statement.i0(4);
        } else
        {
            statement.E(long1, 4);
        }
        // The boolean is stored as 1 or 0.
        statement.E((long) (recognition.uploaded ? 1 : 0), 5);
    }
}
