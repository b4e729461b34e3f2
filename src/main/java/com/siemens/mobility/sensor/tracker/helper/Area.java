package com.siemens.mobility.sensor.tracker.helper;

import androidx.annotation.Keep;

/**
 * A circle given by center latitude and longitude and a getRadiusM radius, identified by getId.
 */
@Keep
public interface Area {
  float getRadiusM();
  double getCenterLng();
  double getCenterLat();
  String getId();
}
