package app.core;

/**
 * Marks a class that only holds values, compared by its fields.
 */
public @interface DataModel {
}
