package de.rendavia.mticket.peer.manifest;

/**
 * The semester table's names for DatabaseProvider; no caller reads or writes semesters here.
 */
public class SemesterPeer {

    public static final String TABLE_NAME = "semester";

    public static final String PRIMARY_KEY = "semester_id";

    public enum Columns {
        SEMESTER_TYPE("semester_type"),
        NAME("name"),
        BEGIN("begin"),
        END("end");

        public String key;

        Columns(String key) {
            this.key = key;
        }
    }
}
