/*
 * Loads a JSON document from the map repository's "config" entry into nested maps and lists, and
 * answers key-path lookups against it. Each path element is a map key or, failing that, a list
 * index. getValue and findValue do the walk, and getBounds, getRegion and getPointRegionBlacklist
 * build typed objects from subtrees, falling back to defaults when the lookup fails. getRegion and
 * getPointRegionBlacklist cache their results; load clears both caches before reloading and then
 * notifies listeners. Callers reach the shared object through getInstance, which throws until the
 * static instance has been assigned.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.text.ParseException;

public final class AppConfig2 {
  public static final String[] FIFFI_URLS_PATH = {"FiffiURLs"};
  public static final String[] PERSONAL_TIMETABLE_PATH = {"FiffiPaths", "PersonalTimetable"};
  public static final String[] KM_PERSONAL_TIMETABLE_PATH = {"FiffiPaths", "KmPersonalTimetable"};
  public static final String[] SURROUNDING_POINTS_PATH = {"FiffiPaths", "SurroundingPoints"};
  public static final String[] STATION_MONITOR_PATH = {"FiffiPaths", "StationMonitor"};
  public static final String[] REPORT_FOLDER_PATH = {"FiffiPaths", "ReportFolder"};
  public static final String[] CRASH_REPORT_PATH = {"FiffiPaths", "CrashReport"};
  public static final String[] FEEDBACK_EMAIL_PATH = {"FeedbackEmail"};
  public static final String[] CAR_MODEL_MATCHING_PATH = {"CarModelMatchingTable"};
  public static final String[] VEHICLE_TYPE_MATCHING_PATH = {"VehicleTypeMatchingTable"};
  public static final String[] VEHICLE_TYPE_LINE_MATCHING_PATH = {"VehicleTypeLineMatchingTable"};
  public static final String[] SUPPORTED_REGION_PATH = {"Surrounding", "GoogleMaps", "SupportedRegion"};
  public static final String[] DEFAULT_REGION_PATH = {"Surrounding", "GoogleMaps", "DefaultRegion"};
  public static final String[] POINT_REGION_BLACKLIST_PATH = {"PointRegionBlacklist"};
  public static AppConfig2 instance;
  public Map<String, Object> config = null;
  public boolean valid = true;
  public boolean drawingCacheEnabled = true;
  /**
   * Keyed by the path array itself. Java arrays compare by identity, so only calls that pass the
   * same array object, such as one of the path constants above, reuse an entry.
   */
  public final androidx.collection.ArrayMap<String[], MatchingTable> regionCache = new androidx.collection.ArrayMap<>();
  public DepartureListener pointRegionBlacklist;
  public final ArrayList<AppConfig2.ConfigListener> listeners = new ArrayList<>();

  public AppConfig2() {
    // A failed load is logged and leaves config null, so every non-empty lookup then yields null
    // and getValue throws.
    try {
      this.load();
    } catch (ProcessingException2 e) {
      ErrorLogger.logException("u3b", e);
      this.config = null;
    }

  }

  public static AppConfig2 getInstance() {
    AppConfig2 current = instance;
    if (current == null) {
      throw new IllegalStateException("Config is not initialized.");
    } else {
      return current;
    }
  }

  /**
   * Expects a map whose TopLeft and BottomRight maps hold Double Latitude and Longitude values. A
   * missing path, a missing key or a wrong type is logged, and the fixed fallback below is
   * returned.
   */
  public final GeoBounds getBounds(String... path) {
    Object bounds = null;

    try {
      bounds = this.getValue(path);
    } catch (ProcessingException2 e) {
      ErrorLogger.logException("u3b", e);
    }

    if (bounds instanceof HashMap) {
      try {
        Object topLeft = ((HashMap) bounds).get("TopLeft");
        Object bottomRight = ((HashMap) bounds).get("BottomRight");
        double topLatitude = (Double) ((HashMap) topLeft).get("Latitude");
        double leftLongitude = (Double) ((HashMap) topLeft).get("Longitude");
        double bottomLatitude = (Double) ((HashMap) bottomRight).get("Latitude");
        double rightLongitude = (Double) ((HashMap) bottomRight).get("Longitude");
        // GeoBounds receives bottom latitude, left longitude, top latitude and right longitude, in
        // that order; the fallback uses the same order.
        return new GeoBounds(bottomLatitude, leftLongitude, topLatitude, rightLongitude);
      } catch (Exception e) {
        ErrorLogger.logException("u3b", e);
      }
    }

    return new GeoBounds(46.74, 5.38, 54.27, 16.58);
  }

  /**
   * A failed lookup caches MatchingTable.EMPTY, so that path is not retried until load clears the
   * cache. The value is read from the shared instance rather than this object, and only
   * ProcessingException2 is caught, so a non-map value or an unset instance propagates.
   */
  public final MatchingTable getRegion(String... path) {
    MatchingTable region = this.regionCache.getOrDefault(path, null);
    if (region == null) {
      try {
        HashMap map = (HashMap) getInstance().getValue(path);
        region = new MatchingTable(MatchingTable.parse(map), true);
      } catch (ProcessingException2 e) {
        ErrorLogger.logException("u3b", e);
        region = MatchingTable.EMPTY;
      }

      this.regionCache.put(path, region);
    }

    return region;
  }

  /**
   * Built once and reused until load resets it. A map value contributes its keys and a collection
   * contributes its String elements, skipping others. Any other value, or a missing path, leaves
   * the set null, and DepartureListener then receives null.
   */
  public final DepartureListener getPointRegionBlacklist() {
    if (this.pointRegionBlacklist == null) {
      HashSet<String> allBlacklistedPoints = null;

      lookup: {
        Object value;
        try {
          value = this.getValue(POINT_REGION_BLACKLIST_PATH);
          if (value instanceof Map) {
            value = ((Map) value).keySet();
          }

          if (!(value instanceof Collection)) {
            break lookup;
          }

          allBlacklistedPoints = new HashSet<>();
        } catch (ProcessingException2 e) {
          break lookup;
        }

        try {
          if (false) {
            throw (ProcessingException2) null;
          }
          for (Object element : (Collection) value) {
            if (element instanceof String) {
              allBlacklistedPoints.add((String) element);
            }
          }
        } catch (ProcessingException2 e) {
        }
      }

      this.pointRegionBlacklist = new DepartureListener(allBlacklistedPoints);
    }

    return this.pointRegionBlacklist;
  }

  /**
   * Does the same walk as findValue but turns a null result into an exception. The cast is
   * unchecked, so a wrong expected type fails with ClassCastException where the caller uses the
   * result.
   */
  public final <T> T getValue(String... path) throws ProcessingException2 {
    Object value = this.findValue(path);
    if (value == null) {
      throw new ProcessingException2("No such keypath: " + Arrays.toString(path));
    } else {
      return (T) value;
    }
  }

  /**
   * Walks config one element at a time, following a map that contains the key and otherwise
   * parsing the element as an index into a list. Example: with config {A: [x, y]}, path {A, 1}
   * gives y, while {A, 2} or {A, b} gives null. A key present with a null value also ends in null,
   * and an empty path returns config itself.
   */
  public final Object findValue(String... path) {
    Object current = this.config;

    for (String element : path) {
      Map map;
      if (current instanceof Map && (map = (Map) current).containsKey(element)) {
        current = map.get(element);
      } else {
        try {
          int index = Integer.valueOf(element);
          if (current instanceof List && ((List) current).size() > index) {
            current = ((List) current).get(index);
          } else {
            current = null;
          }
        } catch (NumberFormatException e) {
          current = null;
        }
      }

      if (current == null) {
        return null;
      }
    }

    return current;
  }

  /**
   * Resets both caches first, so no stale region or blacklist outlives a reload. When readText
   * returns null, config keeps its previous value: a reload after an earlier success then does not
   * throw, but a first load with no text does.
   */
  public final void load() throws ProcessingException2 {
    this.pointRegionBlacklist = null;
    this.regionCache.clear();

    try {
      MapRepository repo = MapRepository.getInstance();
      String s = repo.readText(repo.findEntry("config"));
      if (s != null) {
        this.config = JsonParser.parse(s);
      }
    } catch (ProcessingException e) {
      throw new ProcessingException2("could not initialize config.", e);
    } catch (ParseException e) {
      throw new ProcessingException2("could not initialize config.", e);
    }

    Map<String, Object> config = this.config;
    if (config == null) {
      throw new ProcessingException2("could not initialize config.");
    } else {
      if (!config.containsKey("StationMonitorRefreshTime")) {
        // Supplies 30000 when the document lacks StationMonitorRefreshTime, so readers of that key
        // find a value after every successful load.
        this.config.put("StationMonitorRefreshTime", 30000);
      }

      // Listeners run only after a successful load, in registration order. The size is re-read on
      // each pass, so a listener added during a callback is also called.
      for (int i = 0; i < this.listeners.size(); ++i) {
        ConfigListener listener = this.listeners.get(i);
        listener.onConfigLoaded();
      }

    }
  }

  /**
   * Callback that load fires after each successful parse.
   */
  public interface ConfigListener {
    void onConfigLoaded();
  }
}
