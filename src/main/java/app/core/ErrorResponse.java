package app.core;

import java.util.Objects;

public class ErrorResponse {
	@JsonName("errorUid")
	private String errorUid;

	@JsonName("errorCode")
	private String errorCode;

	@JsonName("ref")
	private Object ref;

	@JsonName("data")
	private TConnectClient data;

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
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
