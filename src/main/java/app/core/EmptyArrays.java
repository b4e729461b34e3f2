/*
 * Groups unrelated static helpers: an HTTP method test, exact reads from ktor buffers,
 * nearest-point selection by great-circle distance, Parcel field writers, float packing, interval
 * lookup, Room dispatcher caching, hex conversion and date-format patterns. The Parcel writers
 * share one protocol. beginObjectHeader writes a header and a length slot, the caller writes the
 * payload, and finishObjectHeader fills the slot in, so each pair must wrap exactly one payload.
 * The two Room helpers store their dispatchers in the database's backing field map, so later calls
 * reuse the first result.
 */
package app.core;

import kotlin.coroutines.Continuation;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.wallet.CreateWalletObjectsCall;
import com.google.android.gms.wallet.CreateWalletObjectsRequest;
import com.google.android.gms.wallet.wobs.WalletObjects;
import com.google.gson.internal.ObjectConstructor;

import java.io.EOFException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import androidx.room.RoomDatabase;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.channels.Channel;
import kotlinx.serialization.KSerializer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.foundation.lazy.layout.IntervalList;
import io.ktor.client.HttpClient;
import io.ktor.client.call.HttpClientCall;
import io.ktor.client.plugins.observer.DelegatedRequest;
import io.ktor.client.plugins.observer.DelegatedResponse;
import io.ktor.client.request.HttpRequest;
import io.ktor.utils.io.ByteReadChannel;

/**
 * Mixes static helpers with two interface methods; the newLatLng* helpers go through the maps
 * CameraUpdateFactory.
 */
public final class EmptyArrays implements WalletObjects, ObjectConstructor {
    public static CameraUpdateDelegate cameraUpdateDelegate;
    public static Context context;
    public static final Object offsetA = new Object();
    public static final Object offsetB = new Object();
    public static final Object offsetC = new Object();
    public static final Object offsetD = new Object();
    public static final Object offsetE = new Object();
    /**
     * A zero-length array cannot be changed, so one instance can be shared by every caller.
     */
    public static final KSerializer[] emptyItems = new KSerializer[0];

    /**
     * The comparison is exact and case-sensitive, so "get" or any other spelling counts as
     * mutating.
     */
    public static final boolean isMutatingMethod(String str) {
        Intrinsics.checkNotNullParameter(str, "method");
        return !Intrinsics.areEqual(str, "GET") && !Intrinsics.areEqual(str, "HEAD");
    }

    /**
     * Copies exactly i bytes from the segment's read position into byteBuffer and then consumes
     * them from the segment. A shortfall throws EOFException: with read position 10, write
     * position 30 and i 25, only 20 bytes are readable.
     */
    public static final void readFully(io.ktor.utils.io.core.Buffer sourceSegment, ByteBuffer byteBuffer, int i) {
        try {
            Intrinsics.checkNotNullParameter(sourceSegment, "<this>");
            ByteBuffer byteBuffer2 = BufferMemoryKt.getMemoryBuffer(sourceSegment);
            int i2 = sourceSegment.getReadPosition();
            if (sourceSegment.getWritePosition() - i2 < i) {
                throw new EOFException("Not enough bytes to read a buffer content of size " + i + ".");
            }
            int limit = byteBuffer.limit();
            try {
                ((Buffer) byteBuffer).limit(byteBuffer.position() + i);
                BufferMemoryKt.copyTo(byteBuffer2, byteBuffer, i2);
            } finally {
                ((Buffer) byteBuffer).limit(limit);
            }
            Unit unit = Unit.INSTANCE;
            // Runs only after a successful copy, so a failed copy leaves the segment's read
            // position unchanged.
            sourceSegment.discardExact(i);
        } catch (Throwable th) {
            // sneakyThrow rethrows the same throwable, so an EOFException reaches the caller as
            // itself, without a checked-exception declaration.
            throw sneakyThrow(th);
        }
    }

    /**
     * Computes each point's distance in metres from (d, d2), orders the point indices with
     * DistanceComparator over those distances, and returns up to i points in that order. d3 is a
     * radius whose count of strictly closer points caps the result. For example, with distances
     * 100, 800 and 300, d3 500 and i 5, the count is 2, so two points are returned.
     */
    public static ArrayList findNearest(List list, double d, double d2, double d3, int i) {
        double[] distances = new double[list.size()];
        int i3 = 0;
        int inRangeCount = 0;
        for (GeoPoint geoPoint : (List<GeoPoint>) list) {
            double latitude = geoPoint.getLat();
            double longitude = geoPoint.getLon();
            double distance;
            // Only the exact pair (0, 0) counts as missing; points on the equator or the prime
            // meridian alone still get a real distance.
            if (latitude != 0.0d || longitude != 0.0d) {
                // haversine distance in metres
                double radians = Math.toRadians(latitude - d);
                double radians2 = Math.toRadians(longitude - d2);
                double radians3 = Math.toRadians(d);
                double radians4 = Math.toRadians(latitude);
                double d5 = radians / 2.0d;
                double sinLat = Math.sin(d5) * Math.sin(d5);
                double d6 = radians2 / 2.0d;
                double sinLng = Math.sin(d6) * Math.sin(d6);
                double sin = (Math.cos(radians4) * (Math.cos(radians3) * sinLng)) + sinLat;
                // The central angle is multiplied by 6371000, the Earth's mean radius in metres.
                distance = Math.atan2(Math.sqrt(sin), Math.sqrt(1.0d - sin)) * 2.0d * 6371000.0d;
            } else {
                // points without coordinates are sorted last
                distance = Double.MAX_VALUE;
            }
            distances[i3] = distance;
            i3++;
            // A Double.MAX_VALUE distance is not below any finite radius, so points without
            // coordinates are never counted.
            if (distance < d3) {
                inRangeCount++;
            }
        }
        int size = list.size();
        Integer[] numArr = new Integer[size];
        for (int i4 = 0; i4 < size; i4++) {
            numArr[i4] = Integer.valueOf(i4);
        }
        Arrays.sort(numArr, new DistanceComparator(distances));
        // A negative radius turns off the radius cap, so every point counts.
        if (d3 < 0.0d) {
            inRangeCount = list.size();
        }
        // A negative i means no limit; a limit above the count is lowered to it.
        if (i < 0 || inRangeCount <= i) {
            i = inRangeCount;
        }
        ArrayList arrayList = new ArrayList(i);
        for (int i6 = 0; i6 < i; i6++) {
            arrayList.add((GeoPoint) list.get(numArr[i6].intValue()));
        }
        return arrayList;
    }

    /**
     * An empty call returns the shared empty list; otherwise the elements are copied, so later
     * writes to objArr do not show in the unmodifiable result. Null elements are kept.
     */
    public static List listOf(Object... objArr) {
        int length = objArr.length;
        if (length == 0) {
            return Collections.emptyList();
        }
        ArrayList arrayList = new ArrayList(length);
        for (Object obj : objArr) {
            arrayList.add(obj);
        }
        return Collections.unmodifiableList(arrayList);
    }

    public static void assertMainThread() {
        // A thread without a Looper has a null myLooper, so it fails this check too.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }

    /**
     * Builds a call on the same client whose request delegates to the original request and whose
     * response pairs the original response with the given content channel.
     */
    public static final SubscriptionWrapper wrapWithContent(HttpClientCall sendOutcome, ByteReadChannel content) {
        Intrinsics.checkNotNullParameter(sendOutcome, "<this>");
        Intrinsics.checkNotNullParameter(content, "content");
        HttpClient client = sendOutcome.getClient();
        Intrinsics.checkNotNullParameter(client, "client");
        SubscriptionWrapper requestData = new SubscriptionWrapper(client);
        HttpRequest coroutineScope = sendOutcome.getRequest();
        requestData.setRequest$ktor_client_core(new DelegatedRequest(requestData, coroutineScope));
        io.ktor.client.statement.HttpResponse response = sendOutcome.getResponse();
        requestData.setResponse$ktor_client_core(new DelegatedResponse(requestData, content, response));
        return requestData;
    }

    /**
     * Like the other object writers below, a null value writes nothing, so the field is left out
     * rather than encoded. The payload sits between beginObjectHeader and finishObjectHeader,
     * which records its byte length.
     */
    public static void writeBundleField(Parcel parcel, int i, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        int iBeginObjectHeader = beginObjectHeader(i, parcel);
        parcel.writeBundle(bundle);
        finishObjectHeader(iBeginObjectHeader, parcel);
    }

    public static void writeByteArrayField(Parcel parcel, int i, byte[] bArr) {
        if (bArr == null) {
            return;
        }
        int iBeginObjectHeader = beginObjectHeader(i, parcel);
        parcel.writeByteArray(bArr);
        finishObjectHeader(iBeginObjectHeader, parcel);
    }

    public static void writeFloatField(Parcel parcel, int i, Float f) {
        if (f == null) {
            return;
        }
        // A float has a fixed size, so the size 4 goes inline in the header and no length slot is
        // needed.
        writeHeader(i, 4, parcel);
        parcel.writeFloat(f.floatValue());
    }

    public static void writeBinderField(Parcel parcel, int i, IBinder iBinder) {
        if (iBinder == null) {
            return;
        }
        int iBeginObjectHeader = beginObjectHeader(i, parcel);
        parcel.writeStrongBinder(iBinder);
        finishObjectHeader(iBeginObjectHeader, parcel);
    }

    public static void writeIntArrayField(Parcel parcel, int i, int[] iArr) {
        if (iArr == null) {
            return;
        }
        int iBeginObjectHeader = beginObjectHeader(i, parcel);
        parcel.writeIntArray(iArr);
        finishObjectHeader(iBeginObjectHeader, parcel);
    }

    public static void writeIntegerListField(Parcel parcel, int i, ArrayList arrayList) {
        if (arrayList == null) {
            return;
        }
        int iBeginObjectHeader = beginObjectHeader(i, parcel);
        // Writes the count, then each value; a null element throws NullPointerException when
        // unboxed.
        int size = arrayList.size();
        parcel.writeInt(size);
        for (int i2 = 0; i2 < size; i2++) {
            parcel.writeInt(((Integer) arrayList.get(i2)).intValue());
        }
        finishObjectHeader(iBeginObjectHeader, parcel);
    }

    public static void writeParcelableField(Parcel parcel, int i, Parcelable parcelable, int i2) {
        if (parcelable == null) {
            return;
        }
        int iBeginObjectHeader = beginObjectHeader(i, parcel);
        parcelable.writeToParcel(parcel, i2);
        finishObjectHeader(iBeginObjectHeader, parcel);
    }

    public static void writeStringField(Parcel parcel, int i, String str) {
        if (str == null) {
            return;
        }
        int iBeginObjectHeader = beginObjectHeader(i, parcel);
        parcel.writeString(str);
        finishObjectHeader(iBeginObjectHeader, parcel);
    }

    public static void writeStringArrayField(Parcel parcel, int i, String[] strArr) {
        if (strArr == null) {
            return;
        }
        int iBeginObjectHeader = beginObjectHeader(i, parcel);
        parcel.writeStringArray(strArr);
        finishObjectHeader(iBeginObjectHeader, parcel);
    }

    /**
     * Writes the length, then one entry per element: 0 for a null element, otherwise an int
     * followed by the element's bytes. The 1 written first only reserves that int's slot; after
     * writeToParcel the writer rewinds and overwrites it with the payload's byte count (for
     * example, 12 for a 12-byte element), then moves back to the end.
     */
    public static void writeParcelableArrayField(Parcel parcel, int i, Parcelable[] parcelableArr, int i2) {
        if (parcelableArr == null) {
            return;
        }
        int iBeginObjectHeader = beginObjectHeader(i, parcel);
        int length = parcelableArr.length;
        parcel.writeInt(length);
        for (int i3 = 0; i3 < length; i3++) {
            Parcelable parcelable = parcelableArr[i3];
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                int iDataPosition = parcel.dataPosition();
                parcel.writeInt(1);
                int iDataPosition2 = parcel.dataPosition();
                parcelable.writeToParcel(parcel, i2);
                int iDataPosition3 = parcel.dataPosition();
                parcel.setDataPosition(iDataPosition);
                parcel.writeInt(iDataPosition3 - iDataPosition2);
                parcel.setDataPosition(iDataPosition3);
            }
        }
        finishObjectHeader(iBeginObjectHeader, parcel);
    }

    /**
     * Follows the same per-element layout as writeParcelableArrayField, but always passes 0 as the
     * write flags.
     */
    public static void writeParcelableListField(Parcel parcel, int i, List list) {
        if (list == null) {
            return;
        }
        int iBeginObjectHeader = beginObjectHeader(i, parcel);
        int size = list.size();
        parcel.writeInt(size);
        for (int i2 = 0; i2 < size; i2++) {
            Parcelable parcelable = (Parcelable) list.get(i2);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                int iDataPosition = parcel.dataPosition();
                parcel.writeInt(1);
                int iDataPosition2 = parcel.dataPosition();
                parcelable.writeToParcel(parcel, 0);
                int iDataPosition3 = parcel.dataPosition();
                parcel.setDataPosition(iDataPosition);
                parcel.writeInt(iDataPosition3 - iDataPosition2);
                parcel.setDataPosition(iDataPosition3);
            }
        }
        finishObjectHeader(iBeginObjectHeader, parcel);
    }

    // Writes a field header with a length placeholder and returns the position after it.
    public static int beginObjectHeader(int i, Parcel parcel) {
        // Setting the upper 16 bits to ones distinguishes this header from writeHeader's inline
        // size. The field id must fit in the low 16 bits, so id 3 gives the int 0xFFFF0003,
        // followed by a zero length slot.
        parcel.writeInt(i | (-65536));
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    // Fills in the length placeholder written by beginObjectHeader.
    public static void finishObjectHeader(int i, Parcel parcel) {
        int iDataPosition = parcel.dataPosition();
        // The length slot is the int just before the payload start. With a start of 8 and an end
        // of 40, it writes 32 at position 4, then returns to 40.
        parcel.setDataPosition(i - 4);
        parcel.writeInt(iDataPosition - i);
        parcel.setDataPosition(iDataPosition);
    }

    public static void writeHeader(int i, int i2, Parcel parcel) {
        // The size goes in the upper 16 bits and the id in the lower: id 2 with size 4 gives
        // 0x00040002.
        parcel.writeInt(i | (i2 << 16));
    }

    public static final long packFloats(float f, float f2) {
        long jFloatToIntBits = Float.floatToIntBits(f);
        // Masking keeps the sign bits of a negative second float from filling the upper half,
        // where the first float's bits sit.
        long jFloatToIntBits2 = Float.floatToIntBits(f2) & 4294967295L;
        return jFloatToIntBits2 | (jFloatToIntBits << 32);
    }

    /**
     * Returns the index of the interval containing i, given that start indices ascend: either the
     * interval whose start equals i, or the last one that starts before i. With starts 0, 5, 10
     * and i 7, it returns 1; with i 12, it returns 2. An empty vector gives 0.
     */
    public static final int binarySearchKey(int i, MutableVector keyedArray) {
        int i3 = keyedArray.getSize() - 1;
        int i4 = 0;
        while (i4 < i3) {
            int i5 = ((i3 - i4) / 2) + i4;
            Object[] content = keyedArray.content;
            int i6 = ((IntervalList.Interval) content[i5]).getStartIndex();
            if (i6 == i) {
                return i5;
            }
            if (i6 < i) {
                i4 = i5 + 1;
                // mid is below hi here, so mid + 1 is still a valid index.
                if (i < ((IntervalList.Interval) content[i4]).getStartIndex()) {
                    return i5;
                }
            } else {
                i3 = i5 - 1;
            }
        }
        return i4;
    }

    /**
     * Writes i question marks separated by commas, so 3 gives "?,?,?"; zero or a negative count
     * writes nothing.
     */
    public static final void appendPlaceholders(int i, StringBuilder sb) {
        for (int i2 = 0; i2 < i; i2++) {
            sb.append("?");
            if (i2 < i - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * Suspends until the ResumeCallback registered on observable3 resumes the continuation. The
     * continuation is intercepted so that resumption goes through the caller's dispatcher.
     */
    public static final Object awaitCallback(Observable3 observable3, Continuation continuation) {
        CancellableContinuationImpl suspendContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        suspendContinuation.initCancellability();
        observable3.addCallback(new ResumeCallback(suspendContinuation));
        Object result = suspendContinuation.getResult();
        // The suspended marker is passed up so the caller suspends; any value that is already
        // available is replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * This check and the two below it differ only in exception type and message; each accepts any
     * non-null value.
     */
    public static void checkComponentSet(Object obj, Class cls) {
        if (obj == null) {
            throw new IllegalStateException(cls.getCanonicalName() + " must be set");
        }
    }

    public static void checkNonNullReturn(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }

    public static void checkNonNullProvides(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Uses the first fragment in the parent chain above the tab that implements ChildFragmentHost,
     * then getActivity()'s result. If neither implements it, throws RuntimeException with no message.
     */
    public static void registerMapListener(TabFragment settingsFragment) {
        for (androidx.fragment.app.Fragment parentFragment = settingsFragment.getFragment().getParentFragment(); parentFragment != null; parentFragment = parentFragment.getParentFragment()) {
            if (parentFragment instanceof ChildFragmentHost) {
                settingsFragment.setTabHost((ChildFragmentHost) parentFragment);
                return;
            }
        }
        Object appFragment = settingsFragment.getFragment().getActivity();
        if (!(appFragment instanceof ChildFragmentHost)) {
            throw new RuntimeException();
        }
        settingsFragment.setTabHost((ChildFragmentHost) appFragment);
    }

    public static final int negatedTruncate(float f) {
        // Rounds away from zero, then negates: 2.3 gives -3 and -2.3 gives 3. The float-to-int
        // cast turns NaN into 0 and clamps very large values to the int range.
        return ((int) (float) (f >= 0.0f ? Math.ceil(f) : Math.floor(f))) * (-1);
    }

    public static final double computeScale(int i, int i2, int i3, int i4, coil.size.Scale scaleType) {
        // Each ratio is the target size over the source size: a 100x200 source and a 50x50 target
        // give 0.5 and 0.25. The first Scale constant takes the larger ratio and the second the
        // smaller. A zero source side yields Infinity or NaN.
        double d = (double) i3 / i;
        double d2 = (double) i4 / i2;
        int ordinal = scaleType.ordinal();
        if (ordinal == 0) {
            return Math.max(d, d2);
        }
        if (ordinal == 1) {
            return Math.min(d, d2);
        }
        throw new NoWhenBranchMatchedException();
    }

    public static byte[] hexToBytes(String str) {
        // Each byte needs two characters, so an odd length cannot be decoded.
        if ((str.length() & 1) != 0) {
            throw new IllegalArgumentException("Expected a string of even length");
        }
        byte[] bArr = new byte[str.length() / 2];
        for (int i = 0; i < bArr.length; i++) {
            int iIndexOf = i * 2;
            // Character.digit accepts upper and lower case, so "0aFF" decodes to 0x0a and 0xff.
            int iDigit = Character.digit(str.charAt(iIndexOf), 16);
            int iDigit2 = Character.digit(str.charAt(iIndexOf + 1), 16);
            if (iDigit == -1 || iDigit2 == -1) {
                throw new IllegalArgumentException("input is not hexadecimal");
            }
            bArr[i] = (byte) ((iDigit * 16) + iDigit2);
        }
        return bArr;
    }

    public static float distance(float f, float f2, float f3, float f4) {
        // Math.hypot avoids the overflow and underflow that squaring the differences directly
        // could cause.
        return (float) Math.hypot(f3 - f, f4 - f2);
    }

    public static ButtonElevation rememberCornerRadii(Composer stateMachineApi) {
        // Each start of a replaceable group here is matched by an end below; the two must stay
        // balanced for the composer's group tracking.
        stateMachineApi.startReplaceableGroup(380403812);
        Object[] objArr = new Object[4];
        float f = 6;
        float f2 = 12;
        float f3 = 8;
        float f4 = 8;
        boolean composeKeys = ComposerKt.isTraceInProgress();
        objArr[0] = new Dp2(f);
        objArr[1] = new Dp2(f2);
        objArr[2] = new Dp2(f3);
        objArr[3] = new Dp2(f4);
        stateMachineApi.startReplaceableGroup(-568225417);
        boolean z = false;
        // The non-short-circuit |= calls changed on all four keys, so each key is recorded even
        // after one reports a change.
        for (int i = 0; i < 4; i++) {
            z |= stateMachineApi.changed(objArr[i]);
        }
        Object value = stateMachineApi.rememberedValue();
        // The keys are constants, so after the first composition the remembered ButtonElevation is
        // reused unless the slot is empty.
        if (z || value == Composer.Companion.getEmpty()) {
            value = new ButtonElevation(f, f2, f3, f4);
            stateMachineApi.updateRememberedValue(value);
        }
        stateMachineApi.endReplaceableGroup();
        ButtonElevation buttonElevation = (ButtonElevation) value;
        boolean composeKeys2 = ComposerKt.isTraceInProgress();
        stateMachineApi.endReplaceableGroup();
        return buttonElevation;
    }

    public static String bytesToHex(byte[] bArr) {
        StringBuilder sb = new StringBuilder(bArr.length * 2);
        for (byte b : bArr) {
            // Masking maps negative bytes into 0 to 255, so -1 becomes 255 and prints as "ff", the
            // lowercase form that hexToBytes reads back.
            int i = b & 255;
            sb.append("0123456789abcdef".charAt(i / 16));
            sb.append("0123456789abcdef".charAt(i % 16));
        }
        return sb.toString();
    }

    public static final boolean isEqual(int i, int i2) {
        return i == i2;
    }

    public static void appendTitleAndSnippet(SpannableStringBuilder spannableStringBuilder, LocationPoint locationPoint) {
        int length = spannableStringBuilder.length();
        spannableStringBuilder.append(locationPoint.getTitle());
        int length2 = spannableStringBuilder.length();
        // A span is set only when text was appended, so an empty title or region leaves no
        // zero-length span; the newline is always added.
        if (length2 > length) {
            spannableStringBuilder.setSpan(SpanStyles.BOLD, length, length2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        spannableStringBuilder.append("\n");
        int length3 = spannableStringBuilder.length();
        spannableStringBuilder.append(locationPoint.getRegion());
        int length4 = spannableStringBuilder.length();
        if (length4 > length3) {
            spannableStringBuilder.setSpan(SpanStyles.content, length3, length4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(SpanStyles.secondary, length3, length4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public static final long centerOffset(long j) {
        // Unpacks the two floats packFloats stored and halves each, so a packed 100 and 40 becomes
        // 50 and 20.
        return packFloats(Float.intBitsToFloat((int) (j >> 32)) / 2.0f, Float.intBitsToFloat((int) j) / 2.0f);
    }

    // Destination point from a start point, a distance in metres and a bearing in degrees.
    public static void computeDestination(double d, double d2, double d3, double d4, double[] dArr) {
        double radians = Math.toRadians(d);
        double radians2 = Math.toRadians(d2);
        double d5 = d3 / 6371000.0d;
        double radians3 = Math.toRadians(d4);
        double sinLatCosDist = Math.cos(d5) * Math.sin(radians);
        double cosLatSinDist = Math.sin(d5) * Math.cos(radians);
        double asin = Math.asin((Math.cos(radians3) * cosLatSinDist) + sinLatCosDist);
        double sinDistSinBearing = Math.sin(d5) * Math.sin(radians3);
        double y = Math.cos(radians) * sinDistSinBearing;
        // Adding pi, taking the remainder, adding 2 pi and taking the remainder again keeps the
        // longitude in [-pi, pi) despite Java's negative remainders. A raw 3.5 radians becomes
        // about -2.78.
        double d6 = ((((Math.atan2(y, Math.cos(d5) - (Math.sin(asin) * Math.sin(radians))) + radians2 + 3.141592653589793d) % 6.283185307179586d) + 6.283185307179586d) % 6.283185307179586d) - 3.141592653589793d;
        // dArr receives the latitude and then the longitude in degrees, so it needs at least two
        // slots.
        dArr[0] = Math.toDegrees(asin);
        dArr[1] = Math.toDegrees(d6);
    }

    /**
     * An explicit title comes first. Otherwise the nearest SettingsFragment up the getTargetFragment() chain
     * supplies it, and null is returned when there is none.
     */
    public static CharSequence getTitle(SettingsFragment settingsFragment) {
        CharSequence title = settingsFragment.title;
        if (title != null) {
            return title;
        }
        for (androidx.fragment.app.Fragment fragment = settingsFragment.getFragment().getTargetFragment(); fragment != null; fragment = fragment.getTargetFragment()) {
            if (fragment instanceof SettingsFragment) {
                return ((SettingsFragment) fragment).getTitle();
            }
        }
        // Reached only when title is null and no SettingsFragment was found, so this returns null.
        return title;
    }

    public static final CoroutineDispatcher getQueryDispatcher(RoomDatabase roomDatabase) {
        // The dispatcher is computed on the first call and stored under a fixed key, so later
        // calls on the same database return that same instance.
        Map<String, Object> map = roomDatabase.getBackingFieldMap();
        Object obj = map.get("QueryDispatcher");
        if (obj == null) {
            Executor executor = roomDatabase.getQueryExecutor();
            DispatchExecutor dispatchExecutor = executor instanceof DispatchExecutor ? (DispatchExecutor) executor : null;
            // A DispatchExecutor's own dispatcher is reused when it has one; any other executor is
            // wrapped by ExecutorsKt.from.
            if (dispatchExecutor == null || (obj = dispatchExecutor.dispatcher) == null) {
                obj = ExecutorsKt.from(executor);
            }
            map.put("QueryDispatcher", obj);
        }
        return (CoroutineDispatcher) obj;
    }

    public static final CoroutineDispatcher getTransactionDispatcher(RoomDatabase roomDatabase) {
        Map<String, Object> map = roomDatabase.getBackingFieldMap();
        Object obj = map.get("TransactionDispatcher");
        if (obj == null) {
            Executor internalTransactionExecutor = roomDatabase.getTransactionExecutor();
            DispatchExecutor dispatchExecutor = null;
            // A null transaction executor throws an uninitialized-property exception instead of
            // being wrapped.
            if (internalTransactionExecutor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("internalTransactionExecutor");
                throw null;
            }
            if ((Object) internalTransactionExecutor instanceof DispatchExecutor) {
                dispatchExecutor = (DispatchExecutor) (Object) internalTransactionExecutor;
            }
            if (dispatchExecutor == null || (obj = dispatchExecutor.dispatcher) == null) {
                obj = ExecutorsKt.from(internalTransactionExecutor);
            }
            map.put("TransactionDispatcher", obj);
        }
        return (CoroutineDispatcher) obj;
    }

    /**
     * The styles follow java.text.DateFormat's FULL, LONG, MEDIUM and SHORT values 0 to 3, and the
     * result is always a US-locale pattern. Style 1 with time style 3 gives "MMMM d, yyyy h:mm a";
     * both time styles 0 and 1 include the zone.
     */
    public static SimpleDateFormat getDateTimeFormat(int i, int i2) {
        String str;
        StringBuilder sb = new StringBuilder();
        if (i == 0) {
            str = "EEEE, MMMM d, yyyy";
        } else if (i == 1) {
            str = "MMMM d, yyyy";
        } else if (i == 2) {
            str = "MMM d, yyyy";
        } else {
            if (i != 3) {
                throw new IllegalArgumentException("Unknown DateFormat style: " + i);
            }
            str = "M/d/yy";
        }
        sb.append(str);
        sb.append(" ");
        if (i2 == 0 || i2 == 1) {
            sb.append("h:mm:ss a z");
        } else if (i2 == 2) {
            sb.append("h:mm:ss a");
        } else {
            if (i2 != 3) {
                throw new IllegalArgumentException("Unknown DateFormat style: " + i2);
            }
            sb.append("h:mm a");
        }
        return new SimpleDateFormat(sb.toString(), Locale.US);
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return CameraUpdateFactory.newLatLng(latLng);
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds latLngBounds, int i) {
        return CameraUpdateFactory.newLatLngBounds(latLngBounds, i);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float f) {
        return CameraUpdateFactory.newLatLngZoom(latLng, f);
    }

    @Override
    @SuppressLint({"MissingRemoteException"})
    public void createWalletObjects(com.google.android.gms.common.api.GoogleApiClient taskRunner, CreateWalletObjectsRequest createWalletObjectsRequest, int i) {
        // The call is enqueued on the client, so this method returns without waiting for the
        // result.
        taskRunner.enqueue(new CreateWalletObjectsCall(taskRunner, createWalletObjectsRequest, i));
    }

    @Override
    public Object construct() {
        // Gson calls this for each collection it creates, so each call returns a new LinkedHashSet
        // that keeps insertion order.
        return new LinkedHashSet<>();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw sneakyThrow(th), which tells
        // the compiler that path ends; the method never returns normally.
        throw (T) thrown;
    }
}
