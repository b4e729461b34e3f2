package app.core;

import java.util.LinkedHashMap;

class DetectedActivityInsertAdapter extends cq2
{

    public DetectedActivityInsertAdapter(d08 db)
    {
        super(db);
    }

    @Override
    public final String c()
    {
        // As with activity rows, an id of 0 becomes NULL and the database assigns one.
        return "INSERT OR ABORT INTO `detected_activities` (`id`,`activityRecognitionId`,`type`,`confidence`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void e(i79 statement, Object obj)
    {
        DetectedActivityEntity activity = (DetectedActivityEntity) obj;
        statement.E(activity.id, 1);
        statement.E(activity.activityRecognitionId, 2);
        LinkedHashMap codes = ActivityTypeMap.codeByType;
        DetectedActivityType type = activity.type;
        vi4.f(type, "type");
        // The type is stored as its integer code from codeByType and read back through typeByCode.
        statement.E(((Number) jm5.p0(type, ActivityTypeMap.codeByType)).intValue(), 3);
        statement.E(activity.confidence, 4);
    }
}
