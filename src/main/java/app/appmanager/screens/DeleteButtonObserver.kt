package app.appmanager.screens

import androidx.lifecycle.Observer
import app.ads.formatFileSize
import com.antivirusmaster.oneboostcleaner.R
import java.util.Locale

/**
 * Observer lắng nghe sự thay đổi trong tổng kích thước của các ứng dụng được chọn.
 *
 * @param screen Fragment hiện tại.
 * @param T Kiểu dữ liệu của giá trị LiveData (Long).
 */
class DeleteButtonObserver<T : Any>(private val screen: AppListScreen) : Observer<T> {
    override fun onChanged(value: T) {
        // Accepts any Number and truncates it to Long.
        val volume = (value as Number).toLong()
        // Enabled only for a positive volume.
        screen.binding!!.deleteButton.isEnabled = volume > 0

        val appsSize = formatFileSize(volume)
        // Zero shows the empty label. Otherwise the size is printed to one decimal plus the unit's
        // text, e.g. value 1.46 gives "1.5" followed by the unit.
        screen.binding!!.deleteButton.text = if (volume != 0L) {
            screen.getString(
                R.string.appmanager_app_list_screen_delete_notempty,
                String.format(Locale.ENGLISH, "%.1f ${appsSize.unit}", appsSize.value)
            )
        } else {
            screen.getString(R.string.appmanager_app_list_screen_delete_empty)
        }
    }
}
