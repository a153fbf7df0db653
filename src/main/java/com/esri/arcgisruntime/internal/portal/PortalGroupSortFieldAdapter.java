/*
 * Reads a PortalGroup.SortField from JSON by matching the element's trimmed string form against
 * each constant's toString.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.portal.PortalGroup.SortField;

import java.lang.reflect.Type;

import s5.m_2;
import s5.n_2;
import s5.o_2;
import strings.StringUtils;

public final class PortalGroupSortFieldAdapter implements n_2<SortField> {

  @Override
  public SortField deserialize(o_2 element, Type arg1, m_2 arg2) {
    SortField returnValue = SortField.UNKNOWN;
    String elementString = element.toString();
    // A string of two characters or fewer returns UNKNOWN without any matching. A longer one is
    // passed to trimEnds with 1 and 1, and an unmatched result also gives UNKNOWN.
    if (elementString.length() > 2) {

      elementString = StringUtils.trimEnds(1, 1, elementString);

      for (SortField value : SortField.values()) {
        if (value.toString().equals(elementString)) {
          return value;
        }
      }
    }
    return returnValue;
  }
}
