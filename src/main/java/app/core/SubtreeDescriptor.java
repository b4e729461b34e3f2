/*
 * Serial descriptor that reports a fixed serial name and forwards all its other methods (kind,
 * elements, annotations, nullability and the inline flag) to the wrapped descriptor. A decoder
 * therefore sees the delegate's structure under a different name.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SubtreeDescriptor implements SerialDescriptor {
    public final SerialDescriptor delegate;
    /**
     * getSerialName returns this name whatever the delegate's own name is, so wrappers around
     * different delegates all report the same name.
     */
    public final String serialName = "de.rendavia.xixo.sdk.internal.common.JsonSubtree";

    public SubtreeDescriptor(SerialDescriptor serialDescriptor) {
        this.delegate = serialDescriptor;
    }

    @Override
    public final List<Annotation> getAnnotations() {
        return this.delegate.getAnnotations();
    }

    @Override
    public final List<Annotation> getElementAnnotations(int i) {
        return this.delegate.getElementAnnotations(i);
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int i) {
        return this.delegate.getElementDescriptor(i);
    }

    @Override
    public final int getElementIndex(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Name lookup uses the delegate's element names and is not affected by the replaced serial
        // name.
        return this.delegate.getElementIndex(name);
    }

    @Override
    public final String getElementName(int i) {
        return this.delegate.getElementName(i);
    }

    @Override
    public final int getElementsCount() {
        return this.delegate.getElementsCount();
    }

    @Override
    public final SimpleNamed getKind() {
        return this.delegate.getKind();
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public final boolean isElementOptional(int i) {
        return this.delegate.isElementOptional(i);
    }

    @Override
    public final boolean isInline() {
        return this.delegate.isInline();
    }

    @Override
    public final boolean isNullable() {
        return this.delegate.isNullable();
    }
}
