package app.core;

/**
 * Drops the reference in entry.d when c() is called. The entry itself stays referenced.
 */
public final class ClearOnDestroyListener implements gf2 {
    public final z25.a entry;

    public ClearOnDestroyListener(z25.a entry) {
        this.entry = entry;
    }

    @Override
    public final void c() {
        this.entry.d = null;
    }
}
