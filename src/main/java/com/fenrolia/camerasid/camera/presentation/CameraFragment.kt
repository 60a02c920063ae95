/*
 * Shows two CameraView previews and a single button that turns a screen-capture service on and
 * off. Tapping while idle asks the system for screen-capture consent. When consent is granted, its
 * result goes to MediaForeground in an intent, and the button switches to a dimmed stop icon.
 * Tapping again stops that service and restores the play icon. The isRecording flag, shared by the
 * click handler, the consent callback and onDestroy, picks which branch runs, and the cameras open
 * on resume only once both permissions are granted.
 */
package com.fenrolia.camerasid.camera.presentation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.projection.MediaProjectionManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.fenrolia.camerasid.R
import com.fenrolia.camerasid.util.MediaForeground
import com.otaliastudios.cameraview.CameraView

class CameraFragment : Fragment() {
    private lateinit var camera1: CameraView
    private lateinit var camera2: CameraView
    private lateinit var controller: ImageView
    /**
     * Set true only after the service is started from granted consent, and false when it is
     * stopped.
     */
    private var isRecording = false
    private var permissionsRequested = false

    /**
     * Registered as a field initializer so the launcher exists before the fragment starts, as the
     * Activity Result API requires; a cancelled consent changes no state.
     */
    private val startScreenCapturePermission =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                startRecordingService(result.resultCode, result.data!!)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_camera, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        camera1 = view.findViewById(R.id.camera1)
        camera2 = view.findViewById(R.id.camera2)
        controller = view.findViewById(R.id.btn)

        controller.setOnClickListener {
            if (!isRecording) {
                requestScreenCapturePermission()
            } else {
                stopRecordingService()
            }
        }
    }


    /**
     * Consent is requested on every start, so each recording gets a fresh projection result.
     */
    private fun requestScreenCapturePermission() {
        val mediaProjectionManager =
            activity?.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        startScreenCapturePermission.launch(mediaProjectionManager.createScreenCaptureIntent())
    }

    private fun startRecordingService(resultCode: Int, data: Intent) {
        // The consent result code and data travel in the intent, since only the launcher callback
        // receives them.
        val serviceIntent = MediaForeground.newIntent(context, resultCode, data)
        activity?.startService(serviceIntent)
        isRecording = true
        controller.setImageDrawable(
            AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.ic_stop
            )
        )
        // Alpha 0.4 marks the recording state; stopRecordingService resets it to 1.0.
        controller.alpha = 0.4f
    }

    private fun stopRecordingService() {
        // Stopping by class name needs no extras, because the component alone identifies the
        // service.
        activity?.stopService(Intent(context, MediaForeground::class.java))
        Toast.makeText(requireContext(), getString(R.string.recording_stopped), Toast.LENGTH_SHORT)
            .show()
        isRecording = false
        controller.setImageDrawable(
            AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.ic_play
            )
        )
        controller.alpha = 1.0f
    }


    override fun onResume() {
        super.onResume()
        // This check repeats on every resume. Closing the permission dialog resumes the fragment
        // again, and the cameras open on that pass. The fragment asks only once, since a denial
        // also resumes it and asking again there would loop.
        if (!hasRequiredPermissions()) {
            if (!permissionsRequested) {
                permissionsRequested = true
                ActivityCompat.requestPermissions(
                    requireActivity(), CAMERAX_PERMISSIONS, 0
                )
            }
        } else {
            camera1.open()
            camera1.clearFocus()
            camera2.open()
            camera2.clearFocus()
        }
    }

    override fun onPause() {
        super.onPause()
        // Closing both cameras here pairs with the open calls in onResume, so each visible period
        // opens them once.
        camera1.close()
        camera2.close()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Recording ends with the fragment.
        if (isRecording) stopRecordingService()
    }


    private fun hasRequiredPermissions(): Boolean {
        // Every listed permission must be granted; if either the camera or the microphone is
        // missing, the result is false.
        return CAMERAX_PERMISSIONS.all {
            ContextCompat.checkSelfPermission(
                requireContext().applicationContext, it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    companion object {
        /**
         * onResume requests both of these together in one dialog.
         */
        private val CAMERAX_PERMISSIONS = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
    }
}
