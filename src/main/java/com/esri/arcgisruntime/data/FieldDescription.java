package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreFieldDescription;
import com.esri.arcgisruntime.internal.util.f_2;
import com.esri.arcgisruntime.internal.util.j_2;

/** Models the description of a Field. */
public final class FieldDescription {

  private final CoreFieldDescription mCoreFieldDescription;

  private FieldDescription(final CoreFieldDescription coreFieldDescription) {
    mCoreFieldDescription = coreFieldDescription;
  }

  /**
   * Checks both arguments before the core object exists, so a bad argument fails in the public
   * constructor without creating one.
   */
  private static CoreFieldDescription a(String name, Field.Type fieldType) {
    f_2.b(name, "name");
    f_2.b(fieldType, "fieldType");

    return new CoreFieldDescription(name, j_2.a(fieldType));
  }

  /**
   * Constructs a field description with the given name and field data type.
   *
   * @param name the name of the field
   * @param fieldType the data type of the field
   */
  public FieldDescription(String name, Field.Type fieldType) {
    // The static helper runs first because the delegating constructor call must come before any
    // other statement.
    this(a(name, fieldType));
  }


  /**
   * Creates a FieldDescription from a CoreFieldDescription.
   *
   * @param coreFieldDescription the core field description
   * @return the field description
   */
  public static FieldDescription createFromInternal(
      CoreFieldDescription coreFieldDescription) {
    // A null core object gives null rather than a description with no fields.
    return coreFieldDescription == null ? null : new FieldDescription(coreFieldDescription);
  }

  /**
   * Gets the alias of the field.
   *
   * @return the alias
   */
  public String getAlias() {
    return mCoreFieldDescription.b();
  }

  /**
   * Gets the domain name of the field.
   *
   * @return the domain name
   */
  public String getDomainName() {
    return mCoreFieldDescription.c();
  }

  /**
   * Gets a value indicating whether the user can edit the field.
   *
   * @return true if field can be edited, false otherwise
   */
  public boolean getEditable() {
    return mCoreFieldDescription.d();
  }

  /**
   * Gets the data type of the field.
   *
   * @return the field's type
   */
  public Field.Type getFieldType() {
    return j_2.a(mCoreFieldDescription.e());
  }

  /**
   * Returns the internal CoreFieldDescription.
   *
   * @return the internal fieldDescription core object
   */
  public CoreFieldDescription getInternal() {
    return mCoreFieldDescription;
  }

  /**
   * Gets the length of the field.
   *
   * @return the length
   */
  public int getLength() {
    return mCoreFieldDescription.g();
  }

  /**
   * Gets the name of the field.
   *
   * @return the name
   */
  public String getName() {
    return mCoreFieldDescription.h();
  }

  /**
   * Gets a value indicating whether the field can be null.
   *
   * @return true if null values allowed, false otherwise
   */
  public boolean getNullable() {
    return mCoreFieldDescription.i();
  }

  /**
   * Sets the alias of the field.
   *
   * @param alias the new alias
   */
  public void setAlias(final String alias) {
    // Every string setter rejects null in the same way, so none of these properties can be cleared
    // by passing null.
    f_2.b(alias, "alias");

    mCoreFieldDescription.a(alias);
  }

  /**
   * Sets the name of the domain.
   *
   * @param domainName the new domain name
   */
  public void setDomainName(final String domainName) {
    f_2.b(domainName, "domainName");

    mCoreFieldDescription.b(domainName);
  }

  /**
   * Sets a value indicating whether the field is editable.
   *
   * @param editable true if field can be edited
   */
  public void setEditable(final boolean editable) {
    // Boolean and int setters go straight to the core object with no range or null check.
    mCoreFieldDescription.a(editable);
  }

  /**
   * Sets the field data type.
   *
   * @param fieldType the data type
   */
  public void setFieldType(final Field.Type fieldType) {
    f_2.b(fieldType, "fieldType");

    mCoreFieldDescription.a(j_2.a(fieldType));
  }

  /**
   * Sets the field length.
   *
   * @param mLength the new length
   */
  public void setLength(final int mLength) {
    // No check on the value here, so zero or negative lengths are passed on as given.
    mCoreFieldDescription.a(mLength);
  }

  /**
   * Sets the field name.
   *
   * @param name the new name
   */
  public void setName(final String name) {
    f_2.b(name, "name");

    mCoreFieldDescription.c(name);
  }

  /**
   * Sets if the field can be null.
   *
   * @param nullable the new nullable
   */
  public void setNullable(final boolean nullable) {
    mCoreFieldDescription.b(nullable);
  }
}
