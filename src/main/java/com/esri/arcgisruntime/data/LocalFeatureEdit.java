package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreLocalFeatureEdit;
import com.esri.arcgisruntime.internal.util.e_2;
import com.esri.arcgisruntime.internal.util.j_2;

import java.util.Calendar;

/**
 * Container for an edit made to a feature.
 */
public final class LocalFeatureEdit {

  /**
   * All getters read through this core object; the two fields below only cache converted values.
   */
  private final CoreLocalFeatureEdit mCoreLocalFeatureEdit;

  private Calendar mEditDateTime;
  private Feature mFeature;

  private LocalFeatureEdit(CoreLocalFeatureEdit coreLocalFeatureEdit) {
    mCoreLocalFeatureEdit = coreLocalFeatureEdit;
  }

  /**
   * Creates a new instance of LocalFeatureEdit from a core object. Null if the core
   * object is null.
   *
   * @param edit the core object
   * @return LocalFeatureEdit
   */
  public static LocalFeatureEdit createFromInternal(
      CoreLocalFeatureEdit edit) {
    return edit != null ? new LocalFeatureEdit(edit) : null;
  }

  /**
   * Returns the edit timestamp in the core as a calendar object.
   *
   * @return calendar object representing the edit's date and time
   */
  public Calendar getEditDateTime() {
    // The calendar is converted on the first call and then cached, so every later call returns the
    // same Calendar instance and changes made to it by a caller persist.
    if (mEditDateTime == null) {
      mEditDateTime = e_2.a(mCoreLocalFeatureEdit
          .b().d());
    }
    return mEditDateTime;
  }

  /**
   * Returns the edited Feature.
   *
   * @return the feature
   */
  public Feature getFeature() {
    // The feature wrapper is built once and reused, so repeated calls give the same Feature
    // object.
    if (mFeature == null) {
      mFeature = j_2
          .a(mCoreLocalFeatureEdit.c());
    }
    return mFeature;
  }

  /**
   * Returns the wrapped internal LocalFeatureEdit.
   *
   * @return the core object wrapped by this object
   */
  public CoreLocalFeatureEdit getInternal() {
    return mCoreLocalFeatureEdit;
  }

  /**
   * Returns the operation performed on the feature.
   *
   * @return the edit operation
   */
  public EditResult.EditOperation getOperation() {
    // Not cached, unlike the two getters above; converted on every call.
    return j_2.a(mCoreLocalFeatureEdit.e());
  }
}
