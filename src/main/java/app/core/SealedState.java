/*
 * Three state variants: a shared Marker singleton, an Empty with no data whose instances compare
 * by identity, and a Payload carrying one Ktor pipeline phase.
 */
package app.core;

public abstract class SealedState
{
    public static final class Marker extends SealedState {
        public static final Marker INSTANCE = new Marker();
    }

    public static final class Empty extends SealedState {
        public Empty() {
        }
    }

    public static final class Payload extends SealedState {
        public final io.ktor.util.pipeline.PipelinePhase payload;

        public Payload(io.ktor.util.pipeline.PipelinePhase payload) {
            this.payload = payload;
        }
    }
}
