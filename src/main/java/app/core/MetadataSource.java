/*
 * Base for content sources, with defaults of no content type, empty Headers and no timeout. The
 * nested subclasses tell how content is supplied: not at all, as a ByteReadChannel from getKey, as
 * a byte array from getPayload, or by a suspending fetch that writes into a ByteWriteChannel.
 */
package app.core;

import kotlin.coroutines.Continuation;

import io.ktor.http.ContentType;
import io.ktor.http.Headers;
import io.ktor.utils.io.ByteReadChannel;
import io.ktor.utils.io.ByteWriteChannel;
import kotlin.Unit;

public abstract class MetadataSource {
    public ContentType getRegion() {
        return null;
    }

    public Headers getSchedule() {
        Headers.Companion.getClass();
        return Headers.Companion.getEmpty();
    }

    public Long getTimeoutMillis() {
        return null;
    }

    public static abstract class AbsentSource extends MetadataSource {
    }

    public static abstract class KeySource extends MetadataSource {
        public abstract ByteReadChannel getKey();
    }

    public static abstract class PayloadSource extends MetadataSource {
        public abstract byte[] getPayload();
    }

    public static abstract class SuspendSource extends MetadataSource {
        public abstract Object fetch(ByteWriteChannel target, kotlin.coroutines.Continuation<? super Unit> continuation);
    }
}
