/*
 * Requests the comments on a single portal item. getUrl passes the base URL, the item path, the
 * item id and the comments suffix to ArrowNodes.concat, and execute sends only the parameters from
 * createParameters. CommentsResponse.class goes to the superclass as the response type.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import textutil.ArrowNodes;

import com.esri.arcgisruntime.internal.io.handler.RequestInput;
import com.esri.arcgisruntime.portal.Portal;

import java.io.IOException;
import java.util.List;

import httpparams.RequestParameter;

/** Represents a request to query the comments of a specific item. */
public final class CommentsRequest extends PortalRequest<CommentsResponse> {
    private static final String COMMENTS_ENDPOINT = "%s/sharing/rest/content/items/%s/comments";
    private final String mItemId;

    /**
     * The item id is stored as given and goes into the URL path without any check.
     */
    public CommentsRequest(Portal portal, String itemId) {
        super(portal, CommentsResponse.class);
        mItemId = itemId;
    }

    @Override
    public String getUrl() {
        return ArrowNodes.concat(baseUrl, "/sharing/rest/content/items/", mItemId, "/comments");
    }

    @Override
    public RequestInput execute() throws IOException {
        List<RequestParameter> parameters = createParameters();
        return createRequest(parameters, false);
    }
}
