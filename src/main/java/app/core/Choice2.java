/*
 * Two-valued marker type whose singleton cases First and Second carry no data.
 */
package app.core;

public interface Choice2 {

    public static final class First implements Choice2 {

        public static final First INSTANCE = new First();
    }

    public static final class Second implements Choice2 {

        public static final Second INSTANCE = new Second();
    }
}
