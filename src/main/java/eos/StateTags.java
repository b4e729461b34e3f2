package eos;

/** Classes whose names prefix the keys under which the shop's view types save their state. */
public final class StateTags {
    private StateTags() {
    }

    public static final class Checkbox {
        private Checkbox() {
        }
    }
}
