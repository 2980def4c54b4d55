/*
 * Inserts or replaces one AntiAppInfo row through the DAO's insertion adapter inside a
 * transaction, and returns Unit.
 */
package com.garterix.antivirus.sdk.dao;

import entity.AntiAppInfo;
import kotlin.Unit;

import java.util.concurrent.Callable;

public class InsertAppInfoCallable implements Callable{

    public final AppInfoDaoImpl dao;
    public final AntiAppInfo appInfo;

    public InsertAppInfoCallable( AppInfoDaoImpl dao, AntiAppInfo appInfo){
        this.dao = dao;
        this.appInfo = appInfo;
    }

    @Override
    public Object call() throws Exception {
        dao.database.beginTransaction();
        try {
            // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // insert back.
            dao.insertionAdapter.insert(appInfo);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }

}
