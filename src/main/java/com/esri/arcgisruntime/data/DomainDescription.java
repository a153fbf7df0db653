package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreDomainDescription;
import com.esri.arcgisruntime.internal.util.f_2;
import com.esri.arcgisruntime.internal.util.j_2;

/** Defines all domain properties needed to set or get ArcGIS domains. */
public class DomainDescription {

  private final CoreDomainDescription mCoreDomainDescription;

  public DomainDescription(CoreDomainDescription coreDomainDescription) {
    mCoreDomainDescription = coreDomainDescription;
  }

  public static DomainDescription createFromInternal(CoreDomainDescription coreDomainDescription) {
    // A null core object gives null rather than an empty description.
    return coreDomainDescription == null ? null : new DomainDescription(coreDomainDescription);
  }

  /**
   * Sets the domain Field Type.
   *
   * @param fieldType the field type
   */
  public void setFieldType(final Field.Type fieldType) {
    // The null check runs before the core object is touched, so a null type never reaches it.
    f_2.b(fieldType, "fieldType");

    mCoreDomainDescription.a(j_2.a(fieldType));
  }

  /**
   * Gets the domain Field Type.
   *
   * @return the field type
   */
  public Field.Type getFieldType() {
    // Reads straight from the core object on every call, so changes made through getInternal show
    // up here.
    return j_2.a(mCoreDomainDescription.b());
  }

  /**
   * Returns the internal domain description object.
   *
   * @return the core domain description
   */
  public CoreDomainDescription getInternal() {
    return mCoreDomainDescription;
  }

  /**
   * Returns the name of domain.
   *
   * @return the name
   */
  public String getName() {
    return mCoreDomainDescription.d();
  }

  /**
   * Sets the name of the domain.
   *
   * @param name the new name
   */
  public void setName(final String name) {
    // Null names are rejected here; an empty string is not checked and is passed through as given.
    f_2.b(name, "name");

    mCoreDomainDescription.a(name);
  }
}
