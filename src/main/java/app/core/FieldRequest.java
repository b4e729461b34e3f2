/*
 * Lets the pair travel through a Parcel: writeToParcel writes the identifier and then the code,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * Equality and hashing both use the two fields, so requests with the same code and equal
 * identifiers match as map or set keys.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Parcelable pair of a field identifier and a request code.
 */
public class FieldRequest implements Parcelable {

	public final FieldIdentifier identifier;
	public final int code;

	public FieldRequest(FieldIdentifier identifier, int code) {
		this.identifier = identifier;
		this.code = code;
	}

	/**
	 * The reads must mirror the write order in writeToParcel; swapping them would misalign the
	 * stream.
	 */
	public FieldRequest(Parcel in) {
		this.identifier = (FieldIdentifier) in.readParcelable(FieldIdentifier.class.getClassLoader());
		this.code = in.readInt();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + code;
		// A null identifier adds 0, which agrees with equals treating two null identifiers as
		// equal.
		result = prime * result + ((identifier == null) ? 0 : identifier.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Comparing exact classes means an instance of a subclass never equals a plain
		// FieldRequest.
		if (getClass() != obj.getClass()) {
			return false;
		}
		FieldRequest other = (FieldRequest) obj;
		if (code != other.code) {
			return false;
		}
		return Objects.equals(identifier, other.identifier);
	}

	@Override
	public String toString() {
		return "FieldRequest{" + "ident=" + identifier + " code=" + code + "}";
	}

	public static final Parcelable.Creator<FieldRequest> CREATOR = new Parcelable.Creator<FieldRequest>() {
		@Override
		public FieldRequest createFromParcel(Parcel in) {
			return new FieldRequest(in);
		}

		@Override
		public FieldRequest[] newArray(int size) {
			return new FieldRequest[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.identifier, flags);
		dest.writeInt(this.code);
	}
}
