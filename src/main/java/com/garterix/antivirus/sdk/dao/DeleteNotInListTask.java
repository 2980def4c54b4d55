/*
 * Deletes every ignore_risk row whose package name is not in the given list. It builds the SQL
 * with one placeholder per list entry, binds the names in order, and runs the delete inside a
 * transaction.
 */
package com.garterix.antivirus.sdk.dao;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

public class DeleteNotInListTask implements Callable<Object> {
    public final List packageNames;
    public final app.ignorelist.IgnoreRiskDaoImpl dao;

    public DeleteNotInListTask(app.ignorelist.IgnoreRiskDaoImpl ignoreRiskDaoImpl, List list) {
        this.dao = ignoreRiskDaoImpl;
        this.packageNames = list;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("DELETE FROM ignore_risk WHERE package_name NOT IN (");
        // One placeholder is written per entry, so a list of three names gives "NOT IN (?,?,?)";
        // this count must match the bind loop below.
        StringUtil.appendPlaceholders(newStringBuilder, this.packageNames.size());
        newStringBuilder.append(")");
        String sb = newStringBuilder.toString();
        SupportSQLiteStatement compileStatement = this.dao.database.compileStatement(sb);
        // Parameter indexes are 1-based, and a null entry is bound as SQL NULL at its position.
        int i = 1;
        for (String str : (List<String>) this.packageNames) {
            if (str == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindString(i, str);
            }
            i++;
        }
        this.dao.database.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
