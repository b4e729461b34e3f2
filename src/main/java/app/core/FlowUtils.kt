/*
 * Static helpers for coroutine flows, Compose savers, serialization descriptors, form values and
 * arrays, each used on its own with no shared state.
 */
package app.core

import android.view.View
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.listSaver
import androidx.customview.poolingcontainer.callPoolingContainerOnRelease
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.InlinePrimitiveDescriptor

/**
 * resolve always rethrows the exception it is given.
 */
object FlowUtils {

    @OptIn(InternalSerializationApi::class)
    @JvmStatic
    fun wrapSupplier(name: String, serializer: KSerializer<*>): SerialDescriptor
    {
        return InlinePrimitiveDescriptor(name, serializer)
    }

    fun <T> createSharedFlow(
        replay: Int = 0,
        extraBufferCapacity: Int = 0,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
    ): MutableSharedFlow<T> = MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow)

    /**
     * Masks the index with size - 1, which wraps correctly only for power-of-two sizes; e.g. size
     * 8 and index 10 give slot 2.
     */
    fun setSlot(buffer: Array<Any?>, index: Long, item: Any?)
    {
        buffer[index.toInt() and (buffer.size - 1 )] = item
    }

    /**
     * Copies each named, isSendDefault field with non-null content into map, keeping any value
     * already there, so caller entries and earlier blocks win over later duplicates.
     */
    @JvmStatic
    fun collectNonNullValues(spec: LayoutSpec, map: HashMap<String, Any>)
    {
        for(block: FormGroup in spec.layoutBlocks)
            for(field: SectionItem in block.fields)
            {
                val key = field.name
                if(key == null || !field.isSendDefault)
                    continue
                val existing = map[key]
                if(existing == null)
                {
                    val value: Any? = field.content.value
                    if(value != null)
                        map[key] = value
                }
            }
    }

    /**
     * A unique object meant to be compared by identity as a sentinel.
     */
    val NO_VALUE = Any()

    fun notifyRecycled(view: View) {
        view.callPoolingContainerOnRelease()
    }

    @JvmStatic
    fun <T> buildChannelFlow(flow: Flow<T>, context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T> {
        // With SUSPEND overflow and capacity 0 or -3, the flow is returned as is, so context is
        // not applied. Otherwise -3 is passed on as Channel.BUFFERED.
        return if ((capacity == 0 || capacity == -3) && onBufferOverflow == BufferOverflow.SUSPEND) {
            flow // fast-path
        } else {
            flow.flowOn(context).buffer(if (capacity == -3) Channel.BUFFERED else capacity, onBufferOverflow)
        }
    }

    fun createSnapshotSaver(
        save: SaverScope.(Any?) -> List<Any?>,
        restore: (List<Any?>) -> Any?
    ) = listSaver(save, restore)

    @JvmStatic
    @JvmName("toArray")
    fun toObjectArray(collection: Collection<*>): Array<Any?> = (collection as Collection<Any?>).toTypedArray()

    /**
     * Java's toArray fills the given array when it is large enough, and otherwise allocates a new
     * one.
     */
    @JvmStatic
    fun toTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> =
        (collection as java.util.Collection<Any?>).toArray(array)

    val EMPTY_ARRAY = arrayOfNulls<Any?>(0)

    fun resolve(exception: Throwable): Any?
    {
        throw exception
    }
}
