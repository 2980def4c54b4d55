/*
 * Writes a virus name and server version to one package's app_info row inside a transaction, using
 * the DAO's shared update statement, and returns Unit.
 */
package com.garterix.antivirus.sdk.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class UpdateVirusCallable implements Callable {

    public final AppInfoDaoImpl dao;
    public final String virusName;
    public final int serverVersion;
    public final String packageName;

    public UpdateVirusCallable(AppInfoDaoImpl dao, String virusName, int serverVersion, String packageName){
        this.dao = dao;
        this.virusName = virusName;
        this.serverVersion = serverVersion;
        this.packageName = packageName;
    }

    @Override
    public Object call() throws Exception {
        final SupportSQLiteStatement _stmt = dao.updateVirusStatement.acquire();
        int _argIndex = 1;
        // A null name binds NULL, which the NOT NULL virus_name column rejects, so the update
        // throws and the transaction rolls back.
        if (virusName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, virusName);
        }
        // Indices 1 to 3 follow the virus_name, server_version and package_name placeholders in
        // that order.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, serverVersion);
        _argIndex = 3;
        if (packageName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, packageName);
        }
        dao.database.beginTransaction();
        try {
            // Updates at most one row, since package_name is the primary key; when no row matches,
            // nothing changes.
            _stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            // Runs after endTransaction on success or failure, returning the statement for reuse.
            dao.updateVirusStatement.release(_stmt);
        }
    }

}
