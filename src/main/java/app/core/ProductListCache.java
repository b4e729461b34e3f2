package app.core;

public final class ProductListCache {
}
