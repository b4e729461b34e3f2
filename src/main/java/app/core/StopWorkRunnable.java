/*
 * Stops one piece of work, named by a generational id, through the processor's tracker. With
 * forceStop the entry is removed by its string id whatever generation started it. Otherwise it is
 * removed only when the set stored for that id contains this exact generational id. Map changes
 * happen under the tracker's lock l, and zb7.b runs after that lock is released.
 */
package app.core;

import java.util.Set;
import androidx.work.Logger;

public final class StopWorkRunnable implements Runnable {
    public final boolean forceStop;
    public final Session processor;
    public final androidx.work.impl.model.WorkGenerationalId workId;

    static {
        Logger.tagWithPrefix("StopWorkRunnable");
    }

    public StopWorkRunnable(Session processor, androidx.work.impl.model.WorkGenerationalId workId, boolean forceStop) {
        this.processor = processor;
        this.workId = workId;
        this.forceStop = forceStop;
    }

    @Override
    public final void run() {
        boolean z = this.forceStop;
        Session session = this.processor;
        bwa wrapper = null;
        androidx.work.impl.model.WorkGenerationalId workId = this.workId;
        if (z) {
            zb7 tracker = session.f;
            String id = workId.a.a;
            synchronized (tracker.l) {
                Logger.get();
                // The forced path removes the entry from f_3 and clears the id's set in h; on a
                // miss, wrapper stays null.
                bwa removed = (bwa) tracker.f_3.remove(id);
                if (removed != null) {
                    tracker.h.remove(id);
                    wrapper = removed;
                }
            }
            // Called even when nothing was removed, in which case zb7.b receives null.
            zb7.b(wrapper);
        } else {
            zb7 tracker2 = session.f;
            String id2 = workId.a.a;
            tracker2.getClass();
            synchronized (tracker2.l) {
                bwa removed2 = (bwa) tracker2.g.get(id2);
                // Nothing is tracked under this id, so the work is left alone and wrapper stays
                // null.
                if (removed2 == null) {
                    Logger.get();
                } else {
                    Set set = (Set) tracker2.h.get(id2);
                    // Only stop the work when it was started by this token
                    if (set != null && set.contains(workId)) {
                        Logger.get();
                        tracker2.h.remove(id2);
                        tracker2.g.remove(id2);
                        wrapper = removed2;
                    }
                }
            }
            if (wrapper != null) {
                zb7.b(wrapper);
            }
        }
        Logger.get();
        String stoppedId = workId.a.a;
    }
}
