/*
 * Loads by reporting LOADING and issuing one request. Other objects can register done-loading
 * listeners, and each is told once, before the portal's own listener.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.internal.jni.CoreDoneLoadingCallbackListener;

import java.util.ArrayList;
import java.util.List;

public final class CorePortal extends AbstractLoadable {

  private final List<CoreDoneLoadingCallbackListener> mPortalChildDoneListeners = new ArrayList<>();

  public void addDoneLoadingListener(CoreDoneLoadingCallbackListener listener) {
    if (listener == null) {
      throw new NullPointerException("listener must not be null");
    }

    synchronized (mPortalChildDoneListeners) {
      mPortalChildDoneListeners.add(listener);
    }

  }

  @Override
  public void loadInternal(boolean isRetry) {
    // Reports the LOADING status that startLoad set, before the request goes out.
    notifyLoadStatusChanged();
    issueRequest();
  }

  @Override
  public void notifyDoneLoading() {
    // this notify first to all listeners registered to portal children
    List<CoreDoneLoadingCallbackListener> listeners = new ArrayList<>();
    // The list is copied and emptied under its lock, so each listener fires once per completion
    // and must be added again for the next load. Calling the listeners outside the lock lets a
    // listener add or remove listeners while the others are being told.
    synchronized (mPortalChildDoneListeners) {
      listeners.addAll(mPortalChildDoneListeners);
      mPortalChildDoneListeners.clear();
    }

    // notify listeners, but outside of the list lock
    for (CoreDoneLoadingCallbackListener listener : listeners) {
      listener.onDoneLoading(getLoadError());
    }

    // now notify listeners registered to the portal
    super.notifyDoneLoading();
  }

  public void removeDoneLoadingListener(CoreDoneLoadingCallbackListener listener) {
    if (listener == null) {
      throw new NullPointerException("listener must not be null");
    }

    synchronized (mPortalChildDoneListeners) {
      mPortalChildDoneListeners.remove(listener);
    }
  }
}
