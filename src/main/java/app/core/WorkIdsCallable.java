/*
 * Callable run against the repository's WorkDatabase: it appends the IDs returned by
 * database.y().a(tag) to the caller's ids list, then returns database.x().p(tag). The ids list is
 * shared with whoever built the callable, so that caller sees the added IDs once call() has run.
 */
package app.core;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class WorkIdsCallable implements Callable {
    public final zb7 repository;

    public final ArrayList ids;
    public final String tag;

    public WorkIdsCallable(zb7 repository, ArrayList ids, String tag) {
        this.repository = repository;
        this.ids = ids;
        this.tag = tag;
    }

    @Override
    public final Object call() {
            WorkDatabase database = this.repository.e;
            qva tagDao = database.y();
            String workTag = this.tag;
            ArrayList workSpecIdsWithTag = tagDao.a(workTag);
            ArrayList workSpecIdsWithTag2 = this.ids;
            // Mutates the list passed to the constructor and keeps any IDs already in it;
            // duplicates are not filtered.
            workSpecIdsWithTag2.addAll(workSpecIdsWithTag);
            // The returned value comes from a second lookup by the same tag, made after the IDs
            // were collected.
            return database.x().p(workTag);
        }
    }
