/*
 * Models two events as subclasses: Share carries an Intent and Feedback carries a Uri. Each
 * compares by its single field, hashes that field and prints it as Name(field=...).
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public abstract class ShareEvent {

    public static final class Share extends ShareEvent {
        public final Intent intent;

        public Share(Intent intent) {
            this.intent = intent;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Share)) {
                return false;
            }
            Share share = (Share) other;
            return Intrinsics.areEqual(intent, share.intent);
        }

        @Override
        public final int hashCode() {
            // Calls intent.hashCode() directly, so this expects a non-null intent, while equals
            // also accepts null through areEqual.
            return intent.hashCode();
        }

        @Override
        public final String toString() {
            return "Share(intent=" + this.intent + ')';
        }
    }

    public static final class Feedback extends ShareEvent {
        public final Uri uri;

        public Feedback(Uri uri) {
            this.uri = uri;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Feedback)) {
                return false;
            }
            Feedback feedback = (Feedback) other;
            return Intrinsics.areEqual(uri, feedback.uri);
        }

        @Override
        public final int hashCode() {
            // Like Share, hashing expects a non-null uri, while equals also handles null.
            return uri.hashCode();
        }

        @Override
        public final String toString() {
            return "Feedback(uri=" + this.uri + ')';
        }
    }
}
