package app.core;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;

/**
 * Room DAO of the tariff_selection table (TariffSelectionDaoImpl is its generated implementation).
 */
public interface TariffSelectionDao {
    void insert(ArrayList tariffSelectionRecords);

    Object upsert(TariffSelectionRecord tariffSelectionRecord, Continuation continuation);

    TariffSelectionRecord findByUserId(String userId);
}
