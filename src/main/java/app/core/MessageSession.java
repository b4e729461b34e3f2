package app.core;

public final class MessageSession {
    public static final String currentId = String.valueOf(System.currentTimeMillis());
    // the ids of the messages closed (or never to be shown again) in this session; the observer drops them from any result
    public static final java.util.Set<String> closedIds = new java.util.HashSet<>();
}
