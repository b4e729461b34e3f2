/*
 * Reads and writes values on an Android Parcel in blocks, where each block starts with a size word
 * and a field id. writeBlockStart closes the previous block by back-patching its size, records
 * where the new block starts and reserves its header, so after the last value patchBlockSize has
 * to run once more, or that block's size stays zero. seekField hops from block to block using the
 * stored sizes and leaves the parcel just past the found block's header, ready for the typed
 * reads. createNested creates an instance on the same parcel, bounded by the current block.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

public final class ParcelReaderWriter extends ParcelReaderBase {
    /**
     * The parcel offset where the next unread block begins. seekField advances it by each block's
     * size.
     */
    public int currentPosition;
    /**
     * The offset at which seekField stops scanning.
     */
    public final int endPosition;
    /**
     * The id of the block that seekField read most recently, or -1 before any block has been read.
     */
    public int lastFieldId;
    /**
     * The id of the block being written. -1 means no block has been started, so patchBlockSize has
     * nothing to patch.
     */
    public int lastFieldIndex;
    public final Parcel parcel;
    /**
     * Maps each written block id to the offset of its size word.
     */
    public final SparseIntArray positions;
    public final String prefix;
    public final int startPosition;

    public ParcelReaderWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap3<String, Method>(), new ArrayMap3<String, Method>(), new ArrayMap3<String, Class>());
    }

    @Override
    public final ParcelReaderWriter createNested() {
        int position = this.currentPosition;
        Parcel parcel = this.parcel;
        // The nested instance shares the parcel and the method caches and starts at the current
        // parcel position. It ends where the current block ends once a block has been sought, or
        // at this instance's own end if none has.
        return new ParcelReaderWriter(parcel, parcel.dataPosition(), position == this.startPosition ? this.endPosition : this.currentPosition, MessageFormatter.appendPair(new StringBuilder(), this.prefix, "  "), this.readMethods, this.writeMethods, this.classes);
    }

    @Override
    public final boolean readBoolean() {
        return this.parcel.readInt() != 0;
    }

    @Override
    public final byte[] readByteArray() {
        Parcel parcel = this.parcel;
        int length = parcel.readInt();
        // A negative length stands for null, matching the -1 that writeByteArray writes.
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public final CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override
    public final boolean seekField(int index) {
        while (this.currentPosition < this.endPosition) {
            if (this.lastFieldId == index) {
                return true;
            }
            // Gives up early once the last id seen sorts after the wanted id as decimal text. For
            // example, having seen 9 while looking for 10 returns false, because "9" sorts after
            // "10".
            if (String.valueOf(this.lastFieldId).compareTo(String.valueOf(index)) > 0) {
                return false;
            }
            // Each block starts with its size followed by its field id.
            Parcel parcel = this.parcel;
            parcel.setDataPosition(this.currentPosition);
            int blockSize = parcel.readInt();
            this.lastFieldId = parcel.readInt();
            // currentPosition now points at the next block, while the parcel sits just after this
            // block's id, where its value begins.
            this.currentPosition += blockSize;
        }
        return this.lastFieldId == index;
    }

    @Override
    public final int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public final <T extends Parcelable> T readParcelable() {
        Parcel parcel = this.parcel;
        // Parcelable classes are resolved with this class's class loader.
        ClassLoader classLoader = ParcelReaderWriter.class.getClassLoader();
        return parcel.readParcelable(classLoader);
    }

    @Override
    public final String readString() {
        return this.parcel.readString();
    }

    @Override
    public final void writeBlockStart(int blockId) {
        patchBlockSize();
        this.lastFieldIndex = blockId;
        this.positions.put(blockId, this.parcel.dataPosition());
        // A placeholder size, overwritten by patchBlockSize when the next block starts.
        writeInt(0);
        writeInt(blockId);
    }

    @Override
    public final void writeBoolean(boolean value) {
        this.parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public final void writeByteArray(byte[] bytes) {
        Parcel parcel = this.parcel;
        if (bytes != null) {
            parcel.writeInt(bytes.length);
            parcel.writeByteArray(bytes);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public final void writeCharSequence(CharSequence value) {
        TextUtils.writeToParcel(value, this.parcel, 0);
    }

    @Override
    public final void writeInt(int value) {
        this.parcel.writeInt(value);
    }

    @Override
    public final void writeParcelable(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public final void writeString(String value) {
        this.parcel.writeString(value);
    }

    // Writes the size of the last started block at that block's start position.
    public final void patchBlockSize() {
        if (this.lastFieldIndex >= 0) {
            int blockStart = this.positions.get(this.lastFieldIndex);
            Parcel parcel = this.parcel;
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(blockStart);
            // The size covers the size word, the id and the value. A block that starts at 100 and
            // holds one int ends at 112, so 12 is written here, and seekField later adds that 12
            // to reach the next block.
            parcel.writeInt(dataPosition - blockStart);
            parcel.setDataPosition(dataPosition);
        }
    }

    public ParcelReaderWriter(Parcel parcel, int startPosition, int endPosition, String prefix, ArrayMap3<String, Method> readMethods, ArrayMap3<String, Method> writeMethods, ArrayMap3<String, Class> classes) {
        super(readMethods, writeMethods, classes);
        this.positions = new SparseIntArray();
        this.lastFieldIndex = -1;
        this.lastFieldId = -1;
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.currentPosition = startPosition;
        this.prefix = prefix;
    }
}
