package app.ui.map

import android.content.Context
import android.content.Intent
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.FieldAddressModel

/** The map picker for [model]'s address: the one the form's address row opens (map.createMapIntent). */
fun mapPickerIntent(context: Context, model: FieldAddressModel): Intent = map.createMapIntent(context, model)
