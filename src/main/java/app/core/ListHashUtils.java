/*
 * Static helpers for testing state codes, mixing small integers, setting ktor body type info and
 * posting errors to a state flow. As a ValueConsumer, the class also logs each Throwable it
 * receives at debug level.
 */
package app.core;

import timber.log.Timber;
import java.lang.reflect.Type;
import java.util.List;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.util.reflect.TypeInfo;
import androidx.datastore.preferences.protobuf.CodedOutputStream;

public final class ListHashUtils implements ValueConsumer {
    /**
     * 1 and 2 give true, 3 and 4 give false; any other value throws a NullPointerException.
     */
    public static boolean isPrimaryState(int i) {
        if (i != 1 && i != 2) {
            if (i != 3) {
                if (i != 4) {
                    throw null;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * 1 and 3 give true, 2 and 4 give false; any other value throws a NullPointerException.
     */
    public static boolean isSecondaryState(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        throw null;
                    }
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public static int mixHash4(int i, int i2, int i3, int i4) {
        // The first term is the varint byte count of i; for example, mixHash4(300, 1, 2, 3) = 2 +
        // 1 + 2 + 3 = 8.
        return CodedOutputStream.computeUInt32SizeNoTag(i) + i2 + i3 + i4;
    }

    public static int hashList(List list, int i, int i2) {
        // Plain int arithmetic, so a large product wraps around without any error.
        return (list.hashCode() + i) * i2;
    }

    public static void emitRequest(Type type, KClass kClass, KType kType, HttpRequestBuilder builder) {
        builder.setBodyType(new TypeInfo(kClass, type, kType));
    }

    public static void setError(Throwable th, MutableStateFlow mutableStateFlow) {
        mutableStateFlow.setValue(new ConsumableEvent<>(th));
    }

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        Timber.Forest forest = Timber.Forest;
        forest.tag("k66");
        forest.d(th, "Error in beacon address observable");
    }
}
