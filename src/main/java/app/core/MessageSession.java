package app.core;

public final class MessageSession {
    public static final String currentId = String.valueOf(System.currentTimeMillis());
}
