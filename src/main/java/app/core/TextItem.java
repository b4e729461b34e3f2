/*
 * Checklist-style text entries in two final variants that share isFulfilled. Simple holds a title
 * and is never required; Descriptive holds text and is always required. Each variant has equals,
 * hashCode and toString over all three fields, and an instance of one variant never equals an
 * instance of the other.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class TextItem {
	public abstract boolean isFulfilled();

	public static final class Simple extends TextItem {
		public final Spannable2 title;
		public final boolean required;
		public final boolean fulfilled;

		/**
		 * A ResourceText is stored into a Spannable2 field, so ResourceText has to be a Spannable2
		 * subtype.
		 */
		public Simple(ResourceText title, boolean fulfilled) {
			this.title = title;
			// Fixed to false, so two Simple items can differ only in title and fulfilled.
			this.required = false;
			this.fulfilled = fulfilled;
		}

		@Override
        public final boolean isFulfilled() {
			return this.fulfilled;
		}

		public final boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof TextItem.Simple)) {
				return false;
			}
			TextItem.Simple simple = (TextItem.Simple) obj;
			if (!Intrinsics.areEqual(this.title, simple.title)) {
				return false;
			}
			if (this.required != simple.required) {
				return false;
			}
			return this.fulfilled == simple.fulfilled;
		}

		public final int hashCode() {
			// The hash is computed as ((title hash × 31 + required) × 31 + fulfilled), with each
			// boolean counted as 1 or 0.
			int result = this.title.hashCode() * 31;
			result = (result + (this.required ? 1 : 0)) * 31;
			return result + (this.fulfilled ? 1 : 0);
		}

		public final String toString() {
			StringBuilder sb = new StringBuilder("Simple(title=");
			sb.append(this.title);
			sb.append(", required=");
			sb.append(this.required);
			sb.append(", fulfilled=");
			// Produces Simple(title=…, required=false, fulfilled=…), and TextUtils2.appendBoolean
			// adds the last value with its suffix.
			return TextUtils2.appendBoolean(sb, this.fulfilled, ")");
		}
	}

	public final static class Descriptive extends TextItem {
		public final Spannable2 text;
		public final boolean required;
		public final boolean fulfilled;

		public Descriptive(ResourceText text, boolean fulfilled) {
			this.text = text;
			// Fixed to true, so two Descriptive items can differ only in text and fulfilled.
			this.required = true;
			this.fulfilled = fulfilled;
		}

		public final boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof TextItem.Descriptive)) {
				return false;
			}
			TextItem.Descriptive that = (TextItem.Descriptive) obj;
			if (!Intrinsics.areEqual(this.text, that.text)) {
				return false;
			}
			if (this.required != that.required) {
				return false;
			}
			return this.fulfilled == that.fulfilled;
		}

		public final int hashCode() {
			// Same scheme as Simple: with required fixed at true, every hash has 1 added before
			// the second multiplication by 31.
			int result = this.text.hashCode() * 31;
			result = (result + (this.required ? 1 : 0)) * 31;
			return result + (this.fulfilled ? 1 : 0);
		}

		public final String toString() {
			StringBuilder sb = new StringBuilder("Descriptive(text=");
			sb.append(this.text);
			sb.append(", required=");
			sb.append(this.required);
			sb.append(", fulfilled=");
			return TextUtils2.appendBoolean(sb, this.fulfilled, ")");
		}

		@Override
        public final boolean isFulfilled() {
			return this.fulfilled;
		}
	}
}
