package app.core;

// Header names and algorithm of the journey planner's signed requests: the tree has none, the values are chosen here.
public final class RequestConstants {
    public static final String HMAC_ALGORITHM = "HmacSHA256";
    public static final String HEADER_SIGNATURE = "X-Signature";
    public static final String HEADER_CLIENT_KEY = "X-Client-Key";
    public static final String HEADER_UUID = "X-Request-UUID";
    public static final String HEADER_USER_AGENT = "User-Agent";
    public static final String HEADER_INSTALLATION_ID = "X-Installation-Id";
}
