package app.core;

import java.time.format.DateTimeFormatter;

/**
 * Holds the ISO local date formatter.
 *
 */
public final class IsoDateFormat
{
   /* "Attributes" */

   public final DateTimeFormatter isoDateFormatter = DateTimeFormatter.ISO_LOCAL_DATE;
}
