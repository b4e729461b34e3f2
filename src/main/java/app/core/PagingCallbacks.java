/*
 * Abstract callbacks for FieldSets typed by field descriptors. Subclasses supply change
 * notifications, a per-item transform, wrapping and unwrapping of FieldSets, and extension
 * placeholders built from a registry, a message and a number. They also supply a check for whether
 * a message is loaded.
 */
package app.core;

import java.util.Map;

public abstract class PagingCallbacks<T extends FieldSet.FieldDescriptor<T>> {
    public abstract void onChanged(Object arg1);

    public abstract GeneratedMessage.Extension createPlaceholder(ExtensionRegistryLite2 arg1, Message2 arg2, int arg3);

    public abstract void onRemoved(Object arg1);

    public abstract Object transform(Object arg1);

    public abstract void onInserted(Map.Entry arg1);

    public abstract void onMoved(Object arg1);

    public abstract FieldSet<T> wrapItem(Object arg1);

    public abstract FieldSet<T> unwrapItem(Object arg1);

    public abstract void onUpdated(Map.Entry arg1);

    public abstract boolean isLoaded(Message2 arg1);
}
