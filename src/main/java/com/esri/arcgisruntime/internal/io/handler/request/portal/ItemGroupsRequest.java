/*
 * Queries the groups of one portal item, with replies typed as PortalItemGroups. getUrl passes the
 * base URL, the item path, the item id and the groups suffix to ArrowNodes.concat. execute sends
 * only the parameters from createParameters and passes false to createRequest.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import textutil.ArrowNodes;

import com.esri.arcgisruntime.internal.io.handler.RequestInput;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItemGroups;

import java.io.IOException;
import java.util.List;

import httpparams.RequestParameter;

/** Represents a request to query the groups of a specific Portal Item. */
public final class ItemGroupsRequest extends PortalRequest<PortalItemGroups> {
    private static final String ITEM_GROUPS_ENDPOINT = "%s/sharing/rest/content/items/%s/groups";
    private final String mItemId;

    public ItemGroupsRequest(Portal portal, String itemId) {
        super(portal, PortalItemGroups.class);
        mItemId = itemId;
    }

    @Override
    public String getUrl() {
        return ArrowNodes.concat(baseUrl, "/sharing/rest/content/items/", mItemId, "/groups");
    }

    @Override
    public RequestInput execute() throws IOException {
        List<RequestParameter> parameters = createParameters();
        return createRequest(parameters, false);
    }
}
