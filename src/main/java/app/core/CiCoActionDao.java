package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO of the ci_co_actions table; its one user, the LocalDataSource over it
 * (LocationRecordRepositoryFactory), hands these calls on unchanged.
 */
public interface CiCoActionDao {
    void save(CiCoAction entry);

    Object saveAll(List<CiCoAction> items, Continuation<? super Unit> continuation);

    void delete(ArrayList entries);

    Object loadItems(int limit, String userId, Continuation<? super List<CiCoAction>> continuation);
}
