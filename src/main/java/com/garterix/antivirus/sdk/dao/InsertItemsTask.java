/*
 * Inserts the given list through the DAO's insertion adapter inside one transaction, so if the
 * insert throws, the transaction is not marked successful and the batch is not committed; returns
 * Kotlin's Unit.
 */
package com.garterix.antivirus.sdk.dao;

import java.util.List;
import java.util.concurrent.Callable;

public class InsertItemsTask implements Callable<Object> {
    public final List items;
    public final app.ignorelist.IgnoreRiskDaoImpl dao;

    public InsertItemsTask(app.ignorelist.IgnoreRiskDaoImpl ignoreRiskDaoImpl, List list) {
        this.dao = ignoreRiskDaoImpl;
        this.items = list;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertionAdapter.insert(this.items);
            this.dao.database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
