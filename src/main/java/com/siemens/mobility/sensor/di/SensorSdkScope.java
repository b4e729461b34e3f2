/*
 * Source-retention scope marker. It is dropped before bytecode.
 */
package com.siemens.mobility.sensor.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SensorSdkScope {

}
