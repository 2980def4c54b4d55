/*
 * Deletes every app_info row whose package name is absent from a given list, building the NOT IN
 * clause to match the list's length, inside a transaction.
 */
package com.garterix.antivirus.sdk.dao;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public class DeleteNotInCallable implements Callable{

    public final AppInfoDaoImpl dao;
    public final List<String> whiteList;

    public DeleteNotInCallable(AppInfoDaoImpl dao, List<String> whiteList){
        this.dao = dao;
        this.whiteList = whiteList;
    }

    @Override
    public Object call() throws Exception {
        final StringBuilder _builder = StringUtil.newStringBuilder();
        _builder.append("DELETE FROM app_info WHERE package_name NOT IN (");
        final int _inputSize = whiteList.size();
        // Adds one placeholder per list entry, so three names give NOT IN (?,?,?). An empty list
        // gives NOT IN (), which SQLite treats as true for every row, so all rows are deleted.
        StringUtil.appendPlaceholders(_builder, _inputSize);
        _builder.append(")");
        final String _sql = _builder.toString();
        // Compiled fresh on each call because the placeholder count changes with the list.
        final SupportSQLiteStatement _stmt = dao.database.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : whiteList) {
            // A null entry binds NULL, and NOT IN against a list holding NULL is never true, so in
            // that case no row is deleted.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        dao.database.beginTransaction();
        try {
            // If the delete throws, the success mark is skipped and endTransaction rolls back.
            _stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }

}
