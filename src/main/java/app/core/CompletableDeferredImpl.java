/*
 * A job that can be completed either with Unit or with an exception. At construction it records
 * whether any ancestor job reports itself as a tail. The constructor calls initParentJob before
 * reading the parent handle, since the ancestor walk starts from that handle. tryComplete and
 * tryCompleteExceptionally both go through complete and pass back its boolean result.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.Unit;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.JobNode;

public class CompletableDeferredImpl extends JobSupport implements CompletableDeferred {
    public final boolean isTailNode;

    public CompletableDeferredImpl(Job job) {
        super(true);
        boolean z = true;
        initParentJob(job);
        // Walk up the chain of parent jobs until one reports isTail() or the chain ends.
        AtomicReferenceFieldUpdater parentHandleUpdater = JobSupport.parentHandleUpdater;
        ChildHandle handle = (ChildHandle) parentHandleUpdater.get(this);
        JobNode node;
        if (handle instanceof ChildHandleNode) {
            node = (ChildHandleNode) handle;
        } else {
            node = null;
        }
        // A missing handle, or one that is not a ChildHandleNode, skips the walk entirely and
        // leaves isTailNode false.
        if (node != null) {
            JobSupport parent = node.getJob();
            while (true) {
                if (parent.isTail()) {
                    this.isTailNode = z;
                    return;
                }
                ChildHandle parentHandle = (ChildHandle) parentHandleUpdater.get(parent);
                JobNode parentNode;
                if (parentHandle instanceof ChildHandleNode) {
                    parentNode = (ChildHandleNode) parentHandle;
                } else {
                    parentNode = null;
                }
                // Reaching an ancestor whose handle is not a ChildHandleNode ends the walk with
                // isTailNode false. For example, a parent A that is not a tail and has no such
                // handle gives false.
                if (parentNode == null) {
                    break;
                }
                parent = parentNode.getJob();
            }
        }
        z = false;
        this.isTailNode = z;
    }

    @Override
    public final boolean isTail() {
        return this.isTailNode;
    }

    @Override
    public final boolean tryComplete() {
        return complete(Unit.INSTANCE);
    }

    @Override
    public final boolean isTerminal() {
        return true;
    }

    @Override
    public final boolean tryCompleteExceptionally(Throwable th) {
        return complete(new CompletedExceptionally(th, false));
    }
}
