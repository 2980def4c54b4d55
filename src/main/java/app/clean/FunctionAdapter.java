package app.clean;

import app.database.IgnoreFileCleanEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The block IgnoreFileDaoImpl runs inside a Room transaction: the interface's own
 * insertIgnoreFileClean body (duplicate check, then insert).
 */
final class FunctionAdapter implements Function1<Continuation<? super Unit>, Object> {
    private final IgnoreFileCleanDao dao;
    private final IgnoreFileCleanEntity entity;

    FunctionAdapter(IgnoreFileCleanDao dao, IgnoreFileCleanEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object invoke(Continuation<? super Unit> continuation) {
        return IgnoreFileCleanDao.DefaultImpls.insertIgnoreFileClean(dao, entity, continuation);
    }
}
