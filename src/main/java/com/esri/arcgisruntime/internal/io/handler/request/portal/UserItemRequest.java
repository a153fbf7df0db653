/*
 * Fetches one item's details from its owner's content area, read as UserItemResponse. The user
 * name in the URL comes from the item's owner rather than from a separate argument. The folder
 * segment is added only when the item has a folder id.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.RequestInput;
import com.esri.arcgisruntime.internal.util.TextChecks;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

import java.io.IOException;
import java.util.List;

import httpparams.RequestParameter;

/** Represents a request to query details of a specific item for a login user. */
public final class UserItemRequest extends PortalRequest<UserItemResponse> {
    private static final String USER_ITEM_ROOT_ENDPOINT = "%s/sharing/rest/content/users/%s/items/%s";
    private static final String USER_ITEM_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/%s/items/%s";
    private final PortalItem mPortalItem;

    /**
     * Constructor.
     *
     * @param portal     the portal
     * @param portalItem the portal item
     */
    public UserItemRequest(Portal portal, PortalItem portalItem) {
        super(portal, UserItemResponse.class);
        // The item is read on each getUrl call, so its owner, folder id and item id must be set
        // before the request runs.
        mPortalItem = portalItem;
    }

    @Override
    public String getUrl() {
        String folderId = mPortalItem.getFolderId();
        // Folder ids that TextChecks.isEmpty accepts take the root form. Example: owner u1, item
        // i9 and folder f2 give <base>/sharing/rest/content/users/u1/f2/items/i9, and without a
        // folder the f2 segment is dropped.
        if (TextChecks.isEmpty(folderId)) {
            return baseUrl + "/sharing/rest/content/users/" + mPortalItem.getOwner() + "/items/" +
                mPortalItem.getItemId();
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(baseUrl);
            builder.append("/sharing/rest/content/users/");
            builder.append(mPortalItem.getOwner());
            builder.append("/");
            builder.append(folderId);
            builder.append("/items/");
            builder.append(mPortalItem.getItemId());

            return builder.toString();
        }
    }

    @Override
    public RequestInput execute() throws IOException {

        List<RequestParameter> parameters = createParameters();
        return createRequest(parameters, false);
    }
}
