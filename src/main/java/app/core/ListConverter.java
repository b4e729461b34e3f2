package app.core;

import java.util.List;

/**
 * Room type converter storing a list of strings in one text column, joined with ';' (TicketDao
 * splits it on ';' when reading).
 */
public final class ListConverter {

    public static String fromList(List<String> list) {
        return String.join(";", list);
    }
}
