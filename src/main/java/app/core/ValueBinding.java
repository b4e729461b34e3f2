/*
 * A binding that forwards string values to an owner under a fixed key. setValue rejects null and
 * wraps the string in a StringValue with a false flag and this binding's converter, then binds
 * that value to the key. getBinding returns the module of the owner's binder.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ValueBinding extends BaseBinding
{
    public final BindingOwner owner;
    public final String key;
    public final FormatDescriptor converter;
    
    public ValueBinding(final BindingOwner owner, final String key, final FormatDescriptor converter) {
        this.owner = owner;
        this.key = key;
        this.converter = converter;
    }
    
    @Override
    public final void setValue(final String s) {
        Intrinsics.checkNotNullParameter(s, "value");
        final StringValue stringValue = new StringValue(s, false, this.converter);
        this.owner.bind(this.key, stringValue);
    }
    
    @Override
    public final BindingModule getBinding() {
        return this.owner.binder.module;
    }
}
