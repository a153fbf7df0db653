/*
 * Maps string keys to Compose vector icons and reads string resources for the app. resolveIcon
 * wraps lookupIcon and turns an unknown key into a blank vector. lookupIcon takes each vector from
 * one of three sources: extension members on the Nyc311 object, getters on separate icon holder
 * objects, or two vectors ("MTA.LineR" and "SnowSleet") built inline in this file. Those two
 * inline vectors are built once and kept in holder fields that later calls read back. The string
 * helpers resolve resources through the context returned by ThreeOneOneApp.getContext(), except
 * getCombinedString, which uses the context its caller passes in.
 */
package app.icons

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.ThreeOneOneApp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.nyc311.Sr311 as sr311
import icons.problemIcon
import app.icons.mta.LineCIcon
import app.icons.mta.LineDIcon
import app.icons.mta.LineEIcon
import app.icons.mta.LineFIcon
import app.icons.mta.LineGIcon
import app.icons.mta.LineIconHolder
import app.icons.mta.LineJIcon
import app.icons.mta.LineLIcon
import app.icons.mta.LineMIcon
import app.icons.mta.LineNIcon
import app.icons.mta.LineQIcon
import app.icons.mta.LineSIcon
import app.icons.mta.MtaLine1Icon
import app.icons.mta.MtaLine2Icon
import app.icons.mta.MtaLine3Icon
import app.icons.mta.MtaLine4Icon
import app.icons.mta.MtaLine5Icon
import app.icons.mta.MtaLine6Icon
import app.icons.mta.MtaLine7Icon
import app.icons.mta.MtaLineAIcon
import app.icons.mta.MtaLineBIcon
import app.icons.mta.MtaLineSirIcon
import app.icons.mta.MtaLineWIcon
import app.icons.mta.MtaLineZIcon
import app.icons2.SnowSleetIcon
import app.icons2.getAbandonedVehicleIcon
import app.icons2.accessNyc
import app.icons2.apple as appleIcon
import app.icons2.Article as articleIcon
import app.icons2.Backpack as backpackIcon
import app.icons2.getBaseballIcon
import app.icons2.Basketball as basketballIcon
import app.icons2.Bell as bell
import app.icons2.Blank as blank
import app.icons2.Books as books
import app.icons2.bridge
import app.icons2.BrokenSidewalkIcon as brokenSidewalkIcon
import app.icons2.calendar
import app.icons2.camping
import app.icons2.celebrate1
import app.icons2.celebrateIcon
import app.icons2.championshipIcon
import app.icons2.checkIcon
import app.icons2.collapseIcon
import app.icons2.collectionsCircleIcon
import app.icons2.collectionsIcon
import app.icons2.connectWithUsIcon
import app.icons2.getCoolingIcon
import app.icons2.DamageTreeIcon as damageTreeIcon
import app.icons2.DataPolicy as dataPolicy
import app.icons2.Dollar as dollar
import app.icons2.ErrorIcons as errorIcon
import app.icons2.eventsIcon
import app.icons2.getExpand
import app.icons2.fakeVaccineProof
import app.icons2.FaqIcon.getFaqIcon
import app.icons2.FavoriteIcon.getFavoriteIcon
import app.icons2.FeedbackIcon.getFeedbackIcon
import app.icons2.fireworks
import app.icons2.FloodingIcon.Icon as flooding
import app.icons2.FoodBankIcon.Icon as foodBank
import app.icons2.Football as football
import app.icons2.Form as form
import app.icons2.freezing
import app.icons2.getGraffitiIcon
import app.icons2.getHealthIcon
import app.icons2.HomeboundIcon
import app.icons2.HurricaneIcon
import app.icons2.ImmigrationIcon
import app.icons2.mask
import app.icons2.meals
import app.icons2.MenuIcon
import app.icons2.MessageIcon
import app.icons2.MonitorIcon
import app.icons2.MtaIcon as mtaIcon
import app.icons2.MyCityIcon as myCityIcon
import app.icons2.MyRequestCircle as myRequestCircleIcon
import app.icons2.NotifyNyc as notifyNycIcon
import app.icons2.Nyc311 as nyc311Icon
import app.icons2.park
import app.icons2.parkingCircle
import app.icons2.Parking_Holiday as parkingHolidayIcon
import app.icons2.getParkingIcon
import app.icons2.getParkingTicketPaymentIcon
import app.icons2.Parks as parks
import app.icons2.Phone as phone
import app.icons2.pools
import app.icons2.privacy
import app.icons2.ratsOrMice
import app.icons2.recreation
import app.icons2.residentialMaintenance
import app.icons2.schools
import app.icons2.schoolsCircle
import app.icons2.searchIcon
import app.icons2.searchIcon2
import app.icons2.shareIcon as share
import app.icons2.snowIcon
import app.icons2.socialMediaIcon
import app.icons2.getSprinklerIcon
import app.icons2.SrBlockedDriveway as srBlockedDriveway
import app.icons2.srDirtySidewalkIcon
import app.icons2.getSrDirtyStreet
import app.icons2.srDriverComplaint
import app.icons2.srEncampment
import app.icons2.SrFireHydrantIcon.getSrFireHydrantIcon
import app.icons2.SrNorriBexIcon.getSrNorriBexIcon
import app.icons2.srFoodPoisoning
import app.icons2.GraffitiIcon.Icon as srGraffiti
import app.icons2.HeatHotWaterIcon.Icon as srHeatHotWater
import app.icons2.SrHomelessAssistance as srHomelessAssistance
import app.icons2.SrIcySidewalk as srIcySidewalk
import app.icons2.srIcyStreet
import app.icons2.srZenreDex
import app.icons2.getSrZendaVexIcon
import app.icons2.SrIssueIcon
import app.icons2.SrLocationIcon
import app.icons2.SrLostPropertyIcon
import app.icons2.srManhole
import app.icons2.srMissedCollection
import app.icons2.srNewTree
import app.icons2.srNewspaperBox
import app.icons2.SrNoIcon
import app.icons2.SrNoiseIcon
import app.icons2.SrPanhandlingIcon
import app.icons2.SrPaperLicensePlateIcon as srPaperLicensePlateIcon
import app.icons2.SrPark as srParkIcon
import app.icons2.SrParkingMeter as srParkingMeterIcon
import app.icons2.SrPothole as srPotholeIcon
import app.icons2.SR_StreetLight as srStreetLightIcon
import app.icons2.getSrDorlaTiaIcon
import app.icons2.SrTrafficLight as srTrafficLight
import app.icons2.SrYes as srYes
import app.icons2.TermsOfUse as termsOfUse
import app.icons2.Today as today
import app.icons2.todayOut
import app.icons2.trash
import app.icons2.upDownCaret
import app.icons2.userProfile
import app.icons2.virus
import app.icons2.voteIcon
import app.icons3.BellIconHolder
import app.icons3.BridgeIconHolder
import app.icons3.ConnectWithUsIconHolder
import app.icons3.DataPolicyIconHolder
import app.icons3.FaqIcon
import app.icons3.ParkingHolidayIcon
import app.icons3.PrivacyIcon
import app.icons3.TermsOfUseIcon
import app.icons3.UserProfileIcon
import app.icons4.CheckmarkIcon
import app.icons4.FacebookIcon
import app.icons4.InstagramIcon
import app.icons4.MediumTaxiIcon
import app.icons4.MediumUserProfileIcon
import app.icons4.MediumXIcon
import app.icons4.MyRequestsIcon
import app.icons5.UiAlertIcon
import app.icons5.UiAlert32Icon
import app.icons5.CalendarIcon
import app.icons5.CheckIcon
import app.icons5.ClearIcon
import app.icons5.Spinner24Icon
import app.icons5.Spinner40Icon
import app.icons5.GroupIcon
import app.icons5.SuccessIcon
import app.icons5.GalleryIcon
import app.icons5.Info20Icon
import app.icons5.Info30Icon
import app.icons5.CameraIcon
import app.icons5.CashIcon
import app.icons5.CardIcon
import app.icons5.EditIcon
import app.icons5.InfoIcon
import app.icons5.LocationIcon
import app.icons5.NavigationIcon
import app.icons5.PinIcon
import app.icons5.UserProfile16Icon
import app.icons5.UserProfile20Icon
import app.icons5.UserProfile24Icon
import java.util.Locale

object IconResolver {
    /**
     * Never returns null: any key that lookupIcon does not know, and a null key, comes back as the
     * blank vector. For example, "mta" misses the case-sensitive "Mta" branch, so lookupIcon
     * returns null and this method returns Nyc311.blank.
     */
    fun resolveIcon(iconName: String?): ImageVector {
        // This is the same vector that the "Blank" key returns, so callers cannot tell an unknown
        // key from an explicit "Blank".
        val fallback = Nyc311.blank
        return lookupIcon(iconName) ?: fallback
    }

    /**
     * Maps an icon key to its vector; returns null for unknown or null keys.
     */
    fun lookupIcon(iconName: String?): ImageVector? {
        // Each branch compares the whole key with String equality, which is case-sensitive. A null
        // key matches no string branch and falls to else. Prefixed keys such as "Large.Bridge" and
        // the unprefixed "Bridge" are separate entries that read from different sources. For the
        // Staten Island line, both "MTA.LineSIR" and "MTA.LineSir" are listed because a key in any
        // other casing would return null.
        return when (iconName) {
            "Mta" -> Nyc311.mtaIcon
            "Expand" -> Nyc311.getExpand()
            "Collections" -> Nyc311.collectionsIcon
            "Snow" -> Nyc311.snowIcon
            "Collapse" -> Nyc311.collapseIcon
            "Socialmedia" -> Nyc311.socialMediaIcon
            "Sr311" -> Nyc311.sr311
            "AccessNyc" -> Nyc311.accessNyc
            "ConnectWithUs" -> Nyc311.connectWithUsIcon
            "Nyc311" -> Nyc311.nyc311Icon
            "CollectionsCircle" -> Nyc311.collectionsCircleIcon
            "SrPothole" -> Nyc311.srPotholeIcon
            "SrManhole" -> Nyc311.srManhole
            "MyCity" -> Nyc311.myCityIcon
            "SrDirtyStreet" -> Nyc311.getSrDirtyStreet()
            "Large.Bridge" -> BridgeIconHolder.getBridgeIcon()
            "Large.Bell" -> BellIconHolder.getBellIcon()
            "Blank" -> Nyc311.blank
            "Bridge" -> Nyc311.bridge
            "Championship" -> Nyc311.championshipIcon
            "Celebrate1" -> Nyc311.celebrate1
            "Celebrate2" -> Nyc311.celebrateIcon
            "Error" -> Nyc311.errorIcon
            "FakeVaccineProof" -> Nyc311.fakeVaccineProof
            "Feedback" -> Nyc311.getFeedbackIcon()
            "Flooding" -> Nyc311.flooding
            "FoodBank" -> Nyc311.foodBank
            "Fireworks" -> Nyc311.fireworks
            "Freezing" -> Nyc311.freezing
            "Graffiti" -> Nyc311.getGraffitiIcon()
            "Homebound" -> HomeboundIcon.getIcon(Nyc311)
            "Cooling" -> Nyc311.getCoolingIcon()
            "Immigration" -> ImmigrationIcon.getIcon(Nyc311)
            "Medium.Car" -> app.icons4.CarIcon.getCarIcon()
            "Medium.Checkmark" -> CheckmarkIcon.getCheckmarkIcon()
            "Medium.Facebook" -> FacebookIcon.getFacebookIcon()
            "Medium.Instagram" -> InstagramIcon.getInstagramIcon()
            "Medium.MyRequests" -> MyRequestsIcon.getMyRequestsIcon()
            "Medium.Taxi" -> MediumTaxiIcon.icon
            "Medium.UserProfile" -> MediumUserProfileIcon.icon
            "Medium.X" -> MediumXIcon.icon
            "Monitor" -> MonitorIcon.getMonitorIcon(Nyc311)
            "MTA.Line1" -> MtaLine1Icon.getPath()
            "MTA.Line2" -> MtaLine2Icon.getPath()
            "MTA.Line3" -> MtaLine3Icon.getPath()
            "MTA.Line4" -> MtaLine4Icon.getPath()
            "MTA.Line5" -> MtaLine5Icon.getPath()
            "MTA.Line6" -> MtaLine6Icon.getPath()
            "MTA.Line7" -> MtaLine7Icon.getPath()
            "MTA.LineA" -> MtaLineAIcon.getPath()
            "MTA.LineB" -> MtaLineBIcon.getPath()
            "MTA.LineC" -> LineCIcon.getCachedIcon()
            "MTA.LineD" -> LineDIcon.getCachedIcon()
            "MTA.LineE" -> LineEIcon.getCachedIcon()
            "MTA.LineF" -> LineFIcon.getCachedIcon()
            "MTA.LineFS" -> LineSIcon.getCachedIcon()
            "MTA.LineG" -> LineGIcon.getCachedIcon()
            "MTA.LineH" -> LineSIcon.getCachedIcon()
            "MTA.LineJ" -> LineJIcon.getCachedIcon()
            "MTA.LineL" -> LineLIcon.getCachedIcon()
            "MTA.LineM" -> LineMIcon.getCachedIcon()
            "MTA.LineN" -> LineNIcon.getCachedIcon()
            "MTA.LineQ" -> LineQIcon.getCachedIcon()
            // Built on first use and cached in the holder
            "MTA.LineR" -> LineIconHolder.cachedIcon ?: run {
                // The default size is 24dp over a 24-unit viewport, so one path unit draws as 1dp
                // at the default size.
                val builder = ImageVector.Builder(
                    name = "MTA.LineR",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                )
                // This is an ARGB literal whose top byte is FF, so the circle is fully opaque.
                val circleFill = SolidColor(Color(0xFFFFC900))
                // The value passed here is only the list's starting capacity; the circle uses four
                // nodes.
                val circle = ArrayList<PathNode>(32)
                // The circle is drawn as two arcs from its bottom point. The relative large arc
                // ends at (12 + 10.289, 22.29 − 10.291) = (22.289, 11.999), which is the right
                // side of a circle centred near (12, 12).
                circle.add(PathNode.MoveTo(12f, 22.29f))
                circle.add(PathNode.RelativeArcTo(10.29f, 10.29f, 0f, true, true, 10.289f, -10.291f))
                // This absolute small arc closes the shape. It runs from the right-side point back
                // to (12, 22.29), so the two sweeps together make a full circle of radius about
                // 10.29.
                circle.add(PathNode.ArcTo(10.294f, 10.294f, 0f, false, true, 12f, 22.29f))
                circle.add(PathNode.Close)
                // The circle is added before the letter, and later paths draw over earlier ones,
                // so the letter appears on top of the disc. Because stroke is null, the stroke
                // width, cap, join and miter values have no visible effect.
                builder.addPath(
                    pathData = circle,
                    pathFillType = PathFillType.NonZero,
                    fill = circleFill,
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f
                )
                // This is an opaque black ARGB fill for the letter shape.
                val letterFill = SolidColor(Color(0xFF000000))
                // The letter has two contours. The outer outline runs up its left edge at x =
                // 8.521 and down its right side. The inner contour that starts at 315 runs down
                // its left edge and back up its right. The two are wound in opposite directions,
                // so under NonZero the inner region is left unfilled.
                val letter = PathBuilder()
                letter.moveTo(12.33f, 13.317f)
                letter.horizontalLineToRelative(-1.772f)
                letter.verticalLineToRelative(3.787f)
                letter.horizontalLineToRelative(-2.037f)
                letter.lineTo(8.521f, 6.731f)
                letter.horizontalLineToRelative(4.344f)
                // The relative curve and the two arcs that follow trace the rounded right side of
                // the upper bowl down to about y = 13.
                letter.curveToRelative(2.18f, 0f, 3.5f, 1.319f, 3.5f, 3.149f)
                letter.arcToRelative(3.139f, 3.139f, 0f, false, true, -0.844f, 2.345f)
                letter.arcToRelative(3.006f, 3.006f, 0f, false, true, -1.173f, 0.7f)
                // This relative line and the absolute lineTo on the next line trace the diagonal
                // leg down to the baseline at y = 17.104.
                letter.lineToRelative(2.3f, 4.179f)
                letter.lineTo(14.3f, 17.104f)
                letter.close()
                // The inner contour starts at the top-left of the counter, 2.037 units right of
                // the outer left edge at x = 8.521.
                letter.moveTo(10.558f, 8.542f)
                letter.verticalLineToRelative(2.984f)
                letter.horizontalLineToRelative(2.059f)
                letter.arcToRelative(1.483f, 1.483f, 0f, false, false, 1.627f, -1.5f)
                letter.curveToRelative(0f, -0.885f, -0.6f, -1.482f, -1.914f, -1.482f)
                letter.close()
                // The letter is added as a separate path so it can use its own fill colour. Like
                // the circle, it has no stroke.
                builder.addPath(
                    pathData = letter.nodes,
                    pathFillType = PathFillType.NonZero,
                    fill = letterFill,
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f
                )
                // build() freezes the two paths into an immutable ImageVector.
                val icon = builder.build()
                // Storing the vector here before returning it makes the next call take the left
                // side of the ?: operator and skip the rebuild.
                LineIconHolder.cachedIcon = icon
                // As the last expression of run, this value becomes the result of the "MTA.LineR"
                // branch.
                icon
            }
            "MTA.LineS" -> LineSIcon.getCachedIcon()
            "MTA.LineSIR" -> MtaLineSirIcon.icon
            "MTA.LineSir" -> MtaLineSirIcon.icon
            "MTA.LineW" -> MtaLineWIcon.icon
            "MTA.LineZ" -> MtaLineZIcon.icon
            "MyRequestCircle" -> Nyc311.myRequestCircleIcon
            "NotifyNyc" -> Nyc311.notifyNycIcon
            "Large.Privacy" -> PrivacyIcon.getIcon()
            "Large.TermsOfUse" -> TermsOfUseIcon.getIcon()
            "Large.DataPolicy" -> DataPolicyIconHolder.getDataPolicyIcon()
            "Large.Faq" -> FaqIcon.getIcon()
            "Large.ParkingHoliday" -> ParkingHolidayIcon.getIcon()
            "Large.UserProfile" -> UserProfileIcon.getIcon()
            "Large.ConnectWithUs" -> ConnectWithUsIconHolder.getConnectWithUsIcon()
            "ParkingCircle" -> Nyc311.parkingCircle
            "ParkingHoliday" -> Nyc311.parkingHolidayIcon
            "ParkingTicketPayment" -> Nyc311.getParkingTicketPaymentIcon()
            "Problem" -> Nyc311.problemIcon
            "SrAbandonedVehicle" -> Nyc311.getAbandonedVehicleIcon()
            "SrBlockedDriveway" -> Nyc311.srBlockedDriveway
            "SrBrokenSidewalk" -> Nyc311.brokenSidewalkIcon
            "SrDamageTree" -> Nyc311.damageTreeIcon
            "SrDirtySidewalk" -> Nyc311.srDirtySidewalkIcon
            "SrDriverComplaint" -> Nyc311.srDriverComplaint
            "SrEncampment" -> Nyc311.srEncampment
            "SrFireHydrant" -> Nyc311.getSrFireHydrantIcon()
            "SrNorriBex" -> Nyc311.getSrNorriBexIcon()
            "SrFoodPoisoning" -> Nyc311.srFoodPoisoning
            "SrGraffiti" -> Nyc311.srGraffiti
            "SrHeatHotWater" -> Nyc311.srHeatHotWater
            "SrHomelessAssistance" -> Nyc311.srHomelessAssistance
            "SrIcyStreet" -> Nyc311.srIcyStreet
            "SrIcySidewalk" -> Nyc311.srIcySidewalk
            "SrZenreDex" -> Nyc311.srZenreDex
            "SrZendaVex" -> Nyc311.getSrZendaVexIcon()
            "SrIssue" -> SrIssueIcon.getIcon(Nyc311)
            "SrLocation" -> SrLocationIcon.getIcon(Nyc311)
            "SrLostProperty" -> SrLostPropertyIcon.getIcon(Nyc311)
            "SrMissedCollection" -> Nyc311.srMissedCollection
            "SrNewspaperBox" -> Nyc311.srNewspaperBox
            "SrNewTree" -> Nyc311.srNewTree
            "SrNoise" -> SrNoiseIcon.getSrNoiseIcon(Nyc311)
            "SrNo" -> SrNoIcon.getSrNoIcon(Nyc311)
            "SrParkingMeter" -> Nyc311.srParkingMeterIcon
            "SrPaperLicensePlate" -> Nyc311.srPaperLicensePlateIcon
            "SrPanhandling" -> SrPanhandlingIcon.getSrPanhandlingIcon(Nyc311)
            "SrPark" -> Nyc311.srParkIcon
            "SrResidentialMaintenance" -> Nyc311.residentialMaintenance
            "SrRatsOrMice" -> Nyc311.ratsOrMice
            "SrDorlaTia" -> Nyc311.getSrDorlaTiaIcon()
            "SrStreetLight" -> Nyc311.srStreetLightIcon
            "SrTrafficLight" -> Nyc311.srTrafficLight
            "SrYes" -> Nyc311.srYes
            "Ui.Alert" -> UiAlertIcon.icon
            "Ui.Alert32" -> UiAlert32Icon.icon
            "Ui.Calendar" -> CalendarIcon.getIcon()
            "Ui.Card" -> CardIcon.getIcon()
            "Ui.Cash" -> CashIcon.getIcon()
            "Ui.Check" -> CheckIcon.getIcon()
            "Ui.Clear" -> ClearIcon.getIcon()
            "Ui.Edit" -> EditIcon.getIcon()
            "Ui.Gallery" -> GalleryIcon.getIcon()
            "Ui.Group" -> GroupIcon.getIcon()
            "Ui.Info20" -> Info20Icon.getIcon()
            "Ui.Info30" -> Info30Icon.getIcon()
            "Ui.Spinner" -> Spinner24Icon.getIcon()
            "Ui.Spinner40" -> Spinner40Icon.getIcon()
            "Ui.Success" -> SuccessIcon.getIcon()
            "Ui.Userprofile16" -> UserProfile16Icon.getIcon()
            "Ui.Userprofile20" -> UserProfile20Icon.getIcon()
            "Ui.Camera" -> CameraIcon.getIcon()
            "Ui.Location" -> LocationIcon.getCachedIcon()
            "Ui.Navigation" -> NavigationIcon.getCachedIcon()
            "Ui.Info" -> InfoIcon.getCachedIcon()
            "Ui.Park" -> app.icons5.ParkIcon.getCachedIcon()
            "Ui.Pin" -> PinIcon.getCachedIcon()
            "Ui.UserProfile" -> UserProfile24Icon.getIcon()
            "Vote" -> Nyc311.voteIcon
            "Apple" -> Nyc311.appleIcon
            "Article" -> Nyc311.articleIcon
            "Backpack" -> Nyc311.backpackIcon
            "Baseball" -> Nyc311.getBaseballIcon()
            "Basketball" -> Nyc311.basketballIcon
            "Bell" -> Nyc311.bell
            "Books" -> Nyc311.books
            "Calendar" -> Nyc311.calendar
            "Camping" -> Nyc311.camping
            "Check" -> Nyc311.checkIcon
            "DataPolicy" -> Nyc311.dataPolicy
            "Dollar" -> Nyc311.dollar
            "Events" -> Nyc311.eventsIcon
            "Faq" -> Nyc311.getFaqIcon()
            "Favorite" -> Nyc311.getFavoriteIcon()
            "Football" -> Nyc311.football
            "Form" -> Nyc311.form
            "Health" -> Nyc311.getHealthIcon()
            "Hurricane" -> HurricaneIcon.getIcon(Nyc311)
            "Message" -> MessageIcon.getMessageIcon(Nyc311)
            "Mask" -> Nyc311.mask
            "Menu" -> MenuIcon.getMenuIcon(Nyc311)
            "Meals" -> Nyc311.meals
            "Park" -> Nyc311.park
            "Parks" -> Nyc311.parks
            "Parking" -> Nyc311.getParkingIcon()
            "Phone" -> Nyc311.phone
            "Pools" -> Nyc311.pools
            "Privacy" -> Nyc311.privacy
            "Recreation" -> Nyc311.recreation
            "Schools" -> Nyc311.schools
            "SchoolsCircle" -> Nyc311.schoolsCircle
            "Search" -> Nyc311.searchIcon
            "Search2" -> Nyc311.searchIcon2
            "Share" -> Nyc311.share
            // Built on first use and cached in the holder
            "SnowSleet" -> SnowSleetIcon.snowSleet ?: run {
                // The default size is 28dp over a 28-unit viewport, so the path coordinates map
                // one to one onto dp at the default size.
                val builder = ImageVector.Builder(
                    name = "SnowSleet",
                    defaultWidth = 28.dp,
                    defaultHeight = 28.dp,
                    viewportWidth = 28f,
                    viewportHeight = 28f
                )
                // Color(0) is ARGB zero, which is fully transparent, so only the stroke below is
                // visible.
                val fill = SolidColor(Color(0))
                // This is an opaque black stroke, drawn 2 units wide, as set in addPath.
                val stroke = SolidColor(Color(0xFF000000))
                // All the contours share one PathBuilder. Each moveTo starts a new subpath, so the
                // cloud and the six dots are drawn with the same stroke settings.
                val path = PathBuilder()
                // The cloud outline is a chain of six cubic curves. It starts at (23.3334,
                // 17.7826) and ends at (4.6667, 17.7826) without a close, so the stroke leaves the
                // bottom of the cloud open.
                path.moveTo(23.3334f, 17.7826f)
                path.curveTo(24.7404f, 16.8408f, 25.6667f, 15.2369f, 25.6667f, 13.4167f)
                path.curveTo(25.6667f, 10.6825f, 23.5766f, 8.4366f, 20.907f, 8.1893f)
                path.curveTo(20.3609f, 4.8675f, 17.4764f, 2.3334f, 14.0f, 2.3334f)
                path.curveTo(10.5237f, 2.3334f, 7.6392f, 4.8675f, 7.0931f, 8.1893f)
                path.curveTo(4.4235f, 8.4366f, 2.3334f, 10.6825f, 2.3334f, 13.4167f)
                path.curveTo(2.3334f, 15.2369f, 3.2597f, 16.8408f, 4.6667f, 17.7826f)
                // Each dot is a moveTo followed by a horizontal line about 0.0117 units long, for
                // example 9.3334 to 9.345. With round caps and a width of 2, each renders as a
                // round dot about 2 units across.
                path.moveTo(9.3334f, 17.5f)
                path.horizontalLineTo(9.345f)
                path.moveTo(9.3334f, 22.1667f)
                path.horizontalLineTo(9.345f)
                // The dots sit in three columns at x ≈ 9.33, 14 and 18.67. The middle column is
                // offset down by about 2.33 units (17.5 versus 19.83), which staggers the pattern.
                path.moveTo(14.0f, 19.8334f)
                path.horizontalLineTo(14.0117f)
                path.moveTo(14.0f, 24.5f)
                path.horizontalLineTo(14.0117f)
                path.moveTo(18.6667f, 17.5f)
                path.horizontalLineTo(18.6784f)
                path.moveTo(18.6667f, 22.1667f)
                path.horizontalLineTo(18.6784f)
                // The round cap is what turns the near-zero-length segments into visible dots.
                // With a butt cap they would draw almost nothing.
                builder.addPath(
                    pathData = path.nodes,
                    pathFillType = PathFillType.NonZero,
                    fill = fill,
                    stroke = stroke,
                    strokeLineWidth = 2f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4f
                )
                // As with the circle icon, the vector is built once here and then reused through
                // the holder field.
                val icon = builder.build()
                // Assigning the field before returning means later "SnowSleet" lookups return the
                // stored vector through the ?: operator.
                SnowSleetIcon.snowSleet = icon
                icon
            }
            "Sprinkler" -> Nyc311.getSprinklerIcon()
            "TermsOfUse" -> Nyc311.termsOfUse
            "Today" -> Nyc311.today
            "TodayOut" -> Nyc311.todayOut
            "Trash" -> Nyc311.trash
            "UpDownCaret" -> Nyc311.upDownCaret
            "UserProfile" -> Nyc311.userProfile
            "Virus" -> Nyc311.virus


            else -> null
        }
    }


    /**
     * Resolves against whatever configuration the context from ThreeOneOneApp.getContext()
     * carries, which includes its locale. It does not use an Activity's context.
     */
    fun getAppString(@StringRes resId: Int): String {
        return ThreeOneOneApp.getContext().getString(resId)
    }

    /**
     * The spread operator passes the varargs through unchanged as the format arguments of
     * Context.getString(int, Object...). With no arguments, the resource text is returned after
     * format processing.
     */
    fun getAppStringFormatted(@StringRes resId: Int, vararg formatArgs: Any?): String {
        return ThreeOneOneApp.getContext().getString(resId, *formatArgs)
    }


    /**
     * Returns the string in English, whatever the current locale is.
     */
    fun getEnglishString(@StringRes resId: Int): String {
        // Every call reads the current configuration, so a locale change is picked up on the next
        // call.
        val context = ThreeOneOneApp.getContext()
        val resources = context.resources
        // Only the first, highest-priority entry of the configuration's LocaleList is checked.
        val currentLocale = resources.configuration.locales[0]

        // Only the language part is compared. For example, a device set to en-GB has language
        // "en", takes the first branch, and can still resolve region-specific English resources. A
        // device set to es-US has language "es" and takes the English-context branch.
        return if (currentLocale.language == Locale.ENGLISH.language) {
            resources.getString(resId)
        } else {
            // The existing configuration is copied so that everything except the locale, such as
            // density and night mode, stays the same as the current resources.
            val englishConfig = Configuration(resources.configuration)
            englishConfig.setLocale(Locale.ENGLISH)
            // createConfigurationContext builds a new context on every non-English call. The
            // result is not kept between calls.
            context.createConfigurationContext(englishConfig).getString(resId)
        }
    }

    /**
     * Uses the caller's context instead of ThreeOneOneApp.getContext(), so the strings follow that
     * context's configuration.
     */
    fun getCombinedString(context: Context, ka: String): String {
        val resources = context.resources
        val dearLabel = resources.getString(R.string.dear_label)
        // The value of ka is passed as the format argument of enquiry_details.
        val enquiryDetails = resources.getString(R.string.enquiry_details, ka)
        // The two strings are joined with nothing in between, so any spacing must come from the
        // resource text itself.
        return "$dearLabel$enquiryDetails"
    }

    /** A string of the app's resources, read through the application's context. */
    fun getString(id: Int): String = ThreeOneOneApp.getContext().getString(id)
}
