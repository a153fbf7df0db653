/*
 * Fetches a portal user, read as PortalUser: either the self path when no user name is given, or
 * the users path for a named user. The constructor sets a parser built by
 * PortalUtils.userGsonBuilder around the PortalUser object it receives, and execute sends only the
 * default parameters.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import pathutil.PathBuilderFactory;

import com.esri.arcgisruntime.internal.io.handler.RequestInput;
import com.esri.arcgisruntime.internal.portal.PortalUtils;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalUser;

import java.io.IOException;
import java.util.List;

import httpparams.RequestParameter;
import jsonconfig.ParserBuilder;
import stringutil.PairConcat;

/** Represents a request to query the info of a user, include the login user. */
public final class UserRequest extends PortalRequest<PortalUser> {
    private static final String SELF_ENDPOINT = "%s/sharing/rest/community/self";
    private static final String USER_ENDPOINT = "%s/sharing/rest/community/users/%s";
    private final String mUsername;

    public UserRequest(Portal portal, String username, PortalUser user) {
        super(portal, PortalUser.class);
        mUsername = username;

        ParserBuilder gson = PortalUtils.userGsonBuilder(user);
        setParser(gson.build());
    }

    @Override
    public String getUrl() {
        // Example: a null name gives <base>/sharing/rest/community/self. The name u1 sends <base>,
        // /sharing/rest/community/users/ and u1 to PathBuilderFactory.concat.
        if (mUsername == null) {
            // "self" endpoint
            return PairConcat.concat(baseUrl,"/sharing/rest/community/self");
        } else {
            return PathBuilderFactory.concat(baseUrl,"/sharing/rest/community/users/", mUsername);
        }
    }

    @Override
    public RequestInput execute() throws IOException {
        List<RequestParameter> parameters = createParameters();
        return createRequest(parameters, false);
    }
}
