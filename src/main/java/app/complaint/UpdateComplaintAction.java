package app.complaint;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import androidx.collection.ArrayMap;

/**
 * Callback that hands its argument to the field loader and returns Unit.
 */
public final class UpdateComplaintAction implements Function1 {
    public final ComplaintDao_Impl dao;

    public UpdateComplaintAction(ComplaintDao_Impl dao) {
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object p) {
        ArrayMap P = (ArrayMap) p;
        dao.loadFields(P);
        return Unit.INSTANCE;
    }
}
