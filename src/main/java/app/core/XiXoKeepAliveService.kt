/*
 * Runs an Android foreground service whose lifetime follows the lifecycle state of the state
 * context. onCreate injects dependencies, builds a child coroutine scope, creates the wake lock
 * and notification channel, and registers the service as a state listener. onStartCommand promotes
 * the service to foreground under notification 192 and streams operating-state updates into that
 * notification through StateChangeNotifier. Changes delivered to onChanged go to
 * updateLifecycleState, which keeps renewing a partial wake lock during PROCESSING and shuts the
 * service down on IDLE or WAITING. Each transition publishes a ServiceStatus to the tracker's
 * stateFlow.
 */
package app.core

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import javax.inject.Inject
import com.siemens.mobility.common.time.DeviceClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import androidx.core.app.NotificationCompat
import timber.log.Timber

/**
 * Implements ChangeListener3 so that onCreate can put it into stateContext.pendingCallbacks.
 */
class XiXoKeepAliveService : Service(), ChangeListener3 {

    /**
     * Job that collects operating state. onStartCommand replaces it each time, and IDLE, WAITING
     * or cancelling serviceScope ends it.
     */
    var operatingStateJob: Job? = null
    /**
     * Wake-lock renewal loop. Every lifecycle change cancels it before anything new starts.
     */
    var lifecycleJob: Job? = null

    @Inject
    lateinit var stateContext: CheckOutStateContext
    
    @Inject
    lateinit var operatingStateMonitoringService: OperatingStateMonitor
    
    @Inject
    lateinit var deviceClock: DeviceClock
    
    @Inject
    lateinit var eventLogger: EventLogger
    
    @Inject
    lateinit var xiXoKeepAliveServiceStateTracker: KeepAliveStateTracker

    /**
     * Optional. When it is null, buildNotification builds the default builder unchanged.
     */
    @Inject
    var notificationCustomizer: ItineraryConverter? = null

    /**
     * Assigned in onCreate. onStartCommand and StateChangeNotifier use it, so both depend on
     * onCreate having run first.
     */
    lateinit var notificationManager: NotificationManager

    /**
     * Created in onCreate, acquired only by the PROCESSING loop, and released in onDestroy if it
     * is held.
     */
    var wakeLock: PowerManager.WakeLock? = null
    /**
     * Elapsed-realtime timestamp of the last ERROR vibration. StateChangeNotifier reads and writes
     * it, and it stays 0 until the first vibration.
     */
    var lastVibrationTime = 0L
    
    @Inject
    lateinit var appScope: CoroutineScope
    
    /**
     * Null until onCreate runs, and launches through ?. do nothing while it is null. As a
     * SupervisorJob child of appScope it is cancelled with appScope, but cancelling it leaves
     * appScope running.
     */
    var serviceScope: CoroutineScope? = null

    override fun onCreate() {
        super.onCreate()
        // Fills the @Inject fields, which appScope and stateContext below depend on.
        SdkHolder.getSdk().injectForegroundKeepAliveService(this)
        // Cancels any scope from an earlier onCreate before replacing it.
        serviceScope?.let {
            it.cancel(null)
        }
        // The job extension throws if appScope's context holds no Job.
        val parentJob = appScope.coroutineContext.job
        serviceScope = appScope + SupervisorJob(parentJob)
        
        Timber.d("onCreate")
        
        // Partial wake lock tagged with the class's simple name. It is only created here and not
        // acquired.
        wakeLock = (getSystemService("power") as PowerManager)
            .newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK, 
                XiXoKeepAliveService::class.java.simpleName
            )
            
        notificationManager = getSystemService("notification") as NotificationManager
        
        val nameId = R.string.xixo_sdk__cibo_notification_channel_name
        val channelName = getString(nameId)
        
        // This channel ID must match the one passed to NotificationCompat.Builder in
        // buildNotification.
        val channel = NotificationChannel(
            "CiBoForegroundServiceNotification",
            channelName,
            NotificationManager.IMPORTANCE_DEFAULT
        )
        // The channel is silent. Vibration is enabled, but the one-entry pattern of 0 is only an
        // initial wait with no vibrate segment.
        channel.setSound(null, null)
        channel.enableVibration(true)
        channel.vibrationPattern = longArrayOf(0L)
        notificationManager.createNotificationChannel(channel)
        
        // Clean up old channel
        if (notificationManager.getNotificationChannel("CiBoForegroundService") != null) {
            notificationManager.deleteNotificationChannel("CiBoForegroundService")
        }
        
        // Registers only if absent, so the listener list holds this service at most once.
        if (!stateContext.pendingCallbacks.contains(this)) {
            stateContext.pendingCallbacks.add(this)
        }
        
        // Applies the current state at once. If that state is IDLE or WAITING, the service stops
        // itself while still inside onCreate.
        updateLifecycleState(stateContext.currentState().lifeCycleState())
    }

    override fun onDestroy() {
        // Unregisters first, so later state changes no longer reach this instance.
        stateContext.pendingCallbacks.remove(this)
        Timber.d("onDestroy")
        // Releases only if held, because release() on an unheld lock throws.
        wakeLock?.let { lock ->
            if (lock.isHeld) lock.release()
        }
        // Cancelling the scope ends both operatingStateJob and lifecycleJob.
        serviceScope?.let {
            it.cancel(null)
        }
        xiXoKeepAliveServiceStateTracker.stateFlow.value = ServiceStatus.STOPPED
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder? = null

    @SuppressLint("InlinedApi")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.d("onStartCommand")
        
        // Reads the status once and uses it for the first notification on both the success path
        // and the failure path.
        val eventStatus = operatingStateMonitoringService.currentState().status
        
        try {
            Timber.i("entering foreground state")
            eventLogger.log(
                LogLevel.NOTICE, 
                "XiXoKeepAliveService", 
                "entering foreground state"
            )
            
            val notification = buildNotification(eventStatus)
            // On API 34 and above, the location foreground type is passed explicitly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(
                    192,
                    notification, 
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
                )
            } else {
                startForeground(192, notification)
            }
            // Set only when startForeground returned without throwing.
            xiXoKeepAliveServiceStateTracker.stateFlow.value = ServiceStatus.FOREGROUND
            
        } catch (e: Exception) {
            Timber.e(e, "foreground service start failed")
            
            eventLogger.log(
                LogLevel.ERROR, 
                "XiXoKeepAliveService", 
                "startForeground failed: $e"
            )
            
            // Marks the failure and still posts the status notification through notify.
            xiXoKeepAliveServiceStateTracker.stateFlow.value = ServiceStatus.FOREGROUND_FAILED
            notificationManager.notify(192, buildNotification(eventStatus))
            
            // Falls back to a short service only on API 34 and above, and only for a
            // SecurityException or an exception that ForegroundServiceChecks reports as a
            // disallowed foreground start.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && (e is SecurityException || 
                    ForegroundServiceChecks.isForegroundStartNotAllowed(e))) {
                
                Timber.i("starting short service")
                val notification = buildNotification(eventStatus)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    try {
                    startForeground(
                        192,
                        notification, 
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_SHORT_SERVICE
                    )
                    } catch (retryError: Exception) {
                        // A failed retry is only logged, and the tracker stays at
                        // FOREGROUND_FAILED.
                        Timber.e(retryError, "short service start failed")
                    }
                } else {
                    startForeground(192, notification)
                }
            }
        }
        
        // Cancels the previous collection so repeated start commands never stack collectors. If
        // serviceScope is null, the new job stays null.
        operatingStateJob?.cancel(null)
        operatingStateJob = serviceScope?.launch {
            operatingStateMonitoringService.getState().collect(
                StateChangeNotifier(this@XiXoKeepAliveService)
            )
        }
        
        // START_STICKY lets the system recreate the service after it is killed and then call
        // onStartCommand with a null intent.
        return START_STICKY
    }

    /**
     * ERROR selects the error title, text and icon, and every other status uses the running
     * variants. This is called at start and again for each StateChangeNotifier emission.
     */
    fun buildNotification(status: EventStatus): Notification {
        val titleId = if (status == EventStatus.ERROR) {
            R.string.xixo_sdk__cibo_status_title_error
        } else {
            R.string.xixo_sdk__cibo_status_title
        }
        val title = getString(titleId)
        
        val messageId = if (status == EventStatus.ERROR) {
            R.string.xixo_sdk__cibo_status_error
        } else {
            R.string.xixo_sdk__cibo_status_running
        }
        val message = getString(messageId)
        
        val iconId = if (status == EventStatus.ERROR) {
            R.drawable.xixo_sdk__ic_cibo_notification_error
        } else {
            R.drawable.xixo_sdk__ic_cibo_notification
        }
        
        val builder = NotificationCompat.Builder(this, "CiBoForegroundServiceNotification")
        builder.setContentTitle(title)
        builder.setContentText(message)
        builder.setTicker(message)
        
        val style = NotificationCompat.BigTextStyle()
        style.bigText(message)
        builder.setStyle(style)
        
        builder.setSmallIcon(iconId)
        // An ongoing notification cannot be swiped away, and its timestamp is set to build time.
        builder.setOngoing(true)
        builder.setWhen(System.currentTimeMillis())
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        
        val customizer = notificationCustomizer
        // The customizer can return a different builder, and whichever builder it returns is the
        // one built.
        val configuredBuilder = if (customizer != null) customizer.convert(this, builder, status) else builder
        
        return configuredBuilder.build()
    }

    fun updateLifecycleState(stateType: StateType) {
        when (stateType) {
            StateType.PROCESSING -> {
                lifecycleJob?.cancel(null)
                // Keep the CPU awake while processing, renewing the wake lock before it expires
                lifecycleJob = serviceScope?.launch {
                    while (isActive) {
                        val lock = wakeLock
                        // The lock is held for 45 s and renewed every 30 s, so the holds overlap.
                        // An acquire at 0 s lasts to 45 s, and the renewal at 30 s extends it to
                        // 75 s.
                        lock?.acquire(45000L)
                        delay(30000L)
                    }
                }
            }
            // Tears everything down. Both jobs are cancelled, the notification is removed and the
            // service stops itself.
            StateType.IDLE, StateType.WAITING -> {
                lifecycleJob?.cancel(null)
                operatingStateJob?.cancel(null)
                stopForeground(Service.STOP_FOREGROUND_REMOVE)
                stopSelf()
                xiXoKeepAliveServiceStateTracker.stateFlow.value = ServiceStatus.STOPPED
            }
            else -> {
                // Only stops the renewals. The lock stays held until the last 45 s acquire times
                // out.
                lifecycleJob?.cancel(null)
            }
        }
    }

    /**
     * The system calls this when a time-limited foreground type runs out, such as the
     * short-service fallback. STOP_FOREGROUND_DETACH leaves the notification posted after the
     * service leaves foreground.
     */
    override fun onTimeout(startId: Int) {
        Timber.e("foreground service timeout")
        eventLogger.log(
            LogLevel.ERROR, 
            "XiXoKeepAliveService", 
            "foreground service timeout"
        )
        
        xiXoKeepAliveServiceStateTracker.stateFlow.value = ServiceStatus.FOREGROUND_FAILED
        stopForeground(STOP_FOREGROUND_DETACH)
        super.onTimeout(startId)
    }

    override fun onChanged(oldState: StateType, newState: StateType) {
        // Only newState is used. oldState is ignored.
        updateLifecycleState(newState)
    }
    
    companion object
}
