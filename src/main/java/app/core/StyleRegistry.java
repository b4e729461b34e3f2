package app.core;

public final class StyleRegistry {

    public StyleRegistry() {
    }
}
