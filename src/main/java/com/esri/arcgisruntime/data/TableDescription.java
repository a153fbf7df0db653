/*
 * Wraps a native CoreTableDescription that describes a table by name, geometry type, spatial
 * reference, attachment, M and Z flags, and a list of field descriptions. The two public
 * constructors build the core object through static helpers and then share one private
 * constructor; createFromInternal wraps a core object that already exists. Most getters and
 * setters read or write the core directly, while the spatial reference is also kept in a Java
 * field that the geometry constructor and setter fill and the getter fills from the core when
 * empty. The field-description list is created once over the core's collection and reused.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreTableDescription;
import com.esri.arcgisruntime.internal.util.j_2;
import com.esri.arcgisruntime.internal.util.v_2;

import java.util.List;

public final class TableDescription {
    /**
     * The native description that every getter and setter delegates to.
     */
    private final CoreTableDescription mCoreTableDescription;
    private List<FieldDescription> mFieldDescriptions;
    private SpatialReference mSpatialReference;

    public TableDescription(String str, SpatialReference spatialReference, GeometryType geometryType) {
        this(createCoreTableWithGeometry(str, spatialReference, geometryType));
        // Assigned after this(...) so getSpatialReference returns the caller's object rather than
        // converting one from the core.
        this.mSpatialReference = spatialReference;
    }

    private static CoreTableDescription createCoreTable(String str) {
        com.esri.arcgisruntime.internal.util.f_2.b(str, "name");
        return new CoreTableDescription(str);
    }

    /**
     * Name, spatial reference and geometry type each go to f_2.b before the core constructor uses
     * them.
     */
    private static CoreTableDescription createCoreTableWithGeometry(String str, SpatialReference spatialReference, GeometryType geometryType) {
        com.esri.arcgisruntime.internal.util.f_2.b(str, "name");
        com.esri.arcgisruntime.internal.util.f_2.b(spatialReference, "spatialReference");
        com.esri.arcgisruntime.internal.util.f_2.b(geometryType, "geometryType");
        return new CoreTableDescription(str, spatialReference.getInternal(), j_2.a(geometryType));
    }

    /**
     * Shared by both public constructors and by createFromInternal; it sets no cached fields.
     */
    private TableDescription(CoreTableDescription coreTableDescription) {
        this.mCoreTableDescription = coreTableDescription;
    }

    public TableDescription(String str) {
        this(createCoreTable(str));
    }

    public static TableDescription createFromInternal(CoreTableDescription coreTableDescription) {
        // A null core object gives null instead of a wrapper.
        if (coreTableDescription == null) {
            return null;
        }
        return new TableDescription(coreTableDescription);
    }

    public List<FieldDescription> getFieldDescriptions() {
        if (this.mFieldDescriptions == null) {
            // Created on the first call over the core's collection; later calls return this same
            // list.
            this.mFieldDescriptions = new v_2<>(this.mCoreTableDescription.b());
        }
        return this.mFieldDescriptions;
    }

    public GeometryType getGeometryType() {
        return j_2.a(this.mCoreTableDescription.c());
    }

    public CoreTableDescription getInternal() {
        return this.mCoreTableDescription;
    }

    public SpatialReference getSpatialReference() {
        // Filled from the core when empty, including after setSpatialReference(null), so the next
        // call reads the core again.
        if (this.mSpatialReference == null) {
            this.mSpatialReference = SpatialReference.createFromInternal(this.mCoreTableDescription.h());
        }
        return this.mSpatialReference;
    }

    public String getTableName() {
        return this.mCoreTableDescription.i();
    }

    public boolean hasAttachments() {
        return this.mCoreTableDescription.e();
    }

    public boolean hasM() {
        return this.mCoreTableDescription.f();
    }

    public boolean hasZ() {
        return this.mCoreTableDescription.g();
    }

    public void setGeometryType(GeometryType geometryType) {
        com.esri.arcgisruntime.internal.util.f_2.b(geometryType, "geometryType");
        this.mCoreTableDescription.a(j_2.a(geometryType));
    }

    public void setHasAttachments(boolean z) {
        this.mCoreTableDescription.a(z);
    }

    public void setHasM(boolean z) {
        this.mCoreTableDescription.b(z);
    }

    public void setHasZ(boolean z) {
        this.mCoreTableDescription.c(z);
    }

    public void setSpatialReference(SpatialReference spatialReference) {
        // Unlike setGeometryType and setTableName, this setter does not pass its argument to
        // f_2.b; a null value clears the cached field and passes null to the core.
        this.mSpatialReference = spatialReference;
        CoreTableDescription coreTableDescription = this.mCoreTableDescription;
        coreTableDescription.a(spatialReference == null ? null : spatialReference.getInternal());
    }

    public void setTableName(String str) {
        com.esri.arcgisruntime.internal.util.f_2.b(str, "tableName");
        this.mCoreTableDescription.a(str);
    }
}
