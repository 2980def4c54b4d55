/*
 * Sets the ignore flag on one package's app_info row through the DAO's shared update statement
 * inside a transaction, and returns Unit.
 */
package com.garterix.antivirus.sdk.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class UpdateIgnoreVirusCallable implements Callable {

    public final AppInfoDaoImpl dao;
    public final boolean ignoreVirus;
    public final String packageName;

    public UpdateIgnoreVirusCallable(AppInfoDaoImpl dao, boolean ignoreVirus, String packageName){
        this.dao = dao;
        this.ignoreVirus = ignoreVirus;
        this.packageName = packageName;
    }

    @Override
    public Object call() throws Exception {
        final SupportSQLiteStatement _stmt = dao.updateIgnoreStatement.acquire();
        int _argIndex = 1;
        // true is bound as 1 and false as 0, the values that reads turn back into booleans with a
        // nonzero test.
        final int _tmp = ignoreVirus ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        // Index 2 is the WHERE package_name placeholder.
        _argIndex = 2;
        if (packageName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, packageName);
        }
        dao.database.beginTransaction();
        try {
            // An unknown package updates no rows and the transaction still commits.
            _stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            // Released after endTransaction so the shared statement is returned even when the
            // update throws.
            dao.updateIgnoreStatement.release(_stmt);
        }
    }

}
