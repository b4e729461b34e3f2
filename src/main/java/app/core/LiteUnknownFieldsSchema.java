/*
 * Implements the uba schema over jo3 messages whose unknown fields live in an xba store. Each
 * adder stores its value under a protobuf tag, number shifted left three bits ORed with the wire
 * type, so field 4 as fixed32 gets tag 37. k merges two stores, and j and q clear the e flag that
 * k needs before appending in place.
 */
package app.core;

import java.io.IOException;
import java.util.Arrays;

public final class LiteUnknownFieldsSchema extends uba {

    /**
     * Wire type 5, fixed 32-bit.
     */
    @Override
    public final void a(int number, int value, Object obj) {
        ((xba) obj).c((number << 3) | 5, Integer.valueOf(value));
    }

    /**
     * Wire type 1, fixed 64-bit.
     */
    @Override
    public final void b(int number, long value, Object obj) {
        ((xba) obj).c((number << 3) | 1, Long.valueOf(value));
    }

    /**
     * Wire type 3, start group, carrying a nested store.
     */
    @Override
    public final void c(int number, Object obj, Object group) {
        ((xba) obj).c((number << 3) | 3, (xba) group);
    }

    /**
     * Wire type 2, length-delimited bytes.
     */
    @Override
    public final void d(Object obj, int number, gm0 bytes) {
        ((xba) obj).c((number << 3) | 2, bytes);
    }

    /**
     * Wire type 0, varint.
     */
    @Override
    public final void e(int number, long value, Object obj) {
        ((xba) obj).c((number << 3) | 0, Long.valueOf(value));
    }

    /**
     * A message still holding the shared empty store xba.f gets its own new store, so adds through
     * the result leave the shared one alone.
     */
    @Override
    public final xba f(Object obj) {
        jo3 message = (jo3) obj;
        xba fields = message.unknownFields;
        if (fields == xba.f) {
            xba newFields = new xba();
            message.unknownFields = newFields;
            return newFields;
        }
        return fields;
    }

    @Override
    public final xba g(Object obj) {
        return ((jo3) obj).unknownFields;
    }

    @Override
    public final int h(Object obj) {
        return ((xba) obj).b();
    }

    /**
     * Sums, per entry, k61 sizes for field 1 counted twice, field 2 with the entry's number and
     * field 3 with its value cast to gm0, then caches the total in d; any cached value other than
     * -1 is returned without recounting.
     */
    @Override
    public final int i(Object obj) {
        xba fields = (xba) obj;
        int size = fields.d;
        if (size != -1) {
            return size;
        }
        int total = 0;
        for (int index = 0; index < fields.a; index++) {
            int number = fields.b[index] >>> 3;
            gm0 bytes = (gm0) fields.c[index];
            int tagSize = k61.G0(1) * 2;
            int numberSize = k61.H0(2, number) + tagSize;
            total += k61.p0(3, bytes) + numberSize;
        }
        fields.d = total;
        return total;
    }

    @Override
    public final void j(Object obj) {
        ((jo3) obj).unknownFields.e = false;
    }

    /**
     * Returns first unchanged when second equals xba.f. When first equals xba.f, a new store joins
     * both tag and value arrays; otherwise second is appended in place, throwing
     * UnsupportedOperationException if first.e is false. Copying lands at the old count before
     * first.a is raised: 2 plus 3 entries fill slots 2 to 4, count 5.
     */
    @Override
    public final xba k(Object obj, Object obj2) {
        xba first = (xba)obj;
        final xba second = (xba)obj2;
        final xba defaultInstance = xba.f;
        if (!defaultInstance.equals(second)) {
            if (defaultInstance.equals(first)) {
                final int count = first.a + second.a;
                final int[] tags = Arrays.copyOf(first.b, count);
                System.arraycopy(second.b, 0, tags, first.a, second.a);
                final Object[] values = Arrays.copyOf(first.c, count);
                System.arraycopy(second.c, 0, values, first.a, second.a);
                first = new xba(count, tags, values, true);
            }
            else {
                first.getClass();
                if (!second.equals(defaultInstance)) {
                    if (!first.e) {
                        throw new UnsupportedOperationException();
                    }
                    final int mergedCount = first.a + second.a;
                    first.a(mergedCount);
                    System.arraycopy(second.b, 0, first.b, first.a, second.a);
                    System.arraycopy(second.c, 0, first.c, first.a, second.a);
                    first.a = mergedCount;
                }
            }
        }
        return first;
    }

    @Override
    public final xba m() {
        return new xba();
    }

    @Override
    public final void n(Object obj, Object obj2) {
        ((jo3) obj).unknownFields = (xba) obj2;
    }

    @Override
    public final void o(Object obj, Object obj2) {
        ((jo3) obj).unknownFields = (xba) obj2;
    }

    @Override
    public final void p() {
    }

    @Override
    public final xba q(Object obj) {
        xba fields = (xba) obj;
        fields.e = false;
        return fields;
    }

    /**
     * Passes each entry's field number, its tag shifted right three bits, with its value to
     * writer.l in stored order.
     */
    @Override
    public final void r(Object obj, m61 writer) throws IOException {
        xba fields = (xba) obj;
        fields.getClass();
        writer.getClass();
        for (int index = 0; index < fields.a; index++) {
            writer.l(fields.b[index] >>> 3, fields.c[index]);
        }
    }

    @Override
    public final void s(Object obj, m61 writer) throws IOException {
        ((xba) obj).d(writer);
    }
}
