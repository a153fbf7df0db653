package app.complaint;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import androidx.collection.ArrayMap;

/**
 * Callback that hands its argument to the attachment loader and returns Unit.
 */
public final class DeleteComplaintAction implements Function1 {
    public final ComplaintDao_Impl dao;

    public DeleteComplaintAction(ComplaintDao_Impl dao) {
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object p) {
        // The cast throws ClassCastException if the caller passes any other type.
        ArrayMap P = (ArrayMap) p;
        dao.loadAttachments(P);
        return Unit.INSTANCE;
    }
}
