/*
 * Deletes one package's app_info row inside a transaction using the DAO's shared delete statement,
 * and returns Unit to a coroutine caller.
 */
package com.garterix.antivirus.sdk.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class DeleteAppInfoCallable implements Callable{

    public final AppInfoDaoImpl dao;
    public final String packageName;

    public DeleteAppInfoCallable(AppInfoDaoImpl dao, String packageName){
        this.dao = dao;
        this.packageName = packageName;
    }

    @Override
    public Object call() throws Exception {
        // Borrowed from the shared statement and given back in the finally block after the
        // transaction ends, even on failure.
        final SupportSQLiteStatement _stmt = dao.deleteStatement.acquire();
        int _argIndex = 1;
        if (packageName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, packageName);
        }
        dao.database.beginTransaction();
        try {
            // A package with no row deletes nothing and the transaction still commits.
            _stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Without setTransactionSuccessful having run, ending the transaction rolls back the
            // delete.
            dao.database.endTransaction();
            dao.deleteStatement.release(_stmt);
        }
    }

}
