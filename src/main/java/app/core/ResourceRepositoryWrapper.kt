package app.core
import de.rendavia.mticket.utils.CoDispatchers

import android.content.Context
import android.graphics.drawable.Drawable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 1. Retrieves the path to a data blob by key and opens a file input stream on it.
 * 2. Returns the Drawable extracted by key, or null if an error occurred.
 * @param context app context
 */
class ResourceRepositoryWrapper(private val context: Context) {

    companion object {
        private const val TAG: String = "ResourceRepositoryWrapper"
    }

    init {
        // Registration runs during construction, before the lateinit fields below are assigned;
        // any method reaching them earlier throws.
        ServiceLocator.get(context).register(this)
    }

    lateinit var resourceRepository: ResourceRepository

    lateinit var coDispatchers: CoDispatchers

    /**
     * Opens the resource stored under [key] and decodes it into a Drawable.
     * Returns null if the resource can't be opened or decoded.
     */
    suspend fun getDrawableByIdentifier(key: String): Drawable? {
        var d: Drawable? = null
        try {
            // use closes the stream even if decoding throws; a null stream leaves the result null.
            openResourceByKey(key)?.use {
                d = Drawable.createFromStream(it, null)
            }
        } catch (e: Throwable) {
            // Any failure, including one from the path lookup, is logged and becomes a null
            // result.
            Logger2.error(TAG, e)
        }
        return d
    }

    /**
     * Open resource as a stream
     */
    suspend fun openResourceByKey(key: String): InputStream? {
        return queryResourcePathByKey(key)?.let {
            try {
                // Only a missing file is caught here; the caller owns the returned stream and must
                // close it.
                val stream = FileInputStream(File(it))
                stream
            } catch (e: FileNotFoundException) {
                Logger2.error(TAG, "openResourceByKey", e)
                null
            }
        }
    }

    fun openResourceByKeyAsync(listener: LibraryInternal.StreamCallback, key: String) {
        // Each call creates a new scope, so the work is not cancelled with any caller.
        CoroutineScope(coDispatchers.io).launch {
            try {
                val stream = openResourceByKey(key)
                // the listener is notified even when no stream could be opened
                stream.use {
                    // The stream stays open only until the listener returns, because use closes it
                    // after this block.
                    withContext(coDispatchers.main) {
                        listener.onStream(key, it)
                    }
                }
            } catch (e: IOException) {
                Logger2.log(TAG, e.message)
            }
        }
    }

    /**
     * Build resource path by
     * 1. Get ticket destination directory.
     * @see [FileUtils.getTicketDirectory]
     * 2. Get resource by key from repository.
     * @see [ResourceRepository.fetchMethod]
     * 3. Compose the path from the directory and the resource hash.
     */
    suspend fun queryResourcePathByKey(key: String): String? {
        val resource = resourceRepository.fetchMethod(key)
        var path: String? = null
        // An unknown key yields null without resolving the directory.
        resource?.let {
            val dir: String = FileUtils.getTickDirectory(context)
            val blob: String = it.getHash()
            path = FileUtils.getBlobPath(dir, blob)
        }
        return path
    }

}
