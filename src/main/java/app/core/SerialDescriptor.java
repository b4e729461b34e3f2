/*
 * Describes a serialized type's shape: its serial name, kind, nullability and inline flag, plus
 * per-element names, descriptors, annotations and optionality, with elements addressed by index.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.util.List;

public interface SerialDescriptor {

    String getSerialName();

    SimpleNamed getKind();

    int getElementsCount();

    String getElementName(int index);

    int getElementIndex(String name);

    List<Annotation> getElementAnnotations(int index);

    SerialDescriptor getElementDescriptor(int index);

    boolean isElementOptional(int index);

    boolean isNullable();

    boolean isInline();

    List<Annotation> getAnnotations();
}
