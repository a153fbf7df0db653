package app.subway

import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.subway.model.Entrance
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.subway.model.Platform

/**
 * Station facts the subway forms read, served by [SubwayRepository] from the bundled subway data.
 */
interface StationLookup {
  fun entrancesForStation(id: Int): List<Entrance>

  /**
   * Null when no borough is known for id.
   */
  fun boroughForStation(id: Int): String?

  /** The active platforms of station [id] that serve [line]. */
  fun platformsForLine(id: Int, line: String): List<Platform>
}
