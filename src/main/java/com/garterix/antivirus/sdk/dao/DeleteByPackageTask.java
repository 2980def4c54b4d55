/*
 * Deletes the ignore-list rows for one package name by running the DAO's shared prepared delete
 * statement inside a database transaction, and returns Kotlin's Unit as the result.
 */
package com.garterix.antivirus.sdk.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class DeleteByPackageTask implements Callable<Object> {
    public final String packageName;
    public final app.ignorelist.IgnoreRiskDaoImpl dao;

    public DeleteByPackageTask(app.ignorelist.IgnoreRiskDaoImpl ignoreRiskDaoImpl, String str) {
        this.dao = ignoreRiskDaoImpl;
        this.packageName = str;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        // The statement is borrowed from the DAO's deleteStatement and handed back in the finally
        // block, so it is released even when the delete throws.
        SupportSQLiteStatement acquire = this.dao.deleteStatement.acquire();
        String str = this.packageName;
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.deleteStatement.release(acquire);
        }
    }
}
