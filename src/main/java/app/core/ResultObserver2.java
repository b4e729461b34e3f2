/*
 * Generic observer of ResultItem values whose type parameters tie the item, its group and the
 * group's source to one item type.
 */
package app.core;

public class ResultObserver2<T extends ResultItem<B>, B extends ResultGroup<? extends ResultSource<T>>> implements TypedMarker<T>, Observer2<T> {
    @Override
    public final void onChanged(T value) {
        ResultItem item = (ResultItem) (Object) value;
        throw null;
    }
}
