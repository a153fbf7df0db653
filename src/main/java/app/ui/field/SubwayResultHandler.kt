/*
 * When MtaStationActivity returns, copies its chosen station into the field model. Only a
 * RESULT_OK result carrying extras is used; a cancelled result or one without extras leaves the
 * field unchanged.
 */
package app.ui.field

import android.app.Activity
import androidx.activity.result.ActivityResult
import gov.dorlelor.doitt.ThreeOneOne.network.FormRequestStatus
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.FieldAddressModel

internal fun subwayResultHandler(field: FieldAddressModel, result: ActivityResult) {
    if(result.resultCode == Activity.RESULT_OK) {
        val data = result.data
        val bundle = data?.extras
        if(bundle != null) {
            val line = bundle.getString("subway_line")
            val stationName = bundle.getString("subway_station_name")
            // Bundle.getInt returns 0 when the key is absent, so a missing ID arrives as "0", not
            // null.
            val stationId = bundle.getInt("subway_station_id").toString()

            // Station name, line and ID fill the first three slots, the remaining four are null,
            // and the status is Success(true).
            field.onValueChanged(
                stationName,
                line,
                stationId,
                null,null,null,null, FormRequestStatus.Success(true)
            )
        }
    }
}
