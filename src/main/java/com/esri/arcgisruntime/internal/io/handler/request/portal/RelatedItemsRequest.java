/*
 * Queries the items linked to one portal item by relationship type and direction. Each constructor
 * fills exactly one of mRelationship and mRelationships and leaves the other null, and execute
 * branches on which one is set. Both constructors install a parser whose PortalItem adapter is a
 * PortalItemDeserializer built with this request's portal.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import textutil.ArrowNodes;

import com.esri.arcgisruntime.internal.io.handler.RequestInput;
import com.esri.arcgisruntime.internal.portal.PortalItemDeserializer;
import com.esri.arcgisruntime.internal.portal.PortalUtils;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.portal.PortalItemRelationship;
import com.esri.arcgisruntime.portal.PortalItemRelationshipDirection;

import java.io.IOException;
import java.util.List;

import basicparams.BasicRequestParameter;
import httpparams.RequestParameter;
import jsonconfig.ParserBuilder;

/** Represents a request to query items relating to a specific item. */
public final class RelatedItemsRequest extends PortalRequest<RelatedItemsResponse> {
    private static final String RELATED_ITEMS_ENDPOINT = "%s/sharing/rest/content/items/%s/relatedItems";
    private final String mItemId;
    /**
     * Set only by the Iterable constructor; when null, the single value in mRelationship is sent
     * instead.
     */
    private final Iterable<PortalItemRelationship> mRelationships;
    private final PortalItemRelationship mRelationship;
    private final PortalItemRelationshipDirection mDirection;

    public RelatedItemsRequest(Portal portal, String itemId, PortalItemRelationship relationship,
        PortalItemRelationshipDirection direction) {
        super(portal, RelatedItemsResponse.class);
        mItemId = itemId;
        mRelationship = relationship;
        mDirection = direction;
        mRelationships = null;
        registerTypeAdapters();
    }

    public RelatedItemsRequest(Portal portal, String itemId, Iterable<PortalItemRelationship> relationshipTypes,
        PortalItemRelationshipDirection direction) {
        super(portal, RelatedItemsResponse.class);
        mItemId = itemId;
        mRelationship = null;
        mDirection = direction;
        mRelationships = relationshipTypes;
        registerTypeAdapters();
    }

    /**
     * Runs from each constructor after super(...). It adds the item adapter to the builder from
     * PortalUtils.defaultGsonBuilder() and passes the built parser to setParser.
     */
    private void registerTypeAdapters() {
        ParserBuilder gson = PortalUtils.defaultGsonBuilder();
        gson.registerAdapter(PortalItem.class, new PortalItemDeserializer(portal));

        setParser(gson.build());
    }

    @Override
    public String getUrl() {
        return ArrowNodes.concat(baseUrl,"/sharing/rest/content/items/", mItemId, "/relatedItems");
    }

    @Override
    public RequestInput execute() throws IOException {
        List<RequestParameter> parameters = createParameters();
        // A non-null list takes priority and goes through PortalUtils.relationshipTypesParameter.
        // Otherwise the single relationship's toString() becomes relationshipType, so the first
        // constructor needs a non-null relationship.
        if (mRelationships != null) {
            parameters.add(PortalUtils.relationshipTypesParameter(mRelationships));
        } else {
            parameters.add(new BasicRequestParameter("relationshipType", mRelationship.toString() ));
        }
        // Direction is sent in both cases and must be non-null, since toString() is called on it.
        parameters.add(new BasicRequestParameter("direction", mDirection.toString()));

        return createRequest(parameters, false);
    }
}
