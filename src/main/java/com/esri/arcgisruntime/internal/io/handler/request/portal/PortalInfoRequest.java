/*
 * Fetches the self description of a portal from the fixed portals/self path, read as PortalInfo.
 * The first constructor works from a Portal and sets the credential type and test flag through
 * setters after the superclass is built. The second works from any RemoteResource, hands the
 * credential type straight to the superclass, and has no culture.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.RequestInput;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalInfo;

import java.io.IOException;
import java.util.List;

import basicparams.BasicRequestParameter;
import httpparams.RequestParameter;
import stringutil.PairConcat;

/** Represents a request to query info for a specific Portal. */
public final class PortalInfoRequest extends PortalRequest<PortalInfo> {
    private static final String INFO_ENDPOINT = "%s/sharing/rest/portals/self";
    private final String mCulture;

    public PortalInfoRequest(Portal portal, String culture, boolean testFlag, String credentialType) {
        super(portal, PortalInfo.class);
        mCulture = culture;
        setCredentialType(credentialType);
        setTestFlag(testFlag);
    }

    public PortalInfoRequest(RemoteResource portal, String credentialType) {
        super(portal, credentialType, false, PortalInfo.class, false);
        mCulture = null;
    }

    @Override
    public String getUrl() {
        return PairConcat.concat(baseUrl,"/sharing/rest/portals/self");
    }

    @Override
    public RequestInput execute() throws IOException {
        List<RequestParameter> parameters = createParameters();

        // The culture parameter is sent only when one was given; the RemoteResource constructor
        // always leaves it null.
        if (mCulture != null) {
            parameters.add(new BasicRequestParameter("culture", mCulture));
        }

        return createRequest(parameters, false);
    }
}
