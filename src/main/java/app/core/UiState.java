/*
 * Three screen states. Idle and Finished are stateless singletons compared by identity, while
 * Loading carries a progress value and compares by that value.
 */
package app.core;

public abstract class UiState {
    public static final class Finished extends UiState {
        public static final Finished INSTANCE = new Finished();
    }

    public static final class Loading extends UiState {
        public final float progress;

        public Loading(float progress) {
            this.progress = progress;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Loading)) return false;
            Loading loading = (Loading) o;
            // Float.compare treats NaN as equal to NaN and keeps 0.0f and -0.0f distinct, which
            // matches Float.hashCode.
            return Float.compare(progress, loading.progress) == 0;
        }

        @Override
        public final int hashCode() {
            return Float.hashCode(progress);
        }

        @Override
        public final String toString() {
            return "Loading(progress=" + this.progress + ')';
        }
    }

    public static final class Idle extends UiState {
        public static final Idle INSTANCE = new Idle();
    }
}
