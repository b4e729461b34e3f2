package com.siemens.mobility.common.preferences;

/**
 * The key used to store and retrieve shared preference objects.
 */
public interface SharedKey {
  /**
   * Get the unique id of the shared preference.
   *
   * @return the id which will be used to store and retrieve the preference.
   */
  String getId();
}
