/*
 * Builds an error log message whose parameters describe the failure and the device it came from.
 * The constructor with arguments first calls prepare, adds the level and two message texts, then
 * the default fields, and then details read from the current backend config, the device id helper
 * and the manifest metadata.
 */
package app.core;

import android.content.Context;

/**
 * Error report log message.
 * 
 */
public class ErrorReport extends LogMessage {
    
    /**
     * levels.
     */
    public static enum Level2 {

        /** emergency. */
        LEVEL_EMERGENCY("emergency"),
        /** alert. */
        LEVEL_ALERT("alert"),
        /** critical. */
        LEVEL_CRITICAL("critical"),
        /** error. */
        LEVEL_ERROR("error"),
        /** warning. */
        LEVEL_WARNING("warning"),
        /** notice. */
        LEVEL_NOTICE("notice"),
        /** info. */
        LEVEL_INFO("info"),
        /** debug. */
        LEVEL_DEBUG("debug");

        /** the level. */
        private String level;

        /**
         * private CTOR.
         * 
         * @param aLevel
         *            aLevel
         */
        private Level2(String aLevel) {
            // aLevel is the lowercase text that toString returns and that the constructor sends as
            // the "level" parameter.
            level = aLevel;
        }

        @Override
        public final String toString() {
            return level;
        }
    }

    /**
     * Default CTOR.
     */
    public ErrorReport() {
        // Adds no parameters, unlike the other constructor.
        super();
    }

    /**
     * CTOR.
     * 
     * @param aLevel
     *            aLevel
     * @param aShortMessage
     *            aShortMessage
     * @param aContext
     *            App component context
     */
    public ErrorReport(Level2 aLevel, String aShortMessage, Context aContext) {
        super();

        // prepare runs before any addParameter call in this constructor.
        prepare();

        // aLevel must not be null, since toString is called on it.
        addParameter(new LogParameter("level", aLevel.toString()));
        // short_message and compact_message carry the same text: a fixed prefix followed by
        // aShortMessage.
        addParameter(new LogParameter("short_message", TextUtils2.concatStrings("MobileShop Android: ", aShortMessage)));
        addParameter(new LogParameter("compact_message", TextUtils2.concatStrings("MobileShop Android: ", aShortMessage))); 

        addDefaultFields();

        // additional information
        BackendConfig backend = BackendRegistry.getCurrentBackend();

        addParameter(new LogParameter("Component", "MobileShop Android"));
        addParameter(new LogParameter("Release-Version", backend.getMobileServiceApiVersion()));
        addParameter(new LogParameter("User-Agent", backend.buildUserAgent(aContext)));
        addParameter(new LogParameter("Device-Identifier", DeviceIdUtil.getHashedDeviceId(aContext)));
        // The revision value joins two manifest entries with " - ", e.g. "r1" and "abc" give "r1 -
        // abc".
        addParameter(new LogParameter(
                "Revision",
                ManifestMetaDataReader.getMetaData(aContext, BuildField.REVISION)
                        + " - "
                        + ManifestMetaDataReader.getMetaData(aContext, BuildField.COMMIT_HASH)));
    }
}
