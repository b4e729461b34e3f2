package app.core;

public final class ContentTypeSupplier extends i05 implements nm3 {

    public final an0 arg;

    public ContentTypeSupplier(final an0 httpRequest) {
        super(0);
        this.arg = httpRequest;
    }

    @Override
    public final Object b() {
        String header = arg.f.i("Content-Type");
        // A missing Content-Type header yields null.
        pp5 returnValue = header != null ? ((pp5.a) null).b(header) : null;
        return returnValue;
    }
}
