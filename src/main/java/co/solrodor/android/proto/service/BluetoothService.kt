/*
 * Keeps the app running in the foreground while a session or update is under way, with a partial
 * wake lock and a high-performance Wi-Fi lock so the device stays awake and connected. Callers
 * start it through startService with a parcelled BluetoothServiceModel. onCreate creates the
 * locks, and onStartCommand posts the notification built from the model and acquires them.
 * onDestroy releases whatever is still held, and removing the app's task stops the service and
 * sends a disconnect request through the injected ProtoServiceManager.
 */
package co.solrodor.android.proto.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import co.solrodor.android.MirrorApp
import co.solrodor.android.R
import co.solrodor.android.proto.ProtoRequest
import co.solrodor.android.proto.manager.ProtoServiceManager
import co.solrodor.android.proto.service.model.BluetoothServiceModel
import javax.inject.Inject
import timber.log.Timber

@SuppressLint("WakelockTimeout")
class BluetoothService : Service() {
    companion object {
        /**
         * Reused for every start, so a later start command replaces the same notification instead
         * of adding a second one.
         */
        const val FOREGROUND_ID = 1338

        const val BLUETOOTH_SERVICE_DATA = "bluetoothServiceData"
        const val CHANNEL_ID = "InWorkoutChannel"

        const val WAKE_LOCK_TAG = "$CHANNEL_ID::WakeLockTag"
        const val WIFI_LOCK_TAG = "$CHANNEL_ID::WifiLockTag"

        fun startService(context: Context, data: BluetoothServiceModel) {
            val startIntent = Intent(context, BluetoothService::class.java)
            startIntent.putExtra(BLUETOOTH_SERVICE_DATA, data)

            // ContextCompat uses startForegroundService on API 26 and above and plain startService
            // below it.
            ContextCompat.startForegroundService(context, startIntent)
        }

        fun stopService(context: Context) {
            val stopIntent = Intent(context, BluetoothService::class.java)
            // Stopping the service runs onDestroy, which releases any held locks and removes the
            // notification.
            context.stopService(stopIntent)
        }
    }

    @Inject
    lateinit var protoServiceManager: ProtoServiceManager

    private var wakeLock: PowerManager.WakeLock? = null

    private var wifiLock: WifiManager.WifiLock? = null

    override fun onCreate() {
        super.onCreate()

        // Injection has to happen here because onTaskRemoved reads protoServiceManager, and an
        // uninitialised lateinit would throw.
        MirrorApp.inject(this)

        //Power manager and partial wake lock
        val powerManager = getSystemService(PowerManager::class.java)
        // The locks are only created here, not acquired. If either system service is null, the
        // lock stays null and every later use of it is skipped by the safe calls.
        wakeLock = powerManager?.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, WAKE_LOCK_TAG)

        //Wifi lock
        val wifiManager = getSystemService(WifiManager::class.java)
        wifiLock = wifiManager?.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, WIFI_LOCK_TAG)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        val bluetoothServiceData: BluetoothServiceModel? = intent.getParcelableExtra(BLUETOOTH_SERVICE_DATA)

        // The timeout is in milliseconds as produced by BluetoothServiceModelFactory. For example,
        // a 45-minute workout keeps the CPU awake for 2,700,000 ms unless onDestroy releases the
        // lock first.
        if (bluetoothServiceData != null) {
            //To acquire higher priority a notification must be presented to the user while running
            startForeground(FOREGROUND_ID, buildForegroundNotification(bluetoothServiceData))

            //Keep the device awake for the given timeout
            wakeLock?.acquire(bluetoothServiceData.timeout)

            // Wi-Fi locks are reference-counted by default, so the isHeld check stops repeated
            // start commands from stacking acquisitions that the single release in onDestroy would
            // not undo.
            wifiLock?.let { activeWifiLock ->
                if (!activeWifiLock.isHeld) {
                    activeWifiLock.acquire()
                }

                //Wifi lock is active
                return START_NOT_STICKY
            }
        }

        //No service data was received or there is no Wifi lock
        Timber.e(IllegalStateException("did not receive BLUETOOTH_SERVICE_DATA"))
        // Also reached when data was present but wifiLock is null. In that case the service is
        // already in the foreground and the wake lock has been taken.
        return START_NOT_STICKY
    }

    private fun buildForegroundNotification(bluetoothServiceData: BluetoothServiceModel): Notification {
        val pendingIntent = Intent(this, bluetoothServiceData.pendingClass).let { notificationIntent ->
            notificationIntent.putExtras(bluetoothServiceData.extras)
            // Request code 0 with FLAG_UPDATE_CURRENT means a later notification for the same
            // activity class reuses this pending intent and overwrites its extras with the newest
            // ones.
            PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        return NotificationCompat.Builder(this, getChannelId())
            .setOngoing(true)
            .setContentTitle(bluetoothServiceData.title)
            .setContentText(bluetoothServiceData.message)
            .setSmallIcon(R.drawable.ic_notification_logo)
            .setContentIntent(pendingIntent)
            .build()
    }

    /**
     * Channels do not exist below API 26 and NotificationCompat ignores the id there, so the
     * constant is returned without creating anything.
     */
    private fun getChannelId(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) createNotificationChannel() else CHANNEL_ID

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(): String {
        // Creating a channel whose id already exists keeps the user's settings for it, so building
        // the channel for every notification does no harm.
        val chan = NotificationChannel(CHANNEL_ID, getString(R.string.notification_channel_name),
            NotificationManager.IMPORTANCE_NONE)
        chan.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(chan)
        return CHANNEL_ID
    }

    override fun onDestroy() {
        // A timed wake lock may already have expired, and releasing a lock that is not held
        // throws, so both releases are guarded by isHeld.
        wakeLock?.let {
            if (it.isHeld) {
                it.release()
            }
        }
        wifiLock?.let {
            if (it.isHeld) {
                it.release()
            }
        }

        // Passing true removes the notification together with the foreground state.
        stopForeground(true)
        super.onDestroy()
    }

    /**
     * Called when the user removes the app's task. stopSelf only schedules the stop, so the
     * disconnect request after it still runs with the injected manager.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)

        //Ensure nothing remains running on the device
        stopSelf();
        protoServiceManager.sendRequest(ProtoRequest.DisconnectFromMirror(true))
    }
}
