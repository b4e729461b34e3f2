/*
 * Runs an endless loop that waits until the Recomposer reports pending work. When there is frame
 * work, a single frame from the given FrameClock ticks animations, recomposes invalidated scopes,
 * applies recorded and late changes, and notifies the affected scopes. Five working collections
 * are local to the run method and persist across iterations; finally blocks empty them, and
 * clearAll empties them after any failure. Shared Recomposer lists are read and swapped while
 * holding stateLock. After each frame, pending snapshot compositions are taken out under that lock
 * and applied outside it.
 */
package app.core

import android.os.Trace
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.GlobalSnapshotManager

/**
 * Holds only the Recomposer; all loop state lives in locals of runRecomposeAndApplyChanges.
 */
private class RecomposerRunLoop(private val recomposer: Recomposer) {

    /**
     * Has no normal exit: it ends only when an exception escapes, for example on cancellation
     * while suspended.
     */
    suspend fun runRecomposeAndApplyChanges(frameClock: FrameClock) {
        // Scopes to recompose in the current pass, filled from invalidatedScopes and then from
        // scopes affected by changes.
        val recomposeScopes: MutableList<RecomposeScope> = mutableListOf()
        // Compositions taken from recomposer.pendingCompositions and passed to recomposeLate.
        val applyChanges: MutableList<ComposableContentHolder> = mutableListOf()
        // Non-null results of performRecompose; their recorded changes are applied after all
        // recomposition passes.
        val lateChanges: MutableList<RecomposeScope> = mutableListOf()
        // Scopes returned by recomposeLate; their late changes are applied after lateChanges.
        val removedScopes: MutableSet<RecomposeScope> = mutableSetOf()
        // Every scope whose changes were applied this frame; being a set, each one receives
        // onChangesApplied once.
        val invalidScopes: MutableSet<RecomposeScope> = mutableSetOf()

        while (true) {
            // Pass through the state lock once before checking for work
            synchronized(recomposer.stateLock) {}

            // Suspend until there is pending work
            if (!recomposer.hasPendingWork()) {
                // Checks again under the lock. If work arrived since the unlocked check, no wait
                // is needed; otherwise the continuation is stored in awaitWorkContinuation until
                // something resumes it.
                suspendCancellableCoroutine<Unit> { co ->
                    var unregisterWorkNotifier: Boolean
                    synchronized(recomposer.stateLock) {
                        unregisterWorkNotifier = if (recomposer.hasPendingWork()) true else {
                            recomposer.awaitWorkContinuation = co
                            false
                        }
                    }
                    // Work is already pending, so the coroutine resumes at once and the loop
                    // continues without parking.
                    if (unregisterWorkNotifier) {
                        co.resume(Unit)
                    }
                }
            }

            // Without frame work nothing below runs and the loop starts over.
            if (recomposer.hasFrameWork()) {
                // Everything up to notifying scopes runs inside one frame callback. Errors return
                // only from this callback, so the outer loop keeps running.
                frameClock.withFrameNanos { frameTime ->

                    val hasAnimationWork = synchronized(recomposer.stateLock) {
                        recomposer.hasAnimationWork()
                    }
                    if (hasAnimationWork) {
                        Trace.beginSection("Recomposer:animation")
                        // endSection sits in finally so trace sections stay balanced even if
                        // sendFrame throws.
                        try {
                            // dispatch ticks, let registered animations run
                            recomposer.animationClock.sendFrame(frameTime)
                            // The check runs under GlobalSnapshotManager.lock, so notifications go
                            // out only when the current thread's snapshot has queued applies.
                            val anyPendingApplies =
                                synchronized(GlobalSnapshotManager.lock) {
                                    GlobalSnapshotManager.threadSnapshot.get().pendingApplies?.isNotEmpty() == true
                                }
                            if (anyPendingApplies) {
                                // apply changes in snapshots emitted by ticks
                                GlobalSnapshotManager.sendApplyNotifications()
                            }
                        } finally {
                            Trace.endSection()
                        }
                    }

                    Trace.beginSection("Recomposer:recompose")
                    try {
                        recomposer.hasFrameWork()
                        // Copy and clear happen in one locked block, so nothing added under
                        // stateLock between them is dropped.
                        synchronized(recomposer.stateLock) {
                            recomposeScopes += recomposer.invalidatedScopes
                            // The invalidated scopes list is no longer needed as we
                            // have copied its contents above
                            recomposer.invalidatedScopes.clear()
                        }

                        // changes is shared by performRecompose and recomposeLate for every pass
                        // of this frame and is not cleared between passes.
                        val changes = IdentitySet<Any>()
                        val recomposedScopes = IdentitySet<RecomposeScope>()

                        // Example: pass 1 recomposes A and records a change that B's
                        // shouldRecompose accepts, so pass 2 recomposes B. A is not queued again
                        // because it is in recomposedScopes. The loop ends when no unrecomposed
                        // scope is affected.
                        while (recomposeScopes.isNotEmpty() || applyChanges.isNotEmpty()) {
                            try {
                                for (scope in recomposeScopes) {
                                    // Track scopes that have been recomposed so that
                                    // we can avoid recomposing these scopes again (i.e. avoid
                                    // infinite loop)
                                    recomposedScopes.add(scope)
                                    val late = recomposer.performRecompose(scope, changes)
                                    if (late != null) {
                                        lateChanges += late
                                    }
                                }
                            } catch (e: Exception) {
                                // recompose scope failed, abort!
                                recomposer.processError(e, null)
                                // Failure empties every working collection so that no partial work
                                // reaches the next frame, then leaves the frame callback.
                                clearAll(
                                    recomposeScopes = recomposeScopes,
                                    applyChanges = applyChanges,
                                    lateChanges = lateChanges,
                                    removedScopes = removedScopes,
                                    invalidScopes = invalidScopes
                                )
                                return@withFrameNanos
                            } finally {
                                // Cleared on success too; the scan below refills recomposeScopes
                                // only with scopes affected by changes.
                                recomposeScopes.clear()
                            }

                            // Scans allScopes under stateLock and re-queues only scopes not yet
                            // recomposed in this frame.
                            if (changes.isNotEmpty()) {
                                synchronized(recomposer.stateLock) {
                                    recomposer.allScopes.fastForEach { scope ->
                                        if (scope !in recomposedScopes &&
                                            scope.shouldRecompose(changes)
                                        ) {
                                            recomposeScopes += scope
                                        }
                                    }
                                }
                            }

                            // Pending compositions are handled only once a pass leaves no scope to
                            // recompose.
                            if (recomposeScopes.isEmpty()) {
                                try {
                                    drainPending(applyChanges = applyChanges, recomposer = recomposer)
                                    // Draining repeats until one drain finds
                                    // recomposer.pendingCompositions empty, which also covers
                                    // compositions queued during recomposeLate.
                                    while (applyChanges.isNotEmpty()) {
                                        val remRecompose = recomposer.recomposeLate(applyChanges, changes)
                                        // removedScopes is a set, so scopes returned in several
                                        // rounds are kept once.
                                        removedScopes += remRecompose
                                        drainPending(
                                            applyChanges = applyChanges,
                                            recomposer = recomposer
                                        )
                                    }
                                } catch (e: Exception) {
                                    // apply changes to composition failed, abort!
                                    recomposer.processError(e, null)
                                    clearAll(
                                        recomposeScopes = recomposeScopes,
                                        applyChanges = applyChanges,
                                        lateChanges = lateChanges,
                                        removedScopes = removedScopes,
                                        invalidScopes = invalidScopes
                                    )
                                    return@withFrameNanos
                                }
                            }
                        }

                        // Apply the recorded changes, then the late ones, then notify
                        if (lateChanges.isNotEmpty()) {
                            try {
                                // Every late scope is first recorded for the final
                                // onChangesApplied step; then each applies its recorded changes in
                                // the order performRecompose returned them.
                                lateChanges.fastForEach { scope ->
                                    invalidScopes.add(scope)
                                }
                                lateChanges.fastForEach { scope ->
                                    scope.applyRecordedChanges()
                                }
                            } catch (e: Exception) {
                                recomposer.processError(e, null)
                                clearAll(
                                    recomposeScopes = recomposeScopes,
                                    applyChanges = applyChanges,
                                    lateChanges = lateChanges,
                                    removedScopes = removedScopes,
                                    invalidScopes = invalidScopes
                                )
                                return@withFrameNanos
                            } finally {
                                // Emptied whether or not applying succeeded.
                                lateChanges.clear()
                            }
                        }

                        if (removedScopes.isNotEmpty()) {
                            try {
                                // Merging into the invalidScopes set means a scope that was also a
                                // late scope is notified only once.
                                invalidScopes += removedScopes
                                for (scope in removedScopes) {
                                    scope.applyLateChanges()
                                }
                            } catch (e: Exception) {
                                recomposer.processError(e, null)
                                clearAll(
                                    recomposeScopes = recomposeScopes,
                                    applyChanges = applyChanges,
                                    lateChanges = lateChanges,
                                    removedScopes = removedScopes,
                                    invalidScopes = invalidScopes
                                )
                                return@withFrameNanos
                            } finally {
                                removedScopes.clear()
                            }
                        }

                        // Notification comes last, after recorded and late changes are both
                        // applied.
                        if (invalidScopes.isNotEmpty()) {
                            try {
                                for (scope in invalidScopes) {
                                    scope.onChangesApplied()
                                }
                            } catch (e: Exception) {
                                recomposer.processError(e, null)
                                clearAll(
                                    recomposeScopes = recomposeScopes,
                                    applyChanges = applyChanges,
                                    lateChanges = lateChanges,
                                    removedScopes = removedScopes,
                                    invalidScopes = invalidScopes
                                )
                                return@withFrameNanos
                            } finally {
                                invalidScopes.clear()
                            }
                        }

                        // Reached only when the frame finished without error; every early return
                        // skips this update, the notify call and the reset of removedCompositions.
                        synchronized(recomposer.stateLock) {
                            recomposer.updateStateLocked()
                        }
                        GlobalSnapshotManager.currentSnapshot().notifyObjectsInitialized()
                        recomposer.removedCompositions = null
                    } finally {
                        Trace.endSection()
                    }
                }

                // Runs after the frame callback, even one that returned early. It flattens and
                // clears pendingSnapshots and pairs each entry with its pendingSources value,
                // which may be null. pendingSources is cleared only when there were snapshots.
                // Example: snapshot lists [a, b] and [c], with sources only for a and c, give [(a,
                // sa), (b, null), (c, sc)].
                val pendingCompositions = synchronized(recomposer.stateLock) {
                    if (!recomposer.pendingSnapshots.isEmpty()) {
                        val all = recomposer.pendingSnapshots.values.flatten()
                        recomposer.pendingSnapshots.clear()
                        return@synchronized all.map {
                            val source = recomposer.pendingSources[it]
                            (it to source)
                        }.also {
                            recomposer.pendingSources.clear()
                        }
                    }
                    emptyList()
                }

                // Entries without a source are skipped, and applying runs outside stateLock.
                for (pair in pendingCompositions) {
                    if(pair.second != null) {
                        pair.first.composition.applyChanges(requireNotNull(pair.second))
                    }
                }
            }
        }
    }

    /**
     * Empties all five working collections; called after any failed step of a frame.
     */
    private fun clearAll(
        recomposeScopes: MutableList<RecomposeScope>,
        applyChanges: MutableList<ComposableContentHolder>,
        lateChanges: MutableList<RecomposeScope>,
        removedScopes: MutableSet<RecomposeScope>,
        invalidScopes: MutableSet<RecomposeScope>
    ) {
        recomposeScopes.clear()
        applyChanges.clear()
        lateChanges.clear()
        removedScopes.clear()
        invalidScopes.clear()
    }

    /**
     * Drops whatever applyChanges held, then moves recomposer.pendingCompositions into it and
     * empties that list in one locked block. This way each pending composition is taken once.
     */
    private fun drainPending(applyChanges: MutableList<ComposableContentHolder>, recomposer: Recomposer) {
        with(applyChanges) {
            clear()
            synchronized(recomposer.stateLock) {
                this += recomposer.pendingCompositions
                recomposer.pendingCompositions.clear()
            }
        }
    }
}
