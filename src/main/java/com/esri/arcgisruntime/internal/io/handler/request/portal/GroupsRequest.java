/*
 * Searches portal groups with caller-supplied query entries. The constructor keeps the entries,
 * and execute hands them, along with the list from createParameters, to addSearchParameters before
 * createRequest builds the request. The URL is fixed and does not depend on the query.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.RequestInput;
import com.esri.arcgisruntime.portal.Portal;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import httpparams.RequestParameter;
import stringutil.PairConcat;

/** Represents a request to query a list of groups. */
public final class GroupsRequest extends PortalRequest<GroupsResponse> {
    private static final String GROUPS_ENDPOINT = "%s/sharing/rest/community/groups";
    private final List<Map.Entry<String, String>> mSearchParams;

    /**
     * Constructor.
     *
     * @param portal       the portal
     * @param searchParams query parameters for the request
     */
    public GroupsRequest(Portal portal, List<Map.Entry<String, String>> searchParams) {
        super(portal, GroupsResponse.class);
        // The list is stored as given, not copied, so any change made to it after construction is
        // what execute sees.
        mSearchParams = searchParams;
    }

    @Override
    public String getUrl() {
        return PairConcat.concat(baseUrl,"/sharing/rest/community/groups");
    }

    @Override
    public RequestInput execute() throws IOException {
        final List<RequestParameter> parameters = createParameters();
        addSearchParameters(mSearchParams, parameters);

        return createRequest(parameters, false);
    }
}
