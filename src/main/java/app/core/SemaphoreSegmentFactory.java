/*
 * Kotlin function reference to SemaphoreKt.createSegment, exposed as the shared SEGMENT_FACTORY.
 * invoke unboxes the segment id from a Number, casts the second argument to the previous
 * SemaphoreSegment, and returns a new SemaphoreSegment built from those two values and 0.
 */
package app.core;

import kotlin.jvm.internal.FunctionReference;

public final class SemaphoreSegmentFactory extends FunctionReference implements Function2 {
    /**
     * Arity 2, the owner class, the name and the JVM signature together describe
     * createSegment(long, SemaphoreSegment) to FunctionReference.
     */
    public static final SemaphoreSegmentFactory SEGMENT_FACTORY = new SemaphoreSegmentFactory(2, SemaphoreKt.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long id = ((Number) obj).longValue();
        SemaphoreSegment semaphoreSegment = (SemaphoreSegment) obj2;
        // Reading a static field makes sure SemaphoreKt is initialized.
        int classInit = SemaphoreKt.a;
        return new SemaphoreSegment(id, semaphoreSegment, 0);
    }

    public SemaphoreSegmentFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
