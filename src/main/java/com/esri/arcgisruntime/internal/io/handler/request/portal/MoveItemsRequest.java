/*
 * Moves several portal items of one user into a single destination folder in one call. The item
 * ids are joined with commas into the items parameter, and the destination goes in the folder
 * parameter, with null stored as "/". The URL depends only on the user name, not on where the
 * items are now.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import textutil.ArrowNodes;

import com.esri.arcgisruntime.internal.io.handler.RequestInput;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import basicparams.BasicRequestParameter;
import httpparams.RequestParameter;

/** Represents a portal batch move request. */
public final class MoveItemsRequest extends PortalRequest<MoveItemsResponse> {
    private static final String ITEM_MOVE_BATCH_ENDPOINT = "%s/sharing/rest/content/users/%s/moveItems";
    private final String mUsername;
    private final Iterable<PortalItem> mPortalItems;
    private final String mFolderId;

    /**
     * Constructor.
     *
     * @param portal      the portal
     * @param username    the username
     * @param portalItems collection of items to move
     * @param folderId    id of destination folder, root folder if it is null
     */
    public MoveItemsRequest(Portal portal, String username, Iterable<PortalItem> portalItems, String folderId) {
        super(portal, MoveItemsResponse.class);
        mUsername = username;
        mPortalItems = portalItems;
        if (folderId == null) {
            // A null destination sends folder=/ rather than leaving the parameter out.
            mFolderId = "/";
        } else {
            mFolderId = folderId;
        }
    }

    @Override
    public String getUrl() {
        return ArrowNodes.concat(baseUrl,"/sharing/rest/content/users/", mUsername, "/moveItems");
    }

    @Override
    public RequestInput execute() throws IOException {
        List<RequestParameter> parameters = createParameters();
        Iterator<PortalItem> iter = mPortalItems.iterator();
        // The first id seeds the builder so commas fall only between ids: items i1, i2, i3 give
        // "i1,i2,i3". An empty collection makes this first next() throw NoSuchElementException, so
        // at least one item is required.
        StringBuilder builder = new StringBuilder(iter.next().getItemId());
        while (iter.hasNext()) {
            builder.append(',');
            builder.append(iter.next().getItemId());
        }
        parameters.add(new BasicRequestParameter("items", builder.toString()));
        parameters.add(new BasicRequestParameter("folder", mFolderId));

        return createRequest(parameters, true);
    }
}
