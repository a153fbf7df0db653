package com.esri.arcgisruntime.internal.io.handler.request.portal;

import textutil.ArrowNodes;

import com.esri.arcgisruntime.internal.io.handler.RequestInput;
import com.esri.arcgisruntime.internal.io.handler.request.MultipartBody;
import com.esri.arcgisruntime.internal.io.handler.request.RefererUtils;
import com.esri.arcgisruntime.internal.portal.PortalUtils;
import com.esri.arcgisruntime.internal.util.FileUtils;
import com.esri.arcgisruntime.internal.util.JsonUtils;
import com.esri.arcgisruntime.internal.util.TextChecks;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.portal.PortalItemContentParameters;

import java.io.IOException;
import java.util.List;

import basicparams.BasicRequestParameter;
import httpparams.RequestParameter;

/** Represents a request to add a portal item to a folder or the root. */
public final class AddItemRequest extends PortalRequest<AddItemResponse> {
    private static final String ITEM_ADD_ROOT_ENDPOINT = "%s/sharing/rest/content/users/%s/addItem";
    private static final String ITEM_ADD_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/%s/addItem";
    private final PortalItem mPortalItem;
    private final PortalItemContentParameters mContentParams;
    private final String mUsername;
    private final String mFolderId;
    private String mUploadedThumbnailFileName;

    /**
     * Constructor.
     *
     * @param portal      the portal
     * @param username    the username
     * @param folderId    folder id, null means the root folder
     * @param portalItem  the portal item to add
     * @param contentParams content parameters for the portal item to add
     */
    public AddItemRequest(Portal portal, String username, String folderId, PortalItem portalItem,
        PortalItemContentParameters contentParams) {
        // A null response class is passed because parseResponse reads AddItemResponse directly.
        super(portal, null);
        mPortalItem = portalItem;
        mContentParams = contentParams;
        mUsername = username;
        mFolderId = folderId;
    }

    /**
     * Returns the name of the uploaded thumbnail file for the portal item. This may be null if no thumbnail source was
     * set for the item.
     *
     * @return name of the uploaded thumbnail file, or null
     */
    public String getUploadedThumbnailFileName() {
        return mUploadedThumbnailFileName;
    }

    @Override
    public String getUrl() {
        // A null folder posts to the user's root addItem; any other value, even empty, is inserted
        // as its own path segment.
        if (mFolderId == null) {
            return ArrowNodes.concat(baseUrl,"/sharing/rest/content/users/", mUsername, "/addItem");
        } else {
            return baseUrl + "/sharing/rest/content/users/" + mUsername + "/" + mFolderId + "/addItem";
        }
    }

    @Override
    public RequestInput execute() throws IOException {
        List<RequestParameter> parameters = createParameters();
        parameters.add(new BasicRequestParameter("type", mPortalItem.getType().toString()));
        ItemRequestParams.addItemParameters(parameters, mPortalItem, false);
        if (TextChecks.isNotEmpty(mPortalItem.getSpatialReferenceName())) {
            parameters.add(new BasicRequestParameter("spatialReference", mPortalItem.getSpatialReferenceName()));
        }

        // The token travels either as a form field or as a bearer header, never both;
        // useAuthorizationHeader decides which.
        final String token = getToken();
        if (token != null && !useAuthorizationHeader()) {
            parameters.add(new BasicRequestParameter("token", token));
        }

        //the file data is in the request message body
        MultipartBody requestMessage = new MultipartBody(parameters);

        switch (mContentParams.getType()) {
            case URL:
                parameters.add(new BasicRequestParameter("url", mContentParams.getUrl()));
                break;
            case FILE:
                // The file content is read fully into memory before upload.
                requestMessage.addFile("file", null, mContentParams.getFileName(),
                    FileUtils.read(mContentParams.getFile()));
                break;
            case JSON:
                parameters.add(new BasicRequestParameter("text", mContentParams.getJsonText()));
                break;
            // Adding from a service URL throws UnsupportedOperationException.
            case SERVICE_URL:
                throw new UnsupportedOperationException("Not implemented");
        }

        // Stored so getUploadedThumbnailFileName can report it after execute; it stays null until
        // execute runs.
        mUploadedThumbnailFileName =
            PortalUtils.saveThumbnail(mPortalItem.getThumbnailData(), requestMessage, mPortalItem);

        final String url = getUrl();
        final RequestInput input = RequestInput.create(url, requestMessage);
        if (token != null && useAuthorizationHeader()) {
            input.addHeader("X-Esri-Authorization", "Bearer " + token);
        }

        // A referer header is added only for URLs that RefererUtils says need one.
        if (RefererUtils.requiresReferer(url)) {
            input.addHeader("referer", RefererUtils.getReferer(remoteResource.getCredential(), getRequestOptions()));
        }
        return input.withOptions(getRequestOptions());
    }

    @Override
    public AddItemResponse parseResponse() throws IOException {
        return JsonUtils.parse(readResponse(), AddItemResponse.class);
    }
}
