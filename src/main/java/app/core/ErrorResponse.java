/*
 * Gson-mapped error payload with four fields, each read from the JSON key of the same name, plus
 * value-based equality, hashing and a readable string form.
 */
package app.core;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ErrorResponse {
	@SerializedName("errorUid")
	private String errorUid;

	@SerializedName("errorCode")
	private String errorCode;

	/**
	 * Typed as Object, so Gson fills it with whatever shape the JSON holds, such as a string,
	 * number, map or list.
	 */
	@SerializedName("ref")
	private Object ref;

	@SerializedName("data")
	private JsonObject data;

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Comparing exact classes means a subclass instance never equals an ErrorResponse, keeping
		// equals symmetric.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		ErrorResponse that = (ErrorResponse) o;
		return Objects.equals(errorUid, that.errorUid) && Objects.equals(errorCode, that.errorCode) && Objects.equals(ref, that.ref) && Objects.equals(data, that.data);
	}

	@Override
	public final int hashCode() {
		return Objects.hash(errorUid, errorCode, ref, data);
	}

	@Override
	public final String toString() {
		return "errorUid: " + errorUid + ", errorCode: " + errorCode + ", ref: " + ref + ", data: " + data;
	}
}
