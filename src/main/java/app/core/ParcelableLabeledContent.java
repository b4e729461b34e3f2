/*
 * Parcelable holder for a label, a type and a LinkedTreeMap of content. writeToParcel writes both
 * strings, then a size marker, then the map. The Parcel constructor reads them back in the same
 * order, and a marker of -1 stands for a null map.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.internal.LinkedTreeMap;

import java.util.AbstractMap;

public class ParcelableLabeledContent implements Parcelable {
	/**
	 * Lets Android rebuild instances from a Parcel and allocate typed arrays of them.
	 */
	public static final Parcelable.Creator<ParcelableLabeledContent> CREATOR = new Parcelable.Creator() {
		@Override
		public final Object createFromParcel(Parcel parcel) {
			return new ParcelableLabeledContent(parcel);
		}

		@Override
		public final Object[] newArray(int i) {
			return new ParcelableLabeledContent[i];
		}
	};
	private LinkedTreeMap content;
	private String label;
	private String type;

	public ParcelableLabeledContent() {
	}

	public ParcelableLabeledContent(Parcel parcel) {
		this.label = parcel.readString();
		this.type = parcel.readString();
		int size = parcel.readInt();
		// Only the sign of the marker is used; readMap reads the entry count that writeMap stored
		// with the map.
		if (size < 0) {
			this.content = null;
			return;
		}
		LinkedTreeMap rawContent = new LinkedTreeMap();
		parcel.readMap(rawContent, ParcelableLabeledContent.class.getClassLoader());
		this.content = rawContent;
	}

	public final int describeContents() {
		return 0;
	}

	public final LinkedTreeMap getContent() {
		return this.content;
	}

	public final String getLabel() {
		return this.label;
	}

	public final String getType() {
		return this.type;
	}

	public final void writeToParcel(Parcel dest, int i) {
		dest.writeString(this.label);
		dest.writeString(this.type);
		AbstractMap content = this.content;
		if (content == null) {
			// Writing -1 without a map makes the reader skip readMap and restore null.
			dest.writeInt(-1);
			return;
		}
		dest.writeInt(content.size());
		dest.writeMap(this.content);
	}
}
