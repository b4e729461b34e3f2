/*
 * Callback with one method for a loaded list of tickets and one for a removed list of WorkSpec
 * entries.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import androidx.work.impl.model.WorkSpec;

public interface TicketListCallback {
    void onTicketsLoaded(ArrayList tickets);

    void onTicketsRemoved(List<WorkSpec> list);
}
