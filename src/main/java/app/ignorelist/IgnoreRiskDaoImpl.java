/*
 * A Room DAO over the ignore_risk table, holding one package name per row. The constructor
 * prepares an insert adapter and a delete statement bound to the given database. getIgnoreRiskInfo
 * reads every stored package name as a coroutine query.
 */
package app.ignorelist;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class IgnoreRiskDaoImpl implements IgnoreRiskDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<IgnoreRiskEntity> insertionAdapter;

  public final SharedSQLiteStatement deleteStatement;

  public IgnoreRiskDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<IgnoreRiskEntity>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE makes inserting a package that is already listed overwrite its row instead of
        // failing on the duplicate.
        return "INSERT OR REPLACE INTO `ignore_risk` (`package_name`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IgnoreRiskEntity value) {
        // A null package name binds SQL NULL instead of throwing.
        if (value.packageName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.packageName);
        }
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ignore_risk WHERE package_name=?";
        return _query;
      }
    };
  }

  @Override
  public Object getIgnoreRiskInfo(kotlin.coroutines.Continuation<? super java.util.List<String>> continuation) {
    final androidx.room.RoomSQLiteQuery _statement =
        androidx.room.RoomSQLiteQuery.acquire("SELECT package_name FROM ignore_risk", 0);
    // The query runs outside a transaction (false); the statement goes to StringColumnQuery, and
    // the result is delivered through the continuation.
    return androidx.room.CoroutinesRoom.execute(database, false,
        new com.garterix.antivirus.sdk.dao.StringColumnQuery(this, _statement), continuation);
  }
}
