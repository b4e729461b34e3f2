package app.core

import android.view.View
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import java.util.Arrays
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow

/**
 * Implements ValueSupplier; resolve always rethrows the exception it is given.
 */
object FlowUtils : ValueSupplier {

    fun wrapSupplier(name: String, serializer: ElementSerializer): ObjectArrayDescriptor
    {
        return ObjectArrayDescriptor(name, SerializerWrapper(serializer))
    }

    fun <T> createSharedFlow(
        replay: Int = 0,
        extraBufferCapacity: Int = 0,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
    ): ContactSaveFlow<T> {
        // Both sizes must be non-negative. Their sum can still exceed Int.MAX_VALUE and wrap
        // negative, which is handled below.
        require(replay >= 0) { "replay cannot be negative, but was $replay" }
        require(extraBufferCapacity >= 0) { "extraBufferCapacity cannot be negative, but was $extraBufferCapacity" }
        // A non-SUSPEND overflow strategy needs a buffer to act on, so replay and
        // extraBufferCapacity cannot both be 0 with it.
        require(replay > 0 || extraBufferCapacity > 0 || onBufferOverflow == BufferOverflow.SUSPEND) {
            "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy $onBufferOverflow"
        }
        val bufferCapacity0 = replay + extraBufferCapacity
        val bufferCapacity = if (bufferCapacity0 < 0) Int.MAX_VALUE else bufferCapacity0 // coerce to MAX_VALUE on overflow
        return ContactSaveFlow(replay, bufferCapacity, onBufferOverflow)
    }

    fun setSlot(buffer: Array<Any?>, index: Long, item: Any?)
    {
        // The mask acts as a modulo only when buffer.size is a power of two. For example, size 8
        // and index 10 give slot 2.
        buffer[index.toInt() and (buffer.size - 1 )] = item
    }

    @JvmStatic
    fun collectNonNullValues(spec: LayoutSpec, map: HashMap<String, Any>)
    {
        for(block: FormGroup in spec.layoutBlocks)
            for(field: SectionItem in block.fields)
            {
                val key = field.name
                // Fields without a name, or not marked to send their default, are skipped.
                if(key == null || !field.isSendDefault)
                    continue
                val existing = map[key]
                // A value already in the map wins over the default, and a null default is never
                // stored.
                if(existing == null)
                {
                    val value: Any? = field.content.value
                    if(value != null)
                        map[key] = value
                }
            }
    }

    val NO_VALUE = NamedSymbol(8, "NO_VALUE")

    fun notifyRecycled(view: View) {
        for (v in iterator<View> { yieldNow(view) }) {
            val listeners = getPoolingContainerListenerHolder(v).listeners
            // Walk the listeners from last to first
            for (index in listeners.lastIndex downTo 0) {
                listeners[index].onRecycled()
            }
        }
    }

    fun <T> buildChannelFlow(flow: SourceFlow<T>, context: FlowContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T> {
        // Capacity 0 or -3 with SUSPEND returns the flow unchanged. Any other combination is
        // wrapped in a FusedChannelFlow.
        return if ((capacity == 0 || capacity == -3) && onBufferOverflow == BufferOverflow.SUSPEND) {
            flow // fast-path
        } else {
            FusedChannelFlow(capacity, context, onBufferOverflow, flow)
        }
    }

    fun getPoolingContainerListenerHolder(view: View): PoolingContainerListenerHolder {
        // The holder is created on first use and kept in the view's tag, so later calls on the
        // same view get the same holder. A tag of another type makes the cast throw.
        var tag = view.getTag(R.id.pooling_container_listener_holder_tag)
        if (tag == null) {
            tag = PoolingContainerListenerHolder()
            view.setTag(R.id.pooling_container_listener_holder_tag, tag)
        }
        return tag as PoolingContainerListenerHolder
    }

    fun createSnapshotSaver(
        save: (Any?, Any?) -> Any?,
        restore: (Any?) -> Any?
    ) = createSaver(ListSaver(save), restore)

    fun toObjectArray(collection: Collection<*>): Array<Any?>
    {
        var a1: Array<Any?>
        val count = collection.size
        if(count == 0)
            a1 = EMPTY_ARRAY
        else
        {
            val iterator = collection.iterator()
            if (iterator.hasNext())
            {
                var result: Array<Any?> = arrayOfNulls(count)
                var i: Int = 0
                // The size can change during iteration, so the array grows past the reported count
                // when needed, and is trimmed when the iterator ends early.
                while (true)
                {
                    result[i++] = iterator.next()
                    if (i >= result.size)
                    {
                        if (!iterator.hasNext())
                        {
                            a1 = result
                            break
                        }
                        // Check for overflow
                        val size = (i * 3 + 1) ushr 1
                        val rc = if (size <= i) {
                            // On overflow, fall back to the largest size still allowed
                            if (i < 2147483645) 2147483645 else throw OutOfMemoryError()
                        } else {
                            size
                        }
                        result = Arrays.copyOf(result, rc)
                    } else if (!iterator.hasNext()) {
                        a1 = Arrays.copyOf(result, i); break
                    }
                }
            }
            else
            {
                a1 = EMPTY_ARRAY
            }
        }
        return a1
    }

    fun toTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?>
    {
        var a1: Array<Any?>
        val count = collection.size
        if (count == 0) {
            // The caller's array is returned. When it is non-empty, slot 0 is set to null to mark
            // that no elements were written.
            if (array.size > 0) array[0] = null
            a1 = array
        } else {
            var i = 0
            val iterator = collection.iterator()
            if (iterator.hasNext()) {
                // The caller's array is reused when the collection fits. Otherwise a new array
                // with the same component type is created.
                var result: Array<Any?> =
                    if (count <= array.size)
                        array
                    else {
                        java.lang.reflect.Array.newInstance(array.javaClass.componentType, count) as Array<Any?>
                    }
                while (true) {
                    result[i++] = iterator.next()
                    if (i >= result.size)
                    {
                        if (!iterator.hasNext())
                        {
                            a1 = result
                            break
                        }
                        // Check for overflow
                        val size = (i * 3 + 1) ushr 1
                        val rc = if (size <= i) {
                            // On overflow, fall back to the largest size still allowed
                            if (i < 2147483645) 2147483645 else throw OutOfMemoryError()
                        } else {
                            size
                        }
                        result = Arrays.copyOf(result, rc)
                    } else if (!iterator.hasNext())
                    {
                        // The caller's array is longer than the elements written, so a null marks
                        // the end instead of copying.
                        if (result === array) {
                            array[i] = null
                            a1 = array
                            break
                        }
                        a1 = Arrays.copyOf(result, i)
                        break
                    }
                }
            } else {
                if (array.size > 0) array[0] = null
                a1 = array
            }
        }
        return a1
    }

    val EMPTY_ARRAY = arrayOfNulls<Any?>(0)

    override fun resolve(exception: ResolveException): Any?
    {
        throw exception
    }
}
