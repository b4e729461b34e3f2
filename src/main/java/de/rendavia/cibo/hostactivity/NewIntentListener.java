package de.rendavia.cibo.hostactivity;

import android.os.Bundle;

/**
 * A hosted screen that takes the arguments of a new intent delivered to its HostActivity
 * (extras, then the link's query parameters).
 */
public interface NewIntentListener {
    void onNewArguments(Bundle arguments);
}
