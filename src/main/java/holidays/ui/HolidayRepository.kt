package holidays.ui

import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.holidays.ParkingHolidays

/** Source of the parking-holiday calendar the holidays screen shows. */
interface HolidayRepository {
    /**
     * The holidays fetcher throws on a failed request or on JSON it cannot read.
     */
    suspend fun fetchHolidays(): ParkingHolidays
}
