/*
 * Converts PortalGroup to and from JSON. serialize follows the same path as the helper-services
 * adapter: mGson output, then PortalUtils.copyUnsupportedJson. deserialize reads each known
 * top-level key into a local and collects the rest. It splits the rest using the names isFav and
 * userMembership, then writes every value through populateProperties. The target is the
 * PortalGroup given to the constructor, or a new one when that is null.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.internal.util.GsonUtils;
import com.esri.arcgisruntime.portal.PortalGroup;
import com.esri.arcgisruntime.portal.PortalGroup.Access;
import com.esri.arcgisruntime.portal.PortalGroup.SortField;
import com.esri.arcgisruntime.portal.PortalGroup.SortOrder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import s5.i_2;
import s5.j_2;
import s5.m_2;
import s5.n_2;
import s5.o_2;
import s5.r_2;
import s5.t_2;
import s5.u_2;

public final class PortalGroupAdapter implements u_2<PortalGroup>, n_2<PortalGroup> {

	  /**
	   * These names are given to splitProperties. Both keys reach the leftovers, because no branch
	   * below matches them.
	   */
	  private static final String[] UNSUPPORTED_PROPERTY_NAMES = {"isFav", "userMembership"};

	  private final i_2 mGson;
	  /**
	   * When this is non-null, every deserialize call writes into and returns this same instance,
	   * so successive calls overwrite one object.
	   */
	  private final PortalGroup mPortalGroup;
	  
	  public PortalGroupAdapter(PortalGroup portalGroup) {   
		j_2 gsonBuilder = new j_2();
		gsonBuilder.c = new GsonUtils.NamingStrategy();
		mGson = gsonBuilder.a();
		mPortalGroup = portalGroup;
	  }

	  @Override
	  public o_2 serialize(PortalGroup src, Type typeOfSrc, t_2 context) {

	    o_2 jsonStr = mGson.j(src);

	    PortalUtils.copyUnsupportedJson(src, (r_2) jsonStr);

	    return jsonStr;
	  }

	  @Override
	  public PortalGroup deserialize(o_2 jsonStr, Type arg1, m_2 context) {

	    List<String> nsTags = new ArrayList<>();
	    String nsId = null;
	    String nsTitle = null;
	    String nsOwner = null;
	    String nsDescription = null;
	    String nsPhone = null;
	    String nsSnippet = null;
	    String nsThumbnail = null;
	    SortField nsSortField = null;
	    SortOrder nsSortOrder = null;
	    // Long.MIN_VALUE stands for an absent created or modified key. The two flags default to
	    // false and the tags to an empty list when their keys are missing.
	    long nsCreated = Long.MIN_VALUE;
	    long nsModified = Long.MIN_VALUE;
	    Access nsAccess = null;
	    boolean nsIsInvitationOnly = false;
	    boolean nsIsViewOnly = false;

	    Set<Map.Entry<String, o_2>> entries = jsonStr.k().a.entrySet();
	    Hashtable<String, o_2> jsonProperties = new Hashtable<>(entries.size());

	    for (Map.Entry<String, o_2> entry : entries) {
	      if (entry.getKey().equals("id")) {
	        nsId = PortalUtils.getStringValue(entry);
	      } else if (entry.getKey().equals("title")) {
	        nsTitle = PortalUtils.getStringValue(entry);
	      } else if (entry.getKey().equals("isInvitationOnly")) {
	        nsIsInvitationOnly = entry.getValue().b();
	      } else if (entry.getKey().equals("owner")) {
	        nsOwner = PortalUtils.getStringValue(entry);
	      } else if (entry.getKey().equals("description")) {
	        nsDescription = PortalUtils.getStringValue(entry);
	      } else if (entry.getKey().equals("snippet")) {
	        nsSnippet = PortalUtils.getStringValue(entry);
	      } else if (entry.getKey().equals("tags")) {
	        o_2 jsonElement = entry.getValue();
	         // Decoded through the context as a raw List and assigned to the List<String> with no
	         // element check, so the items are whatever types the context produced.
	         nsTags = (List) ((v5.p_2.a_2) context).a(jsonElement, List.class);
	      } else if (entry.getKey().equals("phone")) {
	        nsPhone = PortalUtils.getStringValue(entry);
	      } else if (entry.getKey().equals("thumbnail")) {
	        nsThumbnail = PortalUtils.getStringValue(entry);
	      } else if (entry.getKey().equals("created")) {
	        // Read as a long with u(); the MIN_VALUE default is replaced only when this key is
	        // present.
	        nsCreated = entry.getValue().u();
	      } else if (entry.getKey().equals("modified")) {
	        nsModified = entry.getValue().u();
	      } else if (entry.getKey().equals("access")) {
	        o_2 jsonElement = entry.getValue();
	        // Decoded through the context with the Access class as the target; sortField and
	        // sortOrder below work the same way.
	        nsAccess = (Access) ((v5.p_2.a_2) context).a(jsonElement, PortalGroup.Access.class);
	      } else if (entry.getKey().equals("sortField")) {
	        o_2 jsonElement = entry.getValue();
	        nsSortField = (SortField) ((v5.p_2.a_2) context).a(jsonElement, PortalGroup.SortField.class);
	      } else if (entry.getKey().equals("sortOrder")) {
	        o_2 jsonElement = entry.getValue();
	        nsSortOrder = (SortOrder) ((v5.p_2.a_2) context).a(jsonElement, PortalGroup.SortOrder.class);
	      } else if (entry.getKey().equals("isViewOnly")) {
          nsIsViewOnly = entry.getValue().b();
        } else {
	        // Matching is exact, so a key that differs only in case lands here.
	        jsonProperties.put(entry.getKey(), entry.getValue());
	      }
	    }

	    // add the uncompleted properties
	    HashMap<String, Object> properties = new HashMap<>(jsonProperties.size());
	    HashMap<String, Object> unsupportedProperties = new HashMap<>(jsonProperties.size());
	    PortalUtils.splitProperties(UNSUPPORTED_PROPERTY_NAMES, jsonProperties, properties, unsupportedProperties);

	    
	    // "base" Group Info with details added later
	    PortalGroup serviceInfo = mPortalGroup;
	    
	    // No group was supplied, so a new PortalGroup receives the values.
	    if (serviceInfo == null) {
	      serviceInfo = new PortalGroup();
	    }

	    // The argument order differs from the order the keys are checked above, so a new field
	    // must be placed to match populateProperties.
	    serviceInfo.populateProperties(nsId, nsTitle, nsOwner, nsDescription, nsPhone, nsSnippet, nsThumbnail,
	        nsSortField, nsSortOrder, nsTags, nsCreated, nsModified, nsAccess, nsIsInvitationOnly, nsIsViewOnly, properties,
	        unsupportedProperties);

	    return serviceInfo;
	  }

	}
