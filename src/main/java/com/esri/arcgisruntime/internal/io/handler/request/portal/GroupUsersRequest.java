/*
 * Requests the users of one portal group, typed as PortalGroupUsers. getUrl passes the base URL,
 * the group path, the group id and the users suffix to ArrowNodes.concat, and execute adds nothing
 * beyond the parameters from createParameters.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import textutil.ArrowNodes;

import com.esri.arcgisruntime.internal.io.handler.RequestInput;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalGroupUsers;

import java.io.IOException;
import java.util.List;

import httpparams.RequestParameter;

/** Represents a request to query the users of a specific group. */
public final class GroupUsersRequest extends PortalRequest<PortalGroupUsers> {
    private static final String GROUP_USERS_ENDPOINT = "%s/sharing/rest/community/groups/%s/users";
    private final String mGroupId;

    public GroupUsersRequest(Portal portal, String groupId) {
        super(portal, PortalGroupUsers.class);
        // No check is made here, so a null group id reaches the URL pieces unchanged.
        mGroupId = groupId;
    }

    @Override
    public String getUrl() {
        return ArrowNodes.concat(baseUrl,"/sharing/rest/community/groups/", mGroupId, "/users");
    }

    @Override
    public RequestInput execute() throws IOException {
        List<RequestParameter> parameters = createParameters();
        return createRequest(parameters, false);
    }
}
