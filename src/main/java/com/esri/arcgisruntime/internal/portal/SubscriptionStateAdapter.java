/*
 * Maps a JSON value to a SubscriptionInfo.State by matching a code taken from the value's string
 * form against each state's toString. It returns UNKNOWN when nothing matches or the string has at
 * most two characters.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.portal.SubscriptionInfo;

import java.lang.reflect.Type;

public final class SubscriptionStateAdapter implements s5.n_2<SubscriptionInfo.State> {

  @Override
  public SubscriptionInfo.State deserialize(s5.o_2 json, Type typeOfT, s5.m_2 context) {

    String serverCode = json.toString();
    if (serverCode.length() > 2) {
      String stateCode = B2.u_2.d(1, 1, serverCode);
      for (SubscriptionInfo.State state : SubscriptionInfo.State.values()) {
        if (state.toString().equals(stateCode)) {
          return state;
        }
      }
    }
    // otherwise
    return SubscriptionInfo.State.UNKNOWN;
  }
}
