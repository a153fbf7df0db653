package app.complaint;

import A8.l_2;

import n8.F_2;

import r.a_2;

/**
 * Callback that hands its argument to the complaint save method and returns F_2.a.
 */
public final class SaveComplaintAction implements l_2 {
    public final ComplaintDao_Impl dao;

    public SaveComplaintAction(ComplaintDao_Impl dao) {
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object p) {
        a_2 P = (a_2) p;
        dao.saveComplaints(P);
        return F_2.a;
    }
}
