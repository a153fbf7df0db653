/*
 * Fetches the raw data of one portal item as a stream instead of a parsed object. The superclass
 * gets no response class, and parseResponse returns openResponseStream(null) directly, so no JSON
 * mapping happens in this request.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import textutil.ArrowNodes;

import com.esri.arcgisruntime.internal.io.handler.RequestInput;
import com.esri.arcgisruntime.portal.Portal;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import httpparams.RequestParameter;

/** Represents a request to query the raw data of a specific item. */
public final class ItemDataRequest extends PortalRequest<InputStream> {
    private static final String ITEM_DATA_ENDPOINT = "%s/sharing/rest/content/items/%s/data";
    private final String mItemId;

    public ItemDataRequest(Portal portal, String itemId) {
        super(portal, null);
        mItemId = itemId;
    }

    @Override
    public String getUrl() {
        return ArrowNodes.concat(baseUrl, "/sharing/rest/content/items/", mItemId, "/data");
    }

    @Override
    public RequestInput execute() throws IOException {
        // Starts from an empty list rather than from createParameters(), unlike the other portal
        // requests here, so nothing is added before createRequest.
        List<RequestParameter> parameters = new ArrayList<>();
        return createRequest(parameters, false);
    }

    @Override
    public InputStream parseResponse() throws IOException {
        return openResponseStream(null);
    }
}
