package de.rendavia.mticket.peer.manifest;

/**
 * The holidays table's names for DatabaseProvider; no caller reads or writes holidays here.
 */
public class HolidayPeer {

    public static final String TABLE_NAME = "holidays";

    public static final String PRIMARY_KEY = "holidays_id";

    public enum Columns {
        HOLIDAYS("holidays");

        public String key;

        Columns(String key) {
            this.key = key;
        }
    }
}
