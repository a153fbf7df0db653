/*
 * Moves one portal item to another folder of the same user. The URL names where the item is now,
 * taken from the item's own folder id, while the destination travels separately as the folder
 * parameter. A null destination is stored as "/", which stands for the root folder in this
 * request.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.RequestInput;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

import java.io.IOException;
import java.util.List;

import basicparams.BasicRequestParameter;
import httpparams.RequestParameter;

public final class ItemMoveRequest extends PortalRequest<ItemActionResponse> {
    private static final String ITEM_MOVE_FROM_ROOT_ENDPOINT = "%s/sharing/rest/content/users/%s/items/%s/move";
    private static final String ITEM_MOVE_FROM_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/%s/items/%s/move";
    private final PortalItem mPortalItem;
    private final String mUsername;
    private final String mFolderId;

    /**
     * Constructor.
     *
     * @param portal     the portal
     * @param username   the username
     * @param portalItem item to move
     * @param folderId   destination folder id, null means the root folder
     */
    public ItemMoveRequest(Portal portal, String username, PortalItem portalItem, String folderId) {
        super(portal, ItemActionResponse.class);
        mUsername = username;
        mPortalItem = portalItem;
        // Mapping null to "/" keeps the folder parameter always present: a null destination sends
        // folder=/ and "f2" sends folder=f2.
        if (folderId == null) {
            mFolderId = "/";
        } else {
            mFolderId = folderId;
        }
    }

    @Override
    public String getUrl() {
        // The source path comes from mPortalItem, not mFolderId. An item i9 of user u1 that sits
        // in f1 and moves to f2 posts to .../users/u1/f1/items/i9/move with folder=f2.
        if (mPortalItem.getFolderId() == null) {
            return baseUrl + "/sharing/rest/content/users/" + mUsername + "/items/" +
                mPortalItem.getItemId() + "/move";
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(baseUrl);
            builder.append("/sharing/rest/content/users/");
            builder.append(mUsername);
            builder.append("/");
            builder.append(mPortalItem.getFolderId());
            builder.append("/items/");
            builder.append(mPortalItem.getItemId());
            builder.append("/move");

            return builder.toString();
        }
    }

    @Override
    public RequestInput execute() throws IOException {
        List<RequestParameter> parameters = createParameters();
        parameters.add(new BasicRequestParameter("folder", mFolderId));

        return createRequest(parameters, true);
    }
}
