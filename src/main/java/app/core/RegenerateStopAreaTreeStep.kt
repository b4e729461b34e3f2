/*
 * Rebuilds the stop-area KD-tree from the records returned by getAllCustomers, after deleting the
 * previously persisted subtree. It then stores the new root and writes the returned id and a
 * TransportTree into the caller's shared refs.
 */
package app.core

import timber.log.Timber
import kotlin.jvm.internal.Ref

class RegenerateStopAreaTreeStep(
    private val repository: StopAreaRepositoryImpl,
    private val importId: Ref.ObjectRef<String>,
    private val resultRef: Ref.ObjectRef<TransportTree>
) {
    suspend operator fun invoke() {
        val stopAreas: List<StopArea> = repository.dao.getAllCustomers()
        
        Timber.Forest.tag(StopAreaRepositoryImpl.TAG)
        Timber.Forest.w("got list of %s stopAreas", stopAreas.size)
        
        // The import id of the first stop area picks the subtree to delete; an empty list passes
        // null.
        val stopAreaCode = stopAreas.firstOrNull()?.stopAreaId?.importId
        repository.subtreePersister.deleteSubtree(stopAreaCode)
        
        val tree = KDTree.generate(
            stopAreas,
            repository.subtreePersister,
            6,
            4
        )
        
        Timber.Forest.tag(StopAreaRepositoryImpl.TAG)
        Timber.Forest.v("start storing root node")
        importId.element = repository.subtreePersister.storeRoot(tree.root)
        Timber.Forest.tag(StopAreaRepositoryImpl.TAG)
        Timber.Forest.v("end storing root node")
        
        resultRef.element = TransportTree(importId.element!!, tree)
    }
}
