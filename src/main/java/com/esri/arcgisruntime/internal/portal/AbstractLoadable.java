/*
 * Runs a load lifecycle for subclasses. load and retry move the status from NOTLOADED to LOADING
 * under mLock, then call the subclass's loadInternal outside the lock. The subclass ends the load
 * with finishLoad, or calls issueRequest to hand a LoadRequest to the request-required listener.
 * finishLoad and cancelLoad set the final status and error, then call the status-changed and
 * done-loading listeners. Those listeners are called with no null check, so they must be set
 * before load, retry or cancel runs.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.internal.jni.CoreDoneLoadingCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreError;
import com.esri.arcgisruntime.internal.jni.CoreErrorCode;
import com.esri.arcgisruntime.internal.jni.CoreErrorDomain;
import com.esri.arcgisruntime.internal.jni.CoreLoadStatus;
import com.esri.arcgisruntime.internal.jni.CoreLoadStatusChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreLoadable;
import com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener;

public abstract class AbstractLoadable implements CoreLoadable {

  private volatile CoreLoadStatus mCoreLoadStatus = CoreLoadStatus.NOTLOADED;
  private volatile com.esri.arcgisruntime.internal.util.JavaCoreError mCoreError = null;
  private final Object mLock = new Object();
  private volatile Throwable mLoadUserDefinedFailure;
  private CoreDoneLoadingCallbackListener mCoreDoneLoadingCallbackListener;
  private CoreLoadStatusChangedCallbackListener mCoreLoadStatusChangedCallbackListener;
  private CoreRequestRequiredCallbackListener mCoreRequestRequiredCallbackListener;
  /**
   * Holds the last request made by issueRequest so that cancelLoad can cancel it; nothing in this
   * class clears it.
   */
  private volatile LoadRequest mPendingRequest;

  /**
   * The status is tested and changed under mLock, so two concurrent callers cannot both start a
   * load, and the callbacks run only after the lock is released. A call while LOADING does
   * nothing, because the running load will notify when it ends. A call after LOADED or
   * FAILEDTOLOAD reports done at once with the stored error.
   */
  private void startLoad(boolean isRetry) {
    boolean doLoad = false;
    boolean cancellableOrFinished = false;
    synchronized (mLock) {
      switch (mCoreLoadStatus) {
        case NOTLOADED:
          doLoad = true;
          mCoreLoadStatus = CoreLoadStatus.LOADING;
          break;
        case LOADING:
          // no-op if loading
          break;
        default:
          // other state, already finished
          cancellableOrFinished = true;
      }
    }

    if (doLoad) {
      loadInternal(isRetry);
    } else if (cancellableOrFinished) {
      notifyDoneLoading();
    }

  }

  /**
   * A null throwable means success, giving LOADED and no error. Any other throwable gives
   * FAILEDTOLOAD, with the throwable wrapped as the error. Both listeners are called after the
   * lock is released.
   */
  public void finishLoad(Throwable throwable) {
    synchronized (mLock) {
      mLoadUserDefinedFailure = throwable;
      if (mLoadUserDefinedFailure != null) {
        mCoreError = new com.esri.arcgisruntime.internal.util.JavaCoreError(throwable);
        mCoreLoadStatus = CoreLoadStatus.FAILEDTOLOAD;
      } else {
        mCoreError = null;
        mCoreLoadStatus = CoreLoadStatus.LOADED;
      }
    }
    // notify callbacks
    notifyLoadStatusChanged();
    notifyDoneLoading();
  }

  public abstract void loadInternal(boolean isRetry);

  /**
   * The request is stored before the listener sees it, so a cancelLoad that arrives while the
   * request runs can still reach it.
   */
  public final void issueRequest() {
    mPendingRequest = new LoadRequest();
    mCoreRequestRequiredCallbackListener.onRequestRequired(mPendingRequest);
  }

  public void notifyDoneLoading() {
    mCoreDoneLoadingCallbackListener.onDoneLoading(mCoreError);
  }

  public final void notifyLoadStatusChanged() {
    mCoreLoadStatusChangedCallbackListener.onLoadStatusChanged(mCoreLoadStatus);
  }

  @Override
  public void cancelLoad() {
    boolean cancelledLoad = false;
    synchronized (mLock) {
      // Only a LOADING object can be cancelled; in any other state the call changes nothing and
      // notifies no one.
      if (mCoreLoadStatus == CoreLoadStatus.LOADING) {
        // if loading, set to failed
        mCoreLoadStatus = CoreLoadStatus.FAILEDTOLOAD;
        mCoreError = new com.esri.arcgisruntime.internal.util.JavaCoreError(
            CoreErrorCode.COMMONUSERCANCELED.getValue(), CoreErrorDomain.ARCGISRUNTIME);
        cancelledLoad = true;
      }
    }

    if (cancelledLoad) {
      // The volatile field is read once, so the null check and the cancel call use the same
      // request.
      LoadRequest pendingRequest = mPendingRequest;
      if (pendingRequest != null) {
        pendingRequest.onCancelRequest();
      }
      notifyLoadStatusChanged();
      notifyDoneLoading();
    }

  }

  /**
   * Sets LOADED directly, with no lock and no listener calls.
   */
  public void markLoaded() {
    mCoreLoadStatus = CoreLoadStatus.LOADED;
  }

  @Override
  public void setCoreDoneLoadingCallbackListener(CoreDoneLoadingCallbackListener listener) {
    mCoreDoneLoadingCallbackListener = listener;
  }

  @Override
  public CoreError getLoadError() {
    return mCoreError;
  }

  @Override
  public CoreLoadStatus getLoadStatus() {
    return mCoreLoadStatus;
  }

  @Override
  public void setCoreLoadStatusChangedCallbackListener(CoreLoadStatusChangedCallbackListener listener) {
    mCoreLoadStatusChangedCallbackListener = listener;
  }

  @Override
  public void load() {
    startLoad(false);
  }

  @Override
  public void retry() {
    // Only a failed load is reset to NOTLOADED. From LOADED, retry just reports done again, and
    // from LOADING it does nothing.
    synchronized (mLock) {
      if (mCoreLoadStatus == CoreLoadStatus.FAILEDTOLOAD) {
        mCoreLoadStatus = CoreLoadStatus.NOTLOADED;
        mCoreError = null;
        mLoadUserDefinedFailure = null;
      }
    }
    startLoad(true);
  }

  @Override
  public void setCoreRequestRequiredCallbackListener(CoreRequestRequiredCallbackListener listener) {
    mCoreRequestRequiredCallbackListener = listener;
  }
}
