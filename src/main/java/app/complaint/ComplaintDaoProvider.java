/*
 * Exposes the complaint store to callers that need complaint persistence.
 */
package app.complaint;

public interface ComplaintDaoProvider {
    ComplaintStore getComplaintDao();
}
