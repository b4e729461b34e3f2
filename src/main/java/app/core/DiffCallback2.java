package app.core;

public final class DiffCallback2 extends androidx.recyclerview.widget.DiffUtil.ItemCallback<Object> {
    @Override
    public final boolean a(Object object, Object object2) {
        throw null;
    }

    @Override
    public final boolean b(Object object, Object object2) {
        throw null;
    }
}
