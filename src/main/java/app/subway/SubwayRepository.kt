/*
 * Answers station lookups by id against one Subway model that is parsed from JSON on the first
 * lookup. Each lookup takes the first station with that id and turns a missing station into an
 * empty list or null.
 */
package app.subway

import android.app.Application
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.subway.model.Entrance
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.subway.model.Platform
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.subway.model.Subway

class SubwayRepository(
  val context: Application
) : StationLookup {
  /**
   * Default lazy is synchronized, so concurrent first lookups parse the JSON once.
   */
  private val subway: Subway by lazy(SubwayJsonLoader(this))

  override fun entrancesForStation(id: Int): List<Entrance> {
    val station = subway.stations.firstOrNull { it.id == id }
    return station?.entrances.orEmpty()
  }

  override fun boroughForStation(id: Int): String? {
    val station = subway.stations.firstOrNull { it.id == id }
    return station?.borough
  }

  override fun platformsForLine(id: Int, line: String): List<Platform> {
    val station = subway.stations.firstOrNull { it.id == id }
    val platforms = station?.platforms ?: return emptyList()

    return platforms.filter {
      // Only an explicit active=false excludes a platform; null counts as active, so active=null
      // with line "A" in lines_filter passes.
      it.active != false && line in it.lines_filter
    }
  }
}
