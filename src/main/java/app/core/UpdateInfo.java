package app.core;

/**
 * What a {@link FieldHandler2.Callback} is told when the handled fields were updated.
 */
public final class UpdateInfo {
}
