package app.servicerequest;

import app.complaint.ComplaintAddress;
import app.complaint.ComplaintContact;
import app.data.Complaint;
import app.profile.UserProfile;
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request;
import n8.Unit;
import r8.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Contract for building and sending a service request form. submitRequest and create take a
 * continuation as their last argument and return a plain Object, not a typed result.
 */
public interface FormRepository {
    UserProfile getDispatchers();
    Unit buildRequest(Complaint complaint, ComplaintAddress complaintAddress, List list, ArrayList arrayList, ComplaintContact complaintContact, boolean bl_);
    Object submitRequest(Request request, Map map, Continuation continuation);
    Object create(Request request, String string, t8.c_2 continuation);
    Unit buildHeaders(Complaint complaint, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, ComplaintContact complaintContact, boolean bl_);
}
