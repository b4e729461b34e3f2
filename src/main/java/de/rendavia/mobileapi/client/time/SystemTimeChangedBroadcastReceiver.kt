/*
 * Receives Android broadcasts, injects its dependencies on every delivery, and calls
 * onSystemTimeChanged on the time persistence only for time-changed actions.
 */
package de.rendavia.mobileapi.client.time

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import eos.AppComponents
import eos.ReceiverInjector
import eos.TimePersistence
import javax.inject.Inject

class SystemTimeChangedBroadcastReceiver : BroadcastReceiver() {

    @Inject
    lateinit var timePersistence: TimePersistence

    override fun onReceive(context: Context, intent: Intent?) {
        (AppComponents.getComponent() as ReceiverInjector).inject(context, this)
        if (intent?.action == Intent.ACTION_TIME_CHANGED) {
            timePersistence.onSystemTimeChanged();
        }
    }

}
