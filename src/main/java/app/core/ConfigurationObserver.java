/*
 * Declares two hooks: adding a Configuration listener channel and setting a callback.
 */
package app.core;

import android.content.res.Configuration;

public interface ConfigurationObserver {
  public void addConfigurationListener(ConfigChannel<Configuration> closeFrame);

  public void setCallback(Listener5 configurationCallback);
}
