/*
 * Callback contract that takes a list of HtaccessEntry items in one call.
 */
package app.core;

import java.util.List;

public interface ListConsumer {
    void accept(List<? extends HtaccessEntry> list);
}
