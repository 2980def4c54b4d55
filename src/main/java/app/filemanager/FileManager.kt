package app.filemanager

import android.content.Context
import androidx.lifecycle.LiveData

/**
 * Watches shared storage and publishes each scan result through resultLiveData.
 */
interface FileManager {

    /**
     * Trả về LiveData chứa kết quả từ scanning.
     */
    val resultLiveData: LiveData<FileManagerItem>

    /**
     * Khởi động cơ chế lắng nghe thay đổi của hệ thống file.
     */
    fun startWatching(context: Context)

}
