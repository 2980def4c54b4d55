package app.lock.core

import android.graphics.SurfaceTexture
import android.hardware.Camera
import app.database.IntruderEntity
import app.imagecache.ImageCacheHelper
import app.imagecache.ImageFolder
import com.example.antivirus.applock.clean.database.DatabaseHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.resume

/**
 * Intruder selfie, queued by AppLockManagerImpl.LockStateObserver after too many wrong passwords:
 * one JPEG from the front camera, saved as getExternalFilesDir("Image")/intruders/<time>.jpg and
 * recorded in intruder_table for the locked package.
 */
@Suppress("DEPRECATION")
class TakePictureSuspendLambda(
    private val observer: AppLockManagerImpl.LockStateObserver,
    private val pkgName: String,
    private val manager: AppLockManagerImpl
) : suspend () -> Unit {

    override suspend fun invoke() {
        val jpeg = withContext(Dispatchers.Main) { capture() } ?: return
        ImageCacheHelper.ensureFolders()
        val time = System.currentTimeMillis()
        val file = File(ImageCacheHelper.getFolderPath(ImageFolder.INTRUDER), "$time.jpg")
        withContext(Dispatchers.IO) { file.writeBytes(jpeg) }
        DatabaseHelper.instance!!.getIntruderDao().insert(IntruderEntity(null, pkgName, file.path, time))
    }

    /** The picture of the front camera, or null when the device has none or it is busy. */
    private suspend fun capture(): ByteArray? {
        val info = Camera.CameraInfo()
        val id = (0 until Camera.getNumberOfCameras()).firstOrNull {
            Camera.getCameraInfo(it, info)
            info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
        } ?: return null
        val camera = try {
            Camera.open(id)
        } catch (e: RuntimeException) {
            return null
        }
        return try {
            // A preview must run before takePicture; an off-screen texture serves as its target.
            camera.setPreviewTexture(SurfaceTexture(0))
            camera.startPreview()
            suspendCancellableCoroutine { cont ->
                camera.takePicture(null, null) { data, _ -> cont.resume(data) }
            }
        } catch (e: RuntimeException) {
            null
        } finally {
            camera.release()
        }
    }
}
