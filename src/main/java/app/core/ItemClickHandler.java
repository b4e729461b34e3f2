/*
 * Function that takes a row index, looks up that item in the adapter's current list and passes its
 * choice string to the adapter's onItemClick. An index outside the list throws from List.get.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

final class ItemClickHandler extends Lambda implements Function1 {
    public final BackendChoiceAdapter adapter;

    public ItemClickHandler(BackendChoiceAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object obj) {
        final int intValue = ((Number) obj).intValue();
        BackendChoiceAdapter backendChoiceAdapter = this.adapter;
        backendChoiceAdapter.onItemClick.invoke(backendChoiceAdapter.getCurrentList().get(intValue).getChoice());
        return Unit.INSTANCE;
    }
}
