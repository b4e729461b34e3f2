/*
 * Describes a kotlin.collections.ArrayList to kotlinx.serialization by wrapping an
 * ArrayListClassDesc built from the element descriptor. The serial name is fixed here. Kind,
 * element count, names, indices, annotations, element descriptors and optionality are all read
 * from the wrapped descriptor, so the element layout always matches what ArrayListClassDesc
 * reports.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.util.List;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.ArrayListClassDesc;

public final class ArrayListDescriptor implements SerialDescriptor {
    /**
     * Built once in the constructor; every method except getSerialName forwards to it with the
     * same arguments.
     */
    public final ArrayListClassDesc listDescriptor;

    public ArrayListDescriptor(kotlinx.serialization.descriptors.SerialDescriptor elementDescriptor) {
        this.listDescriptor = new ArrayListClassDesc(elementDescriptor);
    }

    @Override
    public final String getSerialName() {
        return "kotlin.collections.ArrayList";
    }

    @Override
    public final SerialKind getKind() {
        return this.listDescriptor.getKind();
    }

    @Override
    public final int getElementsCount() {
        return this.listDescriptor.getElementsCount();
    }

    @Override
    public final String getElementName(int index) {
        return this.listDescriptor.getElementName(index);
    }

    @Override
    public final int getElementIndex(String name) {
        return this.listDescriptor.getElementIndex(name);
    }

    @Override
    public final List<Annotation> getElementAnnotations(int index) {
        return this.listDescriptor.getElementAnnotations(index);
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int index) {
        return this.listDescriptor.getElementDescriptor(index);
    }

    @Override
    public final boolean isElementOptional(int index) {
        return this.listDescriptor.isElementOptional(index);
    }
}
