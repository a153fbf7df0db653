/*
 * Wraps a core contingent-values object and exposes its loading and field groups. Every Loadable
 * method delegates to an inner loadable helper built around the same core object. The helper
 * receives a callback that sends each core request through a() to b(). b() builds a protocol
 * object from the request and gives both to the shared request handler. Field groups are converted
 * from the core list on first access and then cached.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreContingentValuesDefinition;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.i0_2;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

import java.util.List;

/** Defines a set of contingencies. */
public class ContingentValuesDefinition implements Loadable {

  private final CoreContingentValuesDefinition mCoreContingentValuesDefinition;
  /**
   * One handler per instance; b() passes every forwarded request to it together with a freshly
   * built protocol object.
   */
  private final com.esri.arcgisruntime.internal.requestable.a_2 mRequestHandler =
      new com.esri.arcgisruntime.internal.requestable.a_2();
  private final com.esri.arcgisruntime.internal.loadable.c_2 mLoadableInner;

  /**
   * Stays null until getFieldGroups first runs; after that, the same list is returned each time.
   */
  private List<FieldGroup> mFieldGroups;

  public static ContingentValuesDefinition createFromInternal(
      final CoreContingentValuesDefinition coreContingentValuesDefinition) {
    // A null core object gives a null result rather than a wrapper, so callers must check before
    // use.
    return coreContingentValuesDefinition == null
        ? null
        : new ContingentValuesDefinition(coreContingentValuesDefinition);
  }

  /**
   * The loadable helper's callback lands here; the request is handed straight to b().
   */
  private void a(final CoreRequest coreRequest) {
    b(coreRequest);
  }

  private ContingentValuesDefinition(
      final CoreContingentValuesDefinition coreContingentValuesDefinition) {
    mCoreContingentValuesDefinition = coreContingentValuesDefinition;

    // requests raised by the core object are forwarded to this instance
    mLoadableInner =
        new com.esri.arcgisruntime.internal.loadable.c_2(
            this,
            coreContingentValuesDefinition,
            coreRequest -> a(coreRequest));
  }

  private void b(final CoreRequest coreRequest) {
    // The protocol takes only the request's q() value; its other two arguments are passed as null.
    com.esri.arcgisruntime.internal.io.c_2 protocol =
        new com.esri.arcgisruntime.internal.io.c_2(
            coreRequest.q(), null, null);
    mRequestHandler.a(coreRequest, protocol);
  }

  @Override
  public void addDoneLoadingListener(final Runnable listener) {
    mLoadableInner.addDoneLoadingListener(listener);
  }

  @Override
  public void addLoadStatusChangedListener(final LoadStatusChangedListener changeListener) {
    mLoadableInner.addLoadStatusChangedListener(changeListener);
  }

  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  /**
   * Returns the field groups of this definition.
   *
   * @return the field groups
   */
  public List<FieldGroup> getFieldGroups() {
    // Only the first call reads h() from the core object; later calls return the cached list
    // without reading it again.
    if (mFieldGroups == null) {
      mFieldGroups = i0_2.a(mCoreContingentValuesDefinition.h());
    }

    return mFieldGroups;
  }

  /**
   * Returns the wrapped internal ContingentValuesDefinition.
   *
   * @return the core ContingentValuesDefinition object
   */
  public CoreContingentValuesDefinition getInternal() {
    return mCoreContingentValuesDefinition;
  }

  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  @Override
  public void loadAsync() {
    mLoadableInner.loadAsync();
  }

  @Override
  public boolean removeDoneLoadingListener(final Runnable listener) {
    return mLoadableInner.removeDoneLoadingListener(listener);
  }

  @Override
  public boolean removeLoadStatusChangedListener(
      final LoadStatusChangedListener removeListener) {
    return mLoadableInner.removeLoadStatusChangedListener(removeListener);
  }

  @Override
  public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  /**
   * Lets code outside the class route a request into a given instance's private handling;
   * definition must not be null.
   */
  public static void a(ContingentValuesDefinition definition,
      CoreRequest coreRequest) {
    definition.a(coreRequest);
  }
}
