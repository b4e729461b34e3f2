/*
 * Describes content to load as a closed set of variants. Data carries inline content together with
 * its base URL, encoding, MIME type and history URL. Empty is a shared singleton, and Url holds no
 * fields at all. Data and Url define value equality and readable text.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class ContentSource {

    public static final class Data extends ContentSource {
        public final String data;
        public final String baseUrl;
        public final String encoding;
        public final String mimeType;
        public final String historyUrl;

        public Data(String data, String baseUrl, String encoding, String mimeType, String historyUrl) {
            // data and encoding must be non-null, and the check throws before any field is set;
            // the other three fields may be null.
            Intrinsics.checkNotNullParameter(data, "data");
            Intrinsics.checkNotNullParameter(encoding, "encoding");
            this.data = data;
            this.baseUrl = baseUrl;
            this.encoding = encoding;
            this.mimeType = mimeType;
            this.historyUrl = historyUrl;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Data)) {
                return false;
            }
            Data other = (Data) obj;
            // Two Data values are equal only when all five fields match, with null matching null.
            if (!Intrinsics.areEqual(this.data, other.data)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.baseUrl, other.baseUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.encoding, other.encoding)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.mimeType, other.mimeType)) {
                return false;
            }
            if (Intrinsics.areEqual(this.historyUrl, other.historyUrl)) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Runs a 31-multiplier chain over the fields in declaration order, and null optional
            // fields count as 0, so equal values get equal hashes.
            int hashCode = this.data.hashCode() * 31;
            String baseUrl = this.baseUrl;
            int i = 0;
            int combine = FloatUtils2.combine(this.encoding, (hashCode + (baseUrl == null ? 0 : baseUrl.hashCode())) * 31, 31);
            String mimeType = this.mimeType;
            int mimeTypeHash = (combine + (mimeType == null ? 0 : mimeType.hashCode())) * 31;
            String historyUrl = this.historyUrl;
            if (historyUrl != null) {
                i = historyUrl.hashCode();
            }
            return mimeTypeHash + i;
        }

        @Override
        public final String toString() {
            // The text lists all five fields in the form Data(data=..., baseUrl=..., encoding=...,
            // mimeType=..., historyUrl=...).
            return Strings2.closeWith(new StringBuilder("Data(data=").append(data).append(", baseUrl=").append(baseUrl)
                    .append(", encoding=").append(encoding).append(", mimeType=").append(mimeType)
                    .append(", historyUrl="), historyUrl, ')');
        }
    }

    public static final class Empty extends ContentSource {
        /**
         * Empty does not override equals, so comparisons rely on everyone using this one instance.
         */
        public static final Empty INSTANCE = new Empty();
    }

    public static final class Url extends ContentSource {
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Url)) {
                return false;
            }
            // Both checks compare null with null and pass, so any two Url instances are equal;
            // this matches the constant hash of 0 and the fixed text.
            if (!Intrinsics.areEqual(null, null)) {
                return false;
            }
            if (!Intrinsics.areEqual(null, null)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 0;
        }

        @Override
        public final String toString() {
            return "Url(url=null, additionalHttpHeaders=null)";
        }
    }

    public ContentSource() {
    }
}
