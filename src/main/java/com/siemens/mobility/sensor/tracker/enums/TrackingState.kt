/*
 * Lists tracking levels, each with a display id, a priority and a Measurement code that
 * AreaMonitor writes onto locations when it stops tracking.
 */
package com.siemens.mobility.sensor.tracker.enums

enum class TrackingState(val id: String, val priority: Int) {
    STOPPED("Stopped", 1) {
        override fun toMeasurementCode(): Int = Measurement.STOPPED.code
    },
    LOW("Low", 3) {
        override fun toMeasurementCode(): Int = Measurement.LOW.code
    },
    MEDIUM("Medium", 4) {
        override fun toMeasurementCode(): Int = Measurement.MEDIUM.code
    },
    HIGH("High", 5) {
        override fun toMeasurementCode(): Int = Measurement.HIGH.code
    },
    HIGH_PLUS("High+", 6) {
        override fun toMeasurementCode(): Int = Measurement.HIGH_PLUS.code
    };

    /**
     * Each constant overrides this to return its matching Measurement code.
     */
    abstract fun toMeasurementCode(): Int
}
