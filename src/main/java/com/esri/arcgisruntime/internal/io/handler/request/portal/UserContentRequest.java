/*
 * Lists the content of one user, either at the top level or inside one folder, read as
 * PortalUserContent. The constructor turns the folder id into a path suffix that getUrl appends
 * after the user name. It also installs a parser whose PortalItem adapter is a
 * PortalItemDeserializer built with this request's portal.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import textutil.ArrowNodes;

import com.esri.arcgisruntime.internal.io.handler.RequestInput;
import com.esri.arcgisruntime.internal.portal.PortalItemDeserializer;
import com.esri.arcgisruntime.internal.portal.PortalUtils;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.portal.PortalUserContent;

import java.io.IOException;
import java.util.List;

import httpparams.RequestParameter;
import jsonconfig.ParserBuilder;

/** Represents a request to query the items, folders and other content of the login user. */
public final class UserContentRequest extends PortalRequest<PortalUserContent> {
    private static final String USER_CONTENT_ENDPOINT = "%s/sharing/rest/content/users/%s%s";
    private final String mUsername;
    private final String mFolderId;

    /**
     * Constructor.
     *
     * @param portal the portal
     * @param username the logged in username
     * @param folderId the folder id, null if root folder
     */
    public UserContentRequest(Portal portal, String username, String folderId) {
        super(portal, PortalUserContent.class);
        mUsername = username;

        // The suffix carries its own slash: null gives "", so the URL ends at .../users/u1, while
        // "f2" gives "/f2", so the URL ends at .../users/u1/f2.
        if (folderId == null) {
            mFolderId = "";
        } else {
            mFolderId = "/" + folderId;
        }

        registerTypeAdapters();
    }

    /**
     * Called from the constructor after super(...). The builder from
     * PortalUtils.defaultGsonBuilder() gets the item adapter, and the built parser goes to
     * setParser.
     */
    private void registerTypeAdapters() {
        ParserBuilder gson = PortalUtils.defaultGsonBuilder();
        gson.registerAdapter(PortalItem.class, new PortalItemDeserializer(portal));

        setParser(gson.build());
    }

    @Override
    public String getUrl() {
        return ArrowNodes.concat(baseUrl,"/sharing/rest/content/users/", mUsername, mFolderId);
    }

    @Override
    public RequestInput execute() throws IOException {
        List<RequestParameter> parameters = createParameters();
        return createRequest(parameters, false);
    }
}
