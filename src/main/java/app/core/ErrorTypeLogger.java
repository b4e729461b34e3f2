/*
 * Writes one log line naming a dashboard issue's protection-check type and its numeric code.
 */
package app.core;

public final class ErrorTypeLogger {

    public static void logIssue(Logger2 logger, DashboardIssue issue) {
        final ProtectionCheckType type = issue.type;
        // A null type logs as "Type: null (null)" rather than throwing.
        final Integer code = (type != null) ? Integer.valueOf(type.code) : null;
        logger.log("Type: " + type + " (" + code + ")");
    }

    public interface Logger2 {
        void log(String message);
    }
}
