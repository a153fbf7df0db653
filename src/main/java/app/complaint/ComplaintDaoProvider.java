package app.complaint;

import app.dao.ComplaintDataAccess;

public interface ComplaintDaoProvider {
    ComplaintDataAccess getComplaintDao();
}
