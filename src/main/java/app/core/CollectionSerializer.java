/*
 * Base for kotlinx serializers of collections. serialize opens a structure and writes one indexed
 * element per item using elementSerializer. readElement decodes the element at a given index and
 * passes it to setElement, which stores it in the builder. Subclasses supply the size, the
 * iterator and setElement.
 */
package app.core;

import kotlinx.serialization.KSerializer;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.Encoder;

public abstract class CollectionSerializer<Element, Collection, Builder> extends
    AbstractSerializer<Element, Collection, Builder> {

  public final KSerializer<Element> elementSerializer;

  public CollectionSerializer(KSerializer serializer) {
    super();
    this.elementSerializer = serializer;
  }

  public abstract void setElement(int index, Object builder, Object element);

  @Override
  public void serialize(Encoder encoder, Collection o) {
    Intrinsics.checkNotNullParameter(encoder, "encoder");
    int size = collectionSize(o);
    TypeDescriptor descriptor = getDescriptor();
    StructureEncoder compositeEncoder = encoder.beginStructure(descriptor);
    Iterator<Element> iterator = collectionIterator(o);
    // The loop is bounded by collectionSize rather than hasNext, so the iterator must yield at
    // least that many items.
    for (int index = 0; index < size; index++) {
      compositeEncoder.encodeElement(getDescriptor(), index, elementSerializer, iterator.next());
    }

    compositeEncoder.endStructure(descriptor);
  }

  @Override
  public void readElement(ElementDecoder decoder, int index, Builder o, boolean flag) {
    setElement(index, o, decoder.decodeElement(getDescriptor(), index, elementSerializer, null));
  }
}
