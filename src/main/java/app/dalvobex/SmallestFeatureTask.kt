package app.dalvobex

import com.esri.arcgisruntime.concurrent.ListenableFuture
import com.esri.arcgisruntime.data.FeatureQueryResult

/**
 * Passes the park with the smallest extent of the query result to [onSuccess], or null when
 * there is none.
 */
class SmallestFeatureTask(
  private val queryFuture: ListenableFuture<FeatureQueryResult>,
  private val onSuccess: (Park?) -> Unit,
  private val onFailure: (Exception) -> Unit,
  private val repository: ParkRepository,
  private val pendingFuture: ListenableFuture<FeatureQueryResult>,
) : Runnable
{
    override fun run()
    {
        try {
            queryFuture.get()
              .minByOrNull { it.geometry.extent.width + it.geometry.extent.height }?.let {
                onSuccess.invoke(ParkRepository.toPark(it))
            } ?: onSuccess.invoke(null)
        } catch (e: Exception) {
            onFailure.invoke(e)
        } finally {
            // The future is removed from the pending list on success and failure alike, so
            // cancellation does not touch finished queries.
            repository.pendingQueries.remove(pendingFuture)
        }
    }
}
