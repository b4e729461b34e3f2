/*
 * Read access to PaymentInfoItem records: a flow of the full list, a LiveData item, and lookup by
 * id.
 */
package app.core;

import androidx.lifecycle.LiveData;

import java.util.List;
import kotlinx.coroutines.flow.Flow;

public interface ItemStore {
    Flow<List<PaymentInfoItem>> getAllItems();

    LiveData<PaymentInfoItem> getLiveItems();

    PaymentInfoItem findItem(String id);
}
