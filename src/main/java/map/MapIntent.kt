package map

import android.content.Context
import android.content.Intent
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.FormMapActivity
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.FieldAddressModel

/**
 * The intent that opens the map picker on [address]: its current address and its specs, under the
 * keys FormMapActivity reads. Same as ReflectionHelpers.createMapIntent, whose file is not built.
 */
fun createMapIntent(context: Context, address: FieldAddressModel): Intent =
    Intent(context, FormMapActivity::class.java).also {
        // These keys must match what FormMapActivity reads, or the picker opens without the
        // address or its specs.
        it.putExtra("map_param_address", address.nycAddress)
        it.putExtra("map_param_address_specs", address.addressSpecs)
    }
