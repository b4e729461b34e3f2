package app.core;

public final class WorkNameInsertionAdapter extends cq2 {

    public WorkNameInsertionAdapter(d08 workDatabase) {
        super(workDatabase);
    }

    @Override
    public final String c() {
        // OR IGNORE turns a row that hits an existing key into a silent no-op; columns bind as
        // name at 1 and work_spec_id at 2.
        return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
    }

    @Override
    public final void e(i79 statement, Object obj) {
        zua workName = (zua) obj;
        String str = workName.a;
        if (str == null) {
            statement.i0(1);
        } else {
            statement.r(1, str);
        }
        String str2 = workName.b;
        if (str2 == null) {
            statement.i0(2);
        } else {
            statement.r(2, str2);
        }
    }
}
