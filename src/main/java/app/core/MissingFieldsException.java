/*
 * Exception naming required fields that were absent for a serial type, carrying the names as a
 * list beside a readable message.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MissingFieldsException extends TariffArgumentException {
    public final List<String> missingFields;

    public MissingFieldsException(final List<String> missingFields,
                                  final String message,
                                  final MissingFieldsException cause) {
        super(message, cause);
        Intrinsics.checkNotNullParameter(missingFields, "missingFields");
        this.missingFields = missingFields;
    }

    public MissingFieldsException(ArrayList<String> missingFields, String serialName) {
        // One name gives the singular message, e.g. Field 'id' is required for type with serial
        // name 'Ticket', but it was missing. Zero or several names use the plural form, with the
        // list printed as [a, b].
        this(missingFields,
                missingFields.size() == 1
                ? "Field '" + missingFields.get(0) + "' is required for type with serial name '" + serialName + "', but it was missing"
                : "Fields " + missingFields + " are required for type with serial name '" + serialName + "', but they were missing",
                null);
        // Checked only after the message is built, because the delegating constructor call has to
        // come first.
        Intrinsics.checkNotNullParameter(serialName, "serialName");

    }
}
