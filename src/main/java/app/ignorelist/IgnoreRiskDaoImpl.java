package app.ignorelist;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class IgnoreRiskDaoImpl implements IgnoreRiskDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<IgnoreRiskEntity> __insertionAdapterOfIgnoreRiskEntity;

  public final SharedSQLiteStatement __preparedStmtOfDelete;

  public IgnoreRiskDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIgnoreRiskEntity = new EntityInsertionAdapter<IgnoreRiskEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a conflicting insert replace the existing row instead of aborting.
        return "INSERT OR REPLACE INTO `ignore_risk` (`package_name`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IgnoreRiskEntity value) {
        // A null package name is bound as SQL NULL.
        if (value.packageName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.packageName);
        }
      }
    };
    // Shared statement reused across calls; its single placeholder takes the package name to
    // delete.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ignore_risk WHERE package_name=?";
        return _query;
      }
    };
  }


}
