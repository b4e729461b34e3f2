/*
 * Dagger factory for a 24-hour "HH:mm" formatter, such as 09:05.
 */
package app.core;

public final class TimeFormatter implements dagger.internal.Factory<java.time.format.DateTimeFormatter> {
    @Override
    public java.time.format.DateTimeFormatter get() {
        // A new formatter is built on every call. create and getInstance return one shared factory
        // that is created lazily.
        return newInstance();
    }

    public static TimeFormatter create() {
        return Holder.INSTANCE;
    }

    public static TimeFormatter getInstance() {
        return Holder.INSTANCE;
    }

    public static java.time.format.DateTimeFormatter newInstance() {
        return java.time.format.DateTimeFormatter.ofPattern("HH:mm");
    }

    public static final class Holder {
        public static final TimeFormatter INSTANCE = new TimeFormatter();
    }
}
