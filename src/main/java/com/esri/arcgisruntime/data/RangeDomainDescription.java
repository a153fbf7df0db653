package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreRangeDomainDescription;
import com.esri.arcgisruntime.internal.util.f_2;
import com.esri.arcgisruntime.internal.util.i_2;
import com.esri.arcgisruntime.internal.util.j_2;

/** Defines all domain properties needed to set or get ArcGIS Range Domains. */
public final class RangeDomainDescription extends DomainDescription {

  private final CoreRangeDomainDescription mCoreRangeDomainDescription;

  /**
   * Caches for the range ends; null means not read yet, not an unbounded end.
   */
  private Object mMinValue;
  private Object mMaxValue;

  /**
   * Wrappers made here start with empty caches, so the range ends are read from the core object on
   * first access.
   */
  private RangeDomainDescription(CoreRangeDomainDescription coreRangeDomainDescription) {
    super(coreRangeDomainDescription);
    mCoreRangeDomainDescription = coreRangeDomainDescription;
  }

  /**
   * Gets the internal RangeDomainDescription object.
   *
   * @return the core RangeDomainDescription object.
   */
  @Override
  public CoreRangeDomainDescription getInternal() {
    return mCoreRangeDomainDescription;
  }

  /**
   * All four arguments must be non-null; the range ends are converted to core values before the
   * core description is built.
   */
  private static CoreRangeDomainDescription a(String name, Field.Type fieldType,
      Object minValue, Object maxValue) {
    f_2.b(name, "name");
    f_2.b(fieldType, "fieldType");
    f_2.b(minValue, "minValue");
    f_2.b(maxValue, "maxValue");

    return new CoreRangeDomainDescription(name, j_2.a(fieldType),
        i_2.a(minValue), i_2.a(maxValue));
  }

  /**
   * Constructs a domain description with the given name, field type and range.
   *
   * @param name the name of the domain
   * @param fieldType the data type for the domain
   * @param minValue the minimum allowable value
   * @param maxValue the maximum allowable value
   */
  public RangeDomainDescription(String name, Field.Type fieldType, Object minValue,
      Object maxValue) {
    this(a(name, fieldType, minValue, maxValue));

    // Keeps the caller's own objects, so the getters return them instead of values converted back
    // from the core.
    this.mMinValue = minValue;
    this.mMaxValue = maxValue;
  }

  /**
   * Creates a RangeDomainDescription from a CoreRangeDomainDescription.
   *
   * @param coreRangeDomainDescription core RangeDomainDescription
   * @return the range domain description
   */
  public static RangeDomainDescription createFromInternal(
      CoreRangeDomainDescription coreRangeDomainDescription) {
    return coreRangeDomainDescription == null
        ? null
        : new RangeDomainDescription(coreRangeDomainDescription);
  }

  /**
   * Returns the max value of the range domain.
   *
   * @return the max value
   */
  public Object getMaxValue() {
    // Read from the core object only while the cache is empty; a value set through the setter is
    // returned as given without reading back.
    if (mMaxValue == null) {
      mMaxValue = i_2
          .a(mCoreRangeDomainDescription.e());
    }
    return mMaxValue;
  }

  /**
   * Returns the minimum value of the range domain.
   *
   * @return the min value
   */
  public Object getMinValue() {
    if (mMinValue == null) {
      mMinValue = i_2
          .a(mCoreRangeDomainDescription.f());
    }
    return mMinValue;
  }

  /**
   * Sets the max value of the range domain.
   *
   * @param maxValue the new max value
   */
  public void setMaxValue(Object maxValue) {
    f_2.b(maxValue, "maxValue");
    // The cache is updated before the core value, so the getter returns the caller's object even
    // if the core stores it differently.
    mMaxValue = maxValue;

    mCoreRangeDomainDescription.a(i_2.a(maxValue));
  }

  /**
   * Sets the minimum value of the range domain.
   *
   * @param minValue the new min value
   */
  public void setMinValue(Object minValue) {
    f_2.b(minValue, "minValue");
    mMinValue = minValue;
    mCoreRangeDomainDescription.b(i_2.a(minValue));
  }
}
