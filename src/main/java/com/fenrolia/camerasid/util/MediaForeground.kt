/*
 * Records the screen from inside a foreground service. onStartCommand posts an ongoing
 * notification and enters the foreground. It then passes the consent result to startRecording, but
 * only when the intent carries one and no projection exists yet. startRecording turns the consent
 * into a projection and feeds a mirrored virtual display into a MediaRecorder's input surface. The
 * three objects are kept in fields so onDestroy, reached through stopService or the projection's
 * stop callback, can stop and release them.
 */
package com.fenrolia.camerasid.util

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.MediaRecorder
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.IntentCompat
import com.fenrolia.camerasid.R
import java.io.File
import timber.log.Timber

/**
 * Foreground service that records the screen into an MP4 file in the app's movies folder, from
 * the capture consent that newIntent carries, until the service is stopped.
 */
class MediaForeground : Service() {

    private var projection: MediaProjection? = null
    private var virtualDisplay: VirtualDisplay? = null
    private var recorder: MediaRecorder? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notificationManager = NotificationManagerCompat.from(this)
        notificationManager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(getString(R.string.stop_recording_notification_title))
                .build()
        )
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(getString(R.string.stop_recording_notification_title))
            .setContentText(getString(R.string.stop_recording_notification_message))
            .setSmallIcon(R.drawable.ic_stop)
            .setOngoing(true)
            .build()
        // The media-projection foreground type is declared before getMediaProjection is called.
        // Recent platform releases refuse a projection to a service that is not yet in the
        // foreground with that type.
        ServiceCompat.startForeground(
            this, NOTIFICATION_ID, notification,
            ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION
        )

        val data = intent?.let { IntentCompat.getParcelableExtra(it, EXTRA_DATA, Intent::class.java) }
        // A repeat start while recording only refreshes the notification and never creates a
        // second recorder. A missing result code is read as RESULT_CANCELED.
        if (projection == null && data != null) {
            startRecording(intent.getIntExtra(EXTRA_RESULT_CODE, Activity.RESULT_CANCELED), data)
        }
        // Not sticky: a killed service is not recreated, since a restart would have no consent
        // data to record with.
        return START_NOT_STICKY
    }

    private fun startRecording(resultCode: Int, data: Intent) {
        val manager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        val projection = manager.getMediaProjection(resultCode, data)
        if (projection == null) {
            Timber.d("screen capture consent was not accepted")
            stopSelf()
            return
        }
        this.projection = projection
        // The system stops the projection when the user revokes it, and the recording ends with it.
        projection.registerCallback(object : MediaProjection.Callback() {
            override fun onStop() {
                stopSelf()
            }
        }, Handler(Looper.getMainLooper()))

        val metrics = resources.displayMetrics
        // Halving and then doubling rounds each side down to an even number. For example, 1081
        // becomes 540 * 2 = 1080, a size the H.264 encoder accepts.
        val width = metrics.widthPixels / 2 * 2
        val height = metrics.heightPixels / 2 * 2
        // getExternalFilesDir returns null while shared storage is unavailable, and the internal
        // files folder is used instead.
        val folder = getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: filesDir
        val file = File(folder, "screen_${System.currentTimeMillis()}.mp4")
        // API 31 added the constructor that takes a context; older releases only have the
        // no-argument one.
        val recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(this)
        } else {
            @Suppress("DEPRECATION")
            MediaRecorder()
        }
        this.recorder = recorder
        // MediaRecorder needs this order. The source comes first, then the format, then the
        // encoder and its settings, then the output file and prepare. prepare also creates the
        // surface used below.
        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE)
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
        recorder.setVideoSize(width, height)
        recorder.setVideoFrameRate(30)
        // 5 Mbps at 30 fps is about 21 KB per frame, so 10 seconds of recording give roughly 6 MB.
        recorder.setVideoEncodingBitRate(5_000_000)
        recorder.setOutputFile(file.absolutePath)
        recorder.prepare()
        // The virtual display mirrors the screen at the recorder's size and the screen's density
        // directly into the recorder's input surface.
        virtualDisplay = projection.createVirtualDisplay(
            "screen_recording", width, height, metrics.densityDpi,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.surface, null, null
        )
        recorder.start()
        Timber.d("recording into %s", file)
    }

    override fun onDestroy() {
        // stop() throws when no frame was written; the file is then dropped but all is released.
        recorder?.let { runCatching { it.stop() }.onFailure { e -> Timber.d(e) } }
        recorder?.release()
        virtualDisplay?.release()
        projection?.stop()
        recorder = null
        virtualDisplay = null
        projection = null
        // STOP_FOREGROUND_REMOVE takes the ongoing notification away together with the service.
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
        super.onDestroy()
    }

    companion object {
        private const val CHANNEL_ID = "screen_recording"
        private const val NOTIFICATION_ID = 1
        private const val EXTRA_RESULT_CODE = "result_code"
        private const val EXTRA_DATA = "data"

        fun newIntent(context: Context?, resultCode: Int, data: Intent): Intent =
            Intent(context, MediaForeground::class.java)
                .putExtra(EXTRA_RESULT_CODE, resultCode)
                .putExtra(EXTRA_DATA, data)
    }
}
