/*
 * Implements the protobuf schema for MessageSet-style messages, which hold only unknown fields and
 * extensions. Equality, hashing, merging and sizing combine the unknown-field schema with the
 * extension schema and skip extensions when hasExtensions, fixed in the constructor, is false.
 * Parsing comes in two forms: mergeFromStream loops over parseExtension on a reader, while the
 * byte-array mergeFrom decodes tags directly through WireDecoder. Both turn item groups whose type
 * id is unregistered into length-delimited unknown fields.
 */
package app.core;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
import androidx.datastore.preferences.protobuf.MessageLite;

/**
 * Schema of a MessageSet message: it holds only extensions and unknown fields.
 */
public final class GeneratedMessageSchema<T> implements Schema<T> {

  /**
   * Default instance of the message type, used by newInstance and as the containing type when
   * extensions are looked up by number.
   */
  public final MessageLite messageInfo;
  public final ProtoFieldMerger<?, ?> unknownFieldSchema;
  /**
   * Computed once from messageInfo in the constructor; when it is false, equality, hashing,
   * merging and sizing ignore extensions.
   */
  public final boolean hasExtensions;
  public final ExtensionSchema<?> extensionSchema;

  public GeneratedMessageSchema(
      ProtoFieldMerger<?, ?> unknownFieldSchema,
      ExtensionSchema<?> extensionSchema,
      MessageLite messageInfo) {
    this.unknownFieldSchema = unknownFieldSchema;
    this.hasExtensions = extensionSchema.hasExtensions(messageInfo);
    this.extensionSchema = extensionSchema;
    this.messageInfo = messageInfo;
  }

  @Override
  public boolean equals2(T message, T other) {
    // if unknown fields are not the same, then they are not equal
    @SuppressWarnings("unchecked")
    final ProtoFieldMerger<Object, ?> ufs = (ProtoFieldMerger<Object, ?>) unknownFieldSchema;
    Object unknown1 = ufs.getImmutable(message);
    Object unknown2 = ufs.getImmutable(other);
    if (!unknown1.equals(unknown2)) {
      return false;
    }
    if (hasExtensions) {
      ExtensionSchema<?> extensionSchema = this.extensionSchema;
      FieldSet<?> fieldSet1 = extensionSchema.getExtensions(message);
      FieldSet<?> fieldSet2 = extensionSchema.getExtensions(other);
      return fieldSet1.equals(fieldSet2);
    }
    return true;
  }

  @Override
  public int hashCode2(T message) {
    @SuppressWarnings("unchecked")
    int hash = ((ProtoFieldMerger<Object, ?>) unknownFieldSchema).getImmutable(message).hashCode();
    if (hasExtensions) {
      final ExtensionSchema<?> extensionSchema = this.extensionSchema;
      FieldSet<?> extensions = extensionSchema.getExtensions(message);
      // Extensions are folded in as hash * 53 + fields hash; for example, an unknown-field hash of
      // 2 and a fields hash of 7 give 113.
      hash = (hash * 53) + extensions.fields.hashCode();
    }
    return hash;
  }

  @Override
  @SuppressWarnings("unchecked")
  public T newInstance() {
    final MessageLite messageInfo = this.messageInfo;
    // Lite messages create a mutable instance directly; other MessageLite types go through a
    // builder, and buildPartial skips the required-field check that build applies.
    if (messageInfo instanceof GeneratedMessageLite) {
      return (T) ((GeneratedMessageLite) messageInfo).newMutableInstance();
    }
    return (T) messageInfo.newBuilderForType().buildPartial();
  }

  @Override
  public void mergeFrom(T message, T other) {
    final Class<?> messageClass = SchemaUtil.messageClass;
    @SuppressWarnings("unchecked")
    final ProtoFieldMerger<Object, ?> ufs = (ProtoFieldMerger<Object, ?>) unknownFieldSchema;
    // The unknown fields of both messages are merged, and the result is written back into message.
    ufs.setToMessage(message, ufs.merge(ufs.getImmutable(message), ufs.getImmutable(other)));
    if (hasExtensions) {
      SchemaUtil.mergeExtensions(extensionSchema, message, other);
    }
  }

  @Override
  public void makeImmutable(T message) {
    // Both schemas are frozen even when hasExtensions is false.
    unknownFieldSchema.makeImmutable(message);
    extensionSchema.makeImmutable(message);
  }

  /**
   * Reads one field; a MessageSet item group is read up to its end tag.
   */
  public <UT, UB, ET extends FieldSet.FieldDescriptor<ET>> boolean parseExtension(
      Tagged2 reader,
      ExtensionRegistryLite extensionRegistry,
      ExtensionSchema<ET> extensionSchema,
      FieldSet<ET> extensions,
      ProtoFieldMerger<UT, UB> unknownFieldSchema,
      UB unknownFields)
      throws IOException {
    // Returns false to end mergeFromStream's loop; any tag other than 11 is handled as a single
    // ordinary field without entering the group loop.
    CodedInputStreamReader inputStreamReader = (CodedInputStreamReader) reader;
    int tag = inputStreamReader.tag;
    final MessageLite messageInfo = this.messageInfo;


    // 11: start of a MessageSet item group
    if (tag != 11) {
      // Only a length-delimited field (wire type 2) can carry an extension here. A registered
      // number is parsed as an extension, an unregistered one is kept as an unknown field, and any
      // other wire type is skipped.
      if ((tag & 7) == 2) {
        GeneratedMessageLite.GeneratedExtension extension =
            extensionSchema.findExtensionByNumber(
                extensionRegistry, messageInfo, tag >>> 3);
        if (extension != null) {
          extensionSchema.parseExtension(extension);
          return true;
        } else {
          return unknownFieldSchema.mergeFrom(unknownFields, reader);
        }
      } else {
        return inputStreamReader.skipField();
      }
    }


    GeneratedMessageLite.GeneratedExtension extension = null;
    int typeId = 0;
    ByteString rawBytes = null;
    // Reads the group's fields until getFieldNumber reports Integer.MAX_VALUE or skipField returns
    // false; the type id and the payload may arrive in either order.
    while (inputStreamReader.getFieldNumber() != Integer.MAX_VALUE) {
      tag = inputStreamReader.tag;
      // Tag 16 is field 2 with the varint wire type (2 << 3 | 0). It holds the type id, which is
      // used at once to look up the registered extension.
      if (tag == 16) {
        // We pretty much have to assume the type ID comes before the
        // payload
        inputStreamReader.requireWireType(0);
        typeId = inputStreamReader.input.readInt32();
        extension =
            extensionSchema.findExtensionByNumber(extensionRegistry, messageInfo, typeId);
      } else if (tag == 26) {
        // Tag 26 is field 3, length-delimited (3 << 3 | 2), and holds the payload. If the type id
        // has already resolved an extension, the payload is parsed in place; otherwise its bytes
        // are kept until the id is known.
        if (extension != null) {
          extensionSchema.parseExtension(extension);
        } else {
          rawBytes = inputStreamReader.readBytes();
        }
      } else {
        // Any other field is skipped; a false result stops the loop, and the current tag must then
        // be the end-group tag.
        if (!inputStreamReader.skipField()) {
          break;
        }
      }
    }


    // 12: end of the item group
    if (inputStreamReader.tag != 12) {
      throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
    }


    // A buffered payload is resolved now. If it was read before type id 5 and 5 is registered, it
    // is parsed as that extension; if 5 is unregistered, it is stored as unknown field 5 with the
    // raw bytes.
    if (rawBytes != null) {
      if (extension != null) {
        extensionSchema.parseMessageSetItem(rawBytes, extension, extensionRegistry, extensions);
      } else {
        unknownFieldSchema.readLengthDelimited(unknownFields, typeId, rawBytes);
      }
    }
    return true;
  }

  @Override
  public void mergeFrom(
      T message,
      byte[] data,
      int position,
      int limit,
      WireDecoder.ParseContext context)
      throws IOException {
    // This path writes straight into the message's unknown field set, so the shared
    // DEFAULT_INSTANCE is first swapped for a fresh set that this method can add to.
    final GeneratedMessageLite<?, ?> buffered = (GeneratedMessageLite<?, ?>) message;
    UnknownFieldSetLite unknownFields = buffered.unknownFields;
    if (unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
      unknownFields = new UnknownFieldSetLite();
      buffered.unknownFields = unknownFields;
    }
    final GeneratedMessageLite.ExtendableMessage<?, ?> extensionMessage =
        (GeneratedMessageLite.ExtendableMessage<?, ?>) message;
    FieldSet<GeneratedMessageLite.ExtensionDescriptor> extensions =
        extensionMessage.extensions;
    // An immutable extension set is replaced by a clone before anything changes it.
    if (extensions.isImmutable) {
      extensionMessage.extensions = extensions.clone();
    }
    GeneratedMessageLite.GeneratedExtension extension = null;
    final ExtensionRegistryLite extensionRegistry = context.extensionRegistry;

    // Each pass reads one tag varint into context.tag, and readVarint returns the next position.
    while (position < limit) {
      position = WireDecoder.readVarint(data, position, context);
      final int tag = context.tag;
      final MessageLite messageInfo = this.messageInfo;
      final ExtensionSchema<?> extensionSchema = this.extensionSchema;
      // 11: start of a MessageSet item group with the type id in field 2 and the payload in field 3
      if (tag == 11) {
        int typeId = 0;
        ByteString rawBytes = null;
        outer:
        while (position < limit) {
          position = WireDecoder.readVarint(data, position, context);
          final int typeIdOrTag = context.tag;
          // The tag splits into a field number (tag >>> 3) and a wire type (tag & 7); for example,
          // 16 gives field 2 with wire type 0.
          final int fieldNumber = typeIdOrTag >>> 3;
          final int wireType = typeIdOrTag & 0x07;
          switch (fieldNumber) {
            case 2:
              // A varint type id is looked up at once, and the extension found stays set for later
              // field-3 payloads.
              if (wireType == 0) {
                position = WireDecoder.readVarint(data, position, context);
                typeId = context.tag;
                extension =
                    extensionSchema.findExtensionByNumber(extensionRegistry, messageInfo, typeId);
                continue;
              }
              break;
            case 3:
              if (extension != null) {
                // payloads of known extensions are not parsed here
                final ProtoSchemaRegistry registry = ProtoSchemaRegistry.DEFAULT;
                throw null;
              }
              // An unresolved length-delimited payload is kept as raw bytes; readBytes leaves the
              // ByteString in context.object.
              if (wireType == 2) {
                position = WireDecoder.readBytes(data, position, context);
                rawBytes = (ByteString) context.object;
                continue;
              }
              break;
            default:
              break;
          }
          // 12: end of the item group
          if (typeIdOrTag == 12) {
            break outer;
          }
          position = WireDecoder.skipField(typeIdOrTag, data, position, limit, context);
        }
        // An item with a payload but no resolved extension becomes a length-delimited unknown
        // field numbered by its type id; typeId 5 gives tag 5 << 3 | 2 = 42.
        if (rawBytes != null) {
          unknownFields.addField(
              (typeId << 3) | 2,
              rawBytes);
        }
      } else {
        // Outside a group, a length-delimited field with an unregistered number is decoded into
        // the unknown field set, and other wire types are skipped.
        if ((tag & 7) == 2) {
          extension = extensionSchema.findExtensionByNumber(
              extensionRegistry, messageInfo, tag >>> 3);
          if (extension != null) {
            // payloads of known extensions are not parsed here
            final ProtoSchemaRegistry registry = ProtoSchemaRegistry.DEFAULT;
            throw null;
          }
          position =
              WireDecoder.decodeUnknownField(
                  tag, data, position, limit, unknownFields, context);
        } else {
          position = WireDecoder.skipField(tag, data, position, limit, context);
        }
      }
    }
    // Parsing must end exactly at limit; any other final position is reported as an invalid wire
    // type.
    if (position != limit) {
      throw InvalidProtocolBufferException.invalidWireType();
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void mergeFromStream(
      T message, Tagged2 reader, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    ProtoFieldMerger unknownFieldSchema = this.unknownFieldSchema;
    // The unknown-field builder and the mutable extension set are fetched once and shared by every
    // parseExtension call.
    Object extensionsUnknown = unknownFieldSchema.getBuilder(message);
    ExtensionSchema extensionSchema = this.extensionSchema;
    FieldSet extensions = extensionSchema.getMutableExtensions(message);

    try {
      while (true) {

        // Integer.MAX_VALUE from getFieldNumber ends parsing normally, and so does a false result
        // from parseExtension.
        if (((CodedInputStreamReader)reader).getFieldNumber() == Integer.MAX_VALUE) {
          return;
        }
        if (!parseExtension(
                reader,
                extensionRegistry,
                extensionSchema,
                extensions,
                unknownFieldSchema,
                extensionsUnknown)) {
          return;
        }
      }
    } finally {
      // Runs even when parsing throws, so unknown fields read before a failure are still written
      // into message.
      unknownFieldSchema.writeFieldsInto(message, extensionsUnknown);
    }
  }

  @Override
  public int getSerializedSize(T message) {
    int size = 0;
    // Compute the size of the unknown fields.
    @SuppressWarnings("unchecked")
    final ProtoFieldMerger<Object, ?> unknownFieldSchema =
        (ProtoFieldMerger<Object, ?>) this.unknownFieldSchema;
    // The size is recomputed on every call from the immutable unknown fields and, when present,
    // each extension entry.
    size += unknownFieldSchema.computeSizeOf(unknownFieldSchema.getImmutable(message));

    if (hasExtensions) {
      // Compute the size of extensions.
      final FieldSet<?> extensions = extensionSchema.getExtensions(message);
      final SmallSortedMap<?, Object> extensionMap = extensions.fields;
      int extensionSize = 0;

      // SmallSortedMap keeps some entries in an array and the rest in overflow storage, so both
      // must be walked to count every extension.
      for (int i = 0; i < extensionMap.entries.size(); i++) {
        Map.Entry<?, Object> extension = extensionMap.getArrayEntryAt(i);
        extensionSize += FieldSet.computeElementSize(extension);
      }

      for (Map.Entry<?, Object> extension : extensionMap.getOverflowEntries()) {
        extensionSize += FieldSet.computeElementSize(extension);
      }

      size += extensionSize;
    }

    return size;
  }

  @Override
  public boolean isInitialized(T message) {
    // Only the extensions are checked; unknown fields never affect the result.
    return extensionSchema.getExtensions(message).isInitialized();
  }

  @Override
  public void writeTo(Object message, Writer writer) throws IOException {
    // Extensions are written first, each through writer.writeField under its field number, and the
    // unknown fields follow.
    Iterator<? extends Map.Entry<?, ?>> iterator = extensionSchema.getExtensions(message).iterator();
    while (iterator.hasNext()) {
      Map.Entry<?, ?> extension = iterator.next();
      FieldSet.FieldDescriptor<?> fieldDescriptor = (FieldSet.FieldDescriptor<?>) extension.getKey();
      // Every extension must be message-typed; any other type aborts with an
      // IllegalStateException, and earlier extensions may already have been written by then.
      if (fieldDescriptor.getLiteType() != FieldType.MESSAGE) {
        throw new IllegalStateException("Found invalid MessageSet item.");
      }
      fieldDescriptor.isRepeated();
      fieldDescriptor.isPacked();

      // Lazy entries are unwrapped through LazyField.getValue, so the writer receives the parsed
      // value rather than the lazy holder.
      if (extension instanceof LazyField.LazyEntry) {
        fieldDescriptor.getNumber();
        writer.writeField(fieldDescriptor.getNumber(), ((LazyField)((LazyField.LazyEntry)extension).entry.getValue()).getValue());
      } else {
        fieldDescriptor.getNumber();
        writer.writeField(fieldDescriptor.getNumber(), extension.getValue());
      }
    }
    @SuppressWarnings("unchecked")
    final ProtoFieldMerger<Object, ?> ufs = (ProtoFieldMerger<Object, ?>) unknownFieldSchema;
    ufs.writeTo(ufs.getImmutable(message), writer);
  }
}
