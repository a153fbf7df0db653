/*
 * Runs when a park feature query finishes: it reads the result, turns its features into parks with
 * distances to the user location and passes them with the query index to onSuccess; any exception
 * goes to onFailure with that index.
 */
package app.dalvobex

import com.esri.arcgisruntime.concurrent.ListenableFuture
import com.esri.arcgisruntime.data.FeatureQueryResult
import com.esri.arcgisruntime.geometry.Point

class FeatureQueryTask(
  private val queryFuture: ListenableFuture<FeatureQueryResult>,
  private val onSuccess: Function2<ArrayList<Park>, Int, Unit>,
  private val repository: ParkRepository,
  private val userLocation: Point?,
  private val index: Int,
  private val onFailure: Function2<Exception, Int, Unit>,
  private val pendingFuture: ListenableFuture<FeatureQueryResult>,
) : Runnable
{
    override fun run()
    {
        try {
            queryFuture.get().let { featuresResult ->
                onSuccess(
                  ParkRepository.toParks(featuresResult.iterator(), userLocation),
                  index
                )
            }
        } catch (e: Exception) {
            onFailure(e,
              index)
        } finally {
            // Runs after either outcome, so the future always leaves the repository's pending
            // list.
            repository.pendingQueries.remove(pendingFuture)
        }
    }
}
