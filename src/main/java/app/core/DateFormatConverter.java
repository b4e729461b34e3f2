/*
 * Turns a java.util.Formatter date pattern made of %t conversions into a SimpleDateFormat. The
 * static table maps each conversion to pattern letters, and toSimpleDateFormat rewrites every
 * conversion it finds before building the formatter for the given locale.
 */
package app.core;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class DateFormatConverter {
   public static final Map<String, String> conversions;

   static {
      HashMap<String, String> map = new HashMap<>();
      map.put("%tA", "EEEE");
      map.put("%ta", "EEE");
      map.put("%tB", "MMMM");
      map.put("%tb", "MMM");
      map.put("%th", "MMM");
      // Conversions mapped to an empty string, here and for %tN, are removed from the pattern
      // rather than translated.
      map.put("%tC", "");
      map.put("%td", "dd");
      map.put("%te", "d");
      map.put("%tD", "MM/dd/yy");
      map.put("%tF", "yyyy-MM-dd");
      map.put("%tj", "DDD");
      map.put("%tm", "MM");
      map.put("%tw", "ww");
      map.put("%tY", "yyyy");
      map.put("%ty", "yy");
      map.put("%tH", "HH");
      map.put("%tI", "hh");
      map.put("%tk", "H");
      map.put("%tl", "h");
      map.put("%tM", "mm");
      map.put("%tS", "ss");
      map.put("%tL", "SSS");
      map.put("%tN", "");
      map.put("%tp", "a");
      map.put("%Tp", "a");
      map.put("%tz", "Z");
      map.put("%tZ", "z");
      map.put("%tR", "HH:mm");
      map.put("%tT", "HH:mm:ss");
      map.put("%tr", "hh:mm:ss a");
      conversions = Collections.unmodifiableMap(map);
   }

   /**
    * Example: "%tY-%tm-%td" becomes "yyyy-MM-dd". Keys contain no regex metacharacters and
    * replacements contain no %, so the HashMap's order cannot change the result. Checking the
    * original pattern instead of the rewritten one also finds the same keys.
    */
   public static SimpleDateFormat toSimpleDateFormat(String pattern, Locale locale) {
      Map<String, String> conversions = DateFormatConverter.conversions;
      Iterator<String> iterator = conversions.keySet().iterator();
      String converted = pattern;

      while(iterator.hasNext()) {
         String key = iterator.next();
         if (pattern.contains(key)) {
            converted = converted.replaceAll(key, conversions.get(key));
         }
      }

      return new SimpleDateFormat(converted, locale);
   }
}
