/*
 * DiffUtil callback for Payment lists. Items match when their ids are equal (null-safe), but
 * contents match only for the identical object, so any new instance is rebound.
 */
package app.core;

import androidx.recyclerview.widget.DiffUtil;

public final class ItemDiffCallback4 extends DiffUtil.ItemCallback<Payment> {
    @Override
    public final boolean areContentsTheSame(Payment obj, Payment obj2) {
        return obj == obj2;
    }

    @Override
    public final boolean areItemsTheSame(Payment obj, Payment obj2) {
        return kotlin.jvm.internal.Intrinsics.areEqual(obj.getId(), obj2.getId());
    }
}
