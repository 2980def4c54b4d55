package app.data

import androidx.room.RoomDatabase
import app.clean.DaoSupport
import app.clean.DaoSupport.Companion.marks
import app.clean.DaoSupport.Companion.str
import app.database.ImageStructEntity

class ImageStructDaoImpl(db: RoomDatabase) : ImageStructDao {
    private val s = DaoSupport(db)

    override suspend fun getAll(): List<ImageStructEntity> = s.list("SELECT * FROM image_struct_entity_table") {
        ImageStructEntity(it.str("img_path"), it.getDouble(it.getColumnIndexOrThrow("quality")), it.str("param_encode"))
    }

    override suspend fun insert(entities: List<ImageStructEntity>): List<Long> = entities.map {
        s.write("INSERT OR REPLACE INTO `image_struct_entity_table` (`img_path`,`quality`,`param_encode`) VALUES (?,?,?)",
            it.imgPath, it.quality, it.paramEncode)
    }

    override suspend fun deleteByPaths(paths: List<String>) {
        s.write("DELETE FROM image_struct_entity_table WHERE img_path in (${marks(paths.size)})", *paths.toTypedArray())
    }
}
