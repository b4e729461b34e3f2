/*
 * Keeps a spatial tree of stop areas in memory, backed by a data store, a subtree persister and a
 * root key saved in shared preferences under "ROOT". Each query first makes sure a tree is
 * present, awaiting one shared load job. That job builds a tree around the persisted root node and
 * launches regeneration when the saved root differs from the store's version. If nothing is saved
 * but a version exists, it waits on the shared regeneration job instead. fetchConfig rewrites the
 * store and launches a fresh regeneration, which replaces both the in-memory tree and the saved
 * root.
 */
package app.core

import timber.log.Timber
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import kotlin.coroutines.CoroutineContext

class StopAreaRepositoryImpl(
    internal val dao: CustomerDataStore2,
    internal val subtreePersister: SubtreePersister,
    private val sharedPreferences: SharedPreferences,
    private val coroutineScope: CoroutineScope,
    private val ioContext: CoroutineContext,
    private val xiXoEventLogger: EventLogger,
) : ProductRepository2 {

    companion object {
        internal val TAG = StopAreaRepositoryImpl::class.java.simpleName
    }

    /** currently loaded stop area tree */
    private val stopAreaTree = AtomicReference<TransportTree?>(null)

    /** shared tree generation, yields the failure or null */
    private val regenerateJob = (coroutineScope + ioContext)
        .sharedAsync(
            DeferredValidator.Lazy,
        ) {
            // The job's result is null on success and the thrown error otherwise, so callers
            // awaiting it get the failure as a value and no exception.
            try {
                regenerateTree()
                null
            } catch (e: Throwable) {
                // Rethrows if the job was cancelled, so a cancellation is neither logged nor
                // returned as a generation failure.
                ensureActive()
                Timber.tag(TAG)
                Timber.e(e, "tree generation failed")
                xiXoEventLogger.log(LogLevel.WARNING, "stopAreaTree", "tree generation failed: $e")
                e
            }
        }

    private val loadJob = (coroutineScope + ioContext)
        .sharedAsync(
            DeferredValidator.Lazy,
        ) {
            loadTree()
        }

    override suspend fun fetchConfig(data: IterableWrapper) {
        Timber.tag(TAG)
        Timber.v("start replaceStopAreaTable")
        dao.saveFrom(data)
        Timber.tag(TAG)
        Timber.v("end replaceStopAreaTable")

        regenerateJob.invalidatePreviousTag()
        // Launched on coroutineScope without ioContext, and fetchConfig returns without waiting
        // for the new tree.
        coroutineScope.launch {
            regenerateTree()
        }
    }

    override suspend fun fetchItems(location: Coordinates, radius: Int): List<StopArea> {
        return try {
            checkAndLoadTree() || return emptyList()
            // The query box comes from the centre and the radius, and the hits are then ordered
            // nearest first by squared distance in a projection local to the query point.
            val bounds = Bounds.Factory.fromGeoCenter(GeoCoordinates(location.lat, location.lon), radius.toDouble())
            val nodes = stopAreaTree.get()?.queryInRange(bounds) ?: return emptyList()
            val projection = LocalProjection(location)
            nodes.sortedBy { projection.squaredDistance(it.center) }
        } catch (e: Exception) {
            // Cancellation is rethrown here rather than turned into an empty list.
            currentCoroutineContext().ensureActive()
            Timber.e(e, "findInRange failed")
            emptyList()
        }
    }

    override suspend fun fetchItem(location: Coordinates, radius: Double): StopArea? {
        return if (checkAndLoadTree()) {
            stopAreaTree.get()?.searchRadius(location, radius)
        } else {
            null
        }
    }

    override suspend fun findItemId(id: String): StopArea? {
        return dao.getCustomer(id)
    }

    override suspend fun isAvailable(): Boolean {
        return dao.count() == 0L
    }

    override suspend fun fetchDetails(query: String): List<StopArea> {
        // Splits on whitespace, drops blanks and quotes each term; for example "  main  station "
        // becomes "main" "station", each word in its own quotes, separated by one space.
        return dao.getContacts(
            query.split(Regex("""\s+"""))
                .filterNot { it.isBlank() }
                .joinToString(" ") { "\"$it\"" }
        ).map { entity ->
            StopArea(
                StopAreaId(entity.importId, entity.externalId),
                entity.name,
                entity.type,
                entity.parentId,
                entity.center
            )
        }
    }

    /**
     * Returns at once when a tree is set; otherwise it awaits the load job, which can still leave
     * the tree null after a failed load.
     */
    private suspend fun checkAndLoadTree(): Boolean {
        stopAreaTree.get()?.let {
            return true
        }
        loadJob.await()
        return stopAreaTree.get() != null
    }

    /** Load tree from prefs and compare it with the stored version, may trigger retroactive tree generation */
    private suspend fun loadTree() {
        // Is a pre-generated version available?
        val savedRoot: String? = sharedPreferences.getString("ROOT", null)

        var newTree: TransportTree? = null

        if (savedRoot != null) {
            try {
                // The empty placeholder key yields a null root, giving a tree with no nodes.
                val node = savedRoot.takeIf { it != "xixo_sdk_stop_area_tree_empty" }
                    ?.let { subtreePersister.findNode(savedRoot, "ROOT") }
                newTree = TransportTree(
                    savedRoot, KDTree(
                        root = node,
                        persister = subtreePersister,
                    )
                )
            } catch (e: Throwable) {
                currentCoroutineContext().ensureActive()
                Timber.tag(TAG)
                Timber.e(e, "tree loading failed")
                xiXoEventLogger.log(LogLevel.WARNING, "stopAreaTree", "tree loading failed: $e")
            }
        }

        newTree?.let { tree ->
            while (true) {
                // Installs the loaded tree only when none is set, so a tree already stored by
                // regeneration wins; the loop repeats only if the swap fails while the reference
                // still reads null.
                if (stopAreaTree.compareAndSet(null, tree)) {
                    break
                } else if (stopAreaTree.get() == null) {
                    continue
                } else {
                    break
                }
            }
            // the empty placeholder counts as no root at all
            val currentRoot = savedRoot.takeIf { it != "xixo_sdk_stop_area_tree_empty" }

            // For example, a saved placeholder with store version "v2" gives null != "v2", so
            // regeneration starts in the background while the loaded tree serves queries.
            if (currentRoot != dao.getVersion()) {
                coroutineScope.launch {
                    regenerateTree()
                }
            }
            return
        }

        // Reached when no root was saved or building the tree from it threw.
        val productVersion = dao.getVersion()
        if (productVersion == null) {
            // no pregenerated tree and no version
            Timber.tag(TAG)
            Timber.i("no stopAreaTree available")
            xiXoEventLogger.log(LogLevel.INFO, "stopAreaTree", "no stopAreaTree available")
            // The placeholder tree lets later checks return true without reloading.
            newTree = TransportTree("xixo_sdk_stop_area_tree_empty", KDTree(null, subtreePersister))
            while (true) {
                if (stopAreaTree.compareAndSet(null, newTree)) {
                    break
                } else if (stopAreaTree.get() == null) {
                    continue
                } else {
                    break
                }
            }
        } else {
            // pre-generated tree is not available but a stored version is
            // have to generate the tree "retroactive"
            Timber.tag(TAG)
            Timber.i("waiting for retroactive tree generation")
            xiXoEventLogger.log(
                LogLevel.INFO,
                "stopAreaTree",
                "waiting for retroactive tree generation"
            )
            // The regeneration failure comes back as a value and is ignored, so the tree may stay
            // null and checkAndLoadTree then returns false.
            regenerateJob.await()
        }
    }

    suspend fun regenerateTree() {
        xiXoEventLogger.log(LogLevel.INFO, "stopAreaTree", "start stopAreaTree generation")
        Timber.tag(TAG)
        Timber.v("start regenerateStopAreaTree")
        lateinit var importId: String
        lateinit var tree: TransportTree
        // The step runs inside dao.execute and fills both refs, which are copied out once the
        // block has finished.
        dao.execute {
            val importIdRef = Ref.ObjectRef<String>()
            val treeRef = Ref.ObjectRef<TransportTree>()
            RegenerateStopAreaTreeStep(this@StopAreaRepositoryImpl, importIdRef, treeRef)()
            importId = importIdRef.element
            tree = treeRef.element
        }

        // apply writes the preference asynchronously; the tree is then set unconditionally,
        // replacing any tree present.
        sharedPreferences.edit().putString("ROOT", importId)
            .apply()
        stopAreaTree.set(tree)

        // Called only after the new tree and root key are stored.
        subtreePersister.clearSubtree(importId)

        Timber.tag(TAG)
        Timber.v("end regenerateStopAreaTree")
        xiXoEventLogger.log(LogLevel.INFO, "stopAreaTree", "stopAreaTree generated")
    }
}
