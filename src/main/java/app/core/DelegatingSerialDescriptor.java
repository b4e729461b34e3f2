/*
 * A serial descriptor whose real descriptor is built on demand. The factory given to the
 * constructor is wrapped in a Kotlin lazy, so it runs on the first query that needs it and its
 * result is reused after that. Name, kind and all per-element queries are forwarded, while
 * annotations, nullability and inline status are fixed here whatever the delegate reports.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

public final class DelegatingSerialDescriptor implements SerialDescriptor {
    public final Lazy<SerialDescriptor> delegate;

    /**
     * Only stores the factory and builds nothing yet, so the factory may refer to descriptors that
     * are not complete at this point.
     */
    public DelegatingSerialDescriptor(Function0<? extends SerialDescriptor> delegate) {
        this.delegate = LazyKt.lazy((Function0<SerialDescriptor>) delegate);
    }

    @Override
    public final String getSerialName() {
        return getDelegate().getSerialName();
    }

    public final SerialDescriptor getDelegate() {
        return this.delegate.getValue();
    }

    /**
     * Always empty, even if the delegate carries annotations.
     */
    @Override
    public final List<Annotation> getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final int getElementIndex(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return getDelegate().getElementIndex(name);
    }

    @Override
    public final SerialKind getKind() {
        return getDelegate().getKind();
    }

    @Override
    public final int getElementsCount() {
        return getDelegate().getElementsCount();
    }

    @Override
    public final String getElementName(int i) {
        return getDelegate().getElementName(i);
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final List<Annotation> getElementAnnotations(int i) {
        return getDelegate().getElementAnnotations(i);
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int i) {
        return getDelegate().getElementDescriptor(i);
    }

    @Override
    public final boolean isElementOptional(int i) {
        return getDelegate().isElementOptional(i);
    }
}
