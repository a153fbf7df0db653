package app.complaint;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import androidx.collection.ArrayMap;

/**
 * Callback that hands its argument to the contact loader and returns Unit.
 */
public final class InsertComplaintAction implements Function1 {
    public final ComplaintDao_Impl dao;

    public InsertComplaintAction(ComplaintDao_Impl dao) {
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object p) {
        ArrayMap P = (ArrayMap) p;
        dao.loadContacts(P);
        return Unit.INSTANCE;
    }
}
