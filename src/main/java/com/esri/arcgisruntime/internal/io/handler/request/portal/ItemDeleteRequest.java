/*
 * Deletes one portal item owned by the given user. getUrl chooses between two path shapes based on
 * the item's folder id. With no folder, the path is users/<user>/items/<id>/delete; otherwise the
 * folder id sits between the user name and items. execute sends the default parameters and passes
 * true to createRequest, as the move requests do, while the query requests pass false.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.RequestInput;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

import java.io.IOException;
import java.util.List;

import httpparams.RequestParameter;

/** Represents a request to delete an item from its folder or root folder. */
public final class ItemDeleteRequest extends PortalRequest<ItemActionResponse> {
    private static final String ITEM_DELETE_ROOT_ENDPOINT = "%s/sharing/rest/content/users/%s/items/%s/delete";
    private static final String ITEM_DELETE_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/%s/items/%s/delete";
    private final PortalItem mPortalItem;
    private final String mUsername;

    /**
     * Constructor.
     *
     * @param portal     the portal
     * @param username   the username
     * @param portalItem the item to delete
     */
    public ItemDeleteRequest(Portal portal, String username, PortalItem portalItem) {
        super(portal, ItemActionResponse.class);
        mUsername = username;
        // The item is kept by reference, so getUrl reads its folder id and item id when the URL is
        // built, not at construction.
        mPortalItem = portalItem;
    }

    @Override
    public String getUrl() {
        // Only null selects the root form. Example: user u1, item i9 and folder f2 give
        // <base>/sharing/rest/content/users/u1/f2/items/i9/delete, while a null folder drops the
        // f2 segment.
        if (mPortalItem.getFolderId() == null) {
            //root folder endpoint
            return baseUrl + "/sharing/rest/content/users/" + mUsername + "/items/" +
                mPortalItem.getItemId() + "/delete";
        } else {
            //specific folder endpoint
            StringBuilder builder = new StringBuilder();
            builder.append(baseUrl);
            builder.append("/sharing/rest/content/users/");
            builder.append(mUsername);
            builder.append("/");
            builder.append(mPortalItem.getFolderId());
            builder.append("/items/");
            builder.append(mPortalItem.getItemId());
            builder.append("/delete");

            return builder.toString();
        }
    }

    @Override
    public RequestInput execute() throws IOException {
        List<RequestParameter> parameters = createParameters();
        return createRequest(parameters, true);
    }
}
