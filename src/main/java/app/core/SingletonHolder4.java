/*
 * Exposes one shared Token instance through the interface constant TOKEN.
 */
package app.core;

public interface SingletonHolder4 {
    Token TOKEN = Token.INSTANCE;

    final class Token {
        public static final Token INSTANCE = new Token();
    }
}
