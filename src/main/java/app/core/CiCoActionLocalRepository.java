/*
 * Passes each repository call straight to the ci_co_actions DAO with the same arguments and
 * returns its result, adding no caching, checks or threading of its own.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CiCoActionLocalRepository implements LocalDataSource {
    public final CiCoActionDao dao;

    public CiCoActionLocalRepository(CiCoActionDao dao) {
        this.dao = dao;
    }

    @Override
    public void save(CiCoAction entry) {
        dao.save(entry);
    }

    @Override
    public Object saveAll(List<CiCoAction> items, Continuation<? super Unit> continuation) {
        return dao.saveAll(items, continuation);
    }

    @Override
    public void delete(ArrayList entries) {
        dao.delete(entries);
    }

    @Override
    public Object loadItems(int limit, String userId, Continuation<? super List<CiCoAction>> continuation) {
        return dao.loadItems(limit, userId, continuation);
    }
}
