package app.field

/** The asset field as the field layout (app.ui.field.FieldLayoutLambda) and its slots take it. */
typealias FieldItemModel = FieldAssetModel
