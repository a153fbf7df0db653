/*
 * Maps request type names to the form screen classes that handle them and builds a fresh screen
 * for a given name by reflection. Lookup uses the exact key, so an unknown or differently cased
 * name yields null instead of a screen.
 */
package app.servicerequest

import app.address.FormScreen
import firehydrant.HydrantFormScreen
import app.compose.lambdas.GarageFormScreen
import app.driverinfo.DriverInfoScreen
import app.emergency.HomelessAssistanceScreen
import app.norribex.form.ColorSpaceScreen
import app.forms.abandonedvehicle.PopBackPressView
import app.forms.driveway.BlockedDrivewayScreen
import app.zenredex.form.DashboardScreen
import app.zendavex.form.ZendaVexFormScreen
import app.zendavex.form.ZendaVexScreen
import app.nyc311.dirtysidewalk.DirtySidewalkScreen
import app.parking.screens.ParkingMeterScreen
import app.screens.abandonedvehicle.AbandonedVehicleFormScreen
import app.sidewalk.form.BrokenSidewalkFormScreen
import app.lanmetec.LanmeTecScreen
import app.snowonstreet.SnowOnStreetScreen
import app.dorlatia.DorlaTiaScreen
import app.ui.heatwater.HeatAndHotWaterScreen
import app.ui.panhandling.PanhandlingScreen
import app.ui.sections.SectionRenderer
import callarel.CallaRelScreen
import form.description.DescriptionFieldScreen
import homeless.encampment.HomelessEncampmentScreen
import noise.form.NoiseFormScreen
import rodent.ScreenRenderer
import kotlin.reflect.KClass

object ServiceRequestTypes {
    /**
     * Keys are matched exactly and case-sensitively. Both lost property keys map to
     * GarageFormScreen, yet each lookup still creates its own instance. Each class listed here
     * needs a no-argument constructor, because createRequestHandler builds screens with
     * getDeclaredConstructor and no arguments.
     */
    val requestTypeMap: Map<String, KClass<out FormScreen<*>>> = mapOf(
        "FireHydrantRequest" to HydrantFormScreen::class,
        "HomelessAssistanceRequest" to HomelessAssistanceScreen::class,
        "NorriBexRequest" to ColorSpaceScreen::class,
        "RodentConditionRequest" to ScreenRenderer::class,
        "BrokenSidewalkRequest" to BrokenSidewalkFormScreen::class,
        "ParkingMeterRequest" to ParkingMeterScreen::class,
        "DorlaTiaRequest" to DorlaTiaScreen::class,
        "CallaRelRequest" to CallaRelScreen::class,
        "NewTreeRequest" to DescriptionFieldScreen::class,
        "ParkRequest" to SectionRenderer::class,
        "AbandonedVehicleNoPlatesRequest" to PopBackPressView::class,
        "DirtySidewalkRequest" to DirtySidewalkScreen::class,
        "ZenreDexRequest" to DashboardScreen::class,
        "LanmeTecRequest" to LanmeTecScreen::class,
        "SnowOnStreetRequest" to SnowOnStreetScreen::class,
        "HeatHotWaterRequest" to HeatAndHotWaterScreen::class,
        "AbandonedVehiclePlatesRequest" to AbandonedVehicleFormScreen::class,
        "BlockedDrivewayRequest" to BlockedDrivewayScreen::class,
        "HomelessEncampmentRequest" to HomelessEncampmentScreen::class,
        "ZendaVexRequest" to ZendaVexFormScreen::class,
        "NoiseRequest" to NoiseFormScreen::class,
        "PanhandlingRequest" to PanhandlingScreen::class,
        "PlacardParkingRequest" to ZendaVexScreen::class,
        "TaxiDriverRequest" to DriverInfoScreen::class,
        "LostPropertyWithMedallionRequest" to GarageFormScreen::class,
        "LostPropertyNoMedallionRequest" to GarageFormScreen::class
    )

    /**
     * Example: "NoiseRequest" returns a new NoiseFormScreen, while "noiseRequest" returns null.
     * Null comes only from a missing key; a class without a no-argument constructor throws
     * NoSuchMethodException, and a constructor that cannot be accessed or that fails throws from
     * newInstance.
     */
    fun createRequestHandler(requestId: String): FormScreen<*>? {
        return requestTypeMap[requestId]?.java?.getDeclaredConstructor()?.newInstance()
    }
}
