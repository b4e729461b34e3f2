package de.rendavia.cibo.hostactivity;

import android.content.Intent;

/**
 * A hosted screen that wants the result of an activity transition returning to HostActivity
 * (onActivityReenter).
 */
public interface ReentryListener {
    void onReenter(int resultCode, Intent data);
}
