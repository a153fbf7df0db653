/*
 * Fetches one portal item and hands back the reply as raw bytes. getUrl passes the base URL, the
 * items path and the item id to PathBuilderFactory.concat. parseResponse returns
 * readResponseBytes() instead of mapping to a class, so decoding is left to the caller.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import pathutil.PathBuilderFactory;

import com.esri.arcgisruntime.internal.io.handler.RequestInput;
import com.esri.arcgisruntime.portal.Portal;

import java.io.IOException;
import java.util.List;

import httpparams.RequestParameter;

/** Represents a request to query a specific item, returning the raw response bytes. */
public final class ItemRequest extends PortalRequest<byte[]> {
    private static final String ITEM_ENDPOINT = "%s/sharing/rest/content/items/%s";
    private final String mItemId;

    public ItemRequest(Portal portal, String itemId) {
        super(portal, byte[].class);
        mItemId = itemId;
    }

    @Override
    public String getUrl() {
        return PathBuilderFactory.concat(baseUrl, "/sharing/rest/content/items/", mItemId);
    }

    @Override
    public RequestInput execute() throws IOException {
        // Only the defaults from createParameters are sent.
        final List<RequestParameter> parameters = createParameters();
        return createRequest(parameters, false);
    }

    @Override
    public byte[] parseResponse() throws IOException {
        return readResponseBytes();
    }
}
