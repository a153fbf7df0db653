package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.internal.jni.CoreDoneLoadingCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreError;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Loads only after its parent portal has loaded, then issues its own request. A parent failure
 * becomes this child's failure.
 */
public final class ChildCorePortal extends AbstractLoadable {

  private final AtomicBoolean mIsParentCorePortalLoadPending = new AtomicBoolean(false);
  private CorePortal mParentCorePortal;

  private final CoreDoneLoadingCallbackListener mParentPortalDoneLoadingListener = new CoreDoneLoadingCallbackListener() {
    @Override public void onDoneLoading(CoreError error) {
      // getAndSet makes the parent result act at most once, and only while still pending. After a
      // cancel the flag is false, so a late callback is ignored.
      boolean isParentLoadPending = mIsParentCorePortalLoadPending.getAndSet(false);
      if (isParentLoadPending) {
        // done loading on the parent and the child hasn't been cancelled, so move ahead with the
        // request to get information relevant to the child
        if (error == null) {
          requestFromParentLoad();
        } else {
          finishLoad((Throwable) error.toException());
        }
      }
    }
  };

  public void setParentCorePortal(CorePortal parentCorePortal) {
    this.mParentCorePortal = parentCorePortal;
  }

  @Override public void loadInternal(boolean isRetry) {

    // Wait for the parent to notify the child as to whether or not we should continue surfacing
    // out the relevant child information.
    notifyLoadStatusChanged();

    // The flag is set before the listener is registered, and both before the parent load is
    // started, so a parent that finishes at once, or has already finished, still reaches it.
    mIsParentCorePortalLoadPending.set(true);
    mParentCorePortal.addDoneLoadingListener(mParentPortalDoneLoadingListener);

    if (isRetry) {
      // if we are retrying, then force a re-load of the parent portal
      mParentCorePortal.retry();
    } else {
      mParentCorePortal.load();
    }
  }

  private void requestFromParentLoad() {
    issueRequest();
  }

  @Override
  public void cancelLoad() {
    // if we cancel the load then see if we have to do anything with our parent
    boolean shouldCancelParent = mIsParentCorePortalLoadPending.getAndSet(false);
    if (shouldCancelParent) {
      // if it is the case we have to do something with the parent stop listening for its done loading
      mParentCorePortal.removeDoneLoadingListener(mParentPortalDoneLoadingListener);
      // and cancel the load of it too
      mParentCorePortal.cancelLoad();
    }
    // perform normal cancel load flow
    super.cancelLoad();
  }

  @Override public void load() {
    if (mParentCorePortal == null) {
      throw new IllegalStateException("Portal must be set");
    }
    super.load();
  }

  @Override public void retry() {
    if (mParentCorePortal == null) {
      throw new IllegalStateException("Portal must be set");
    }
    super.retry();
  }
}
