/*
 * Implements the repository by passing the request number to the request DAO's findItemIndex and
 * returning that Int unchanged.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

import app.data.DatabaseHolder

import javax.inject.Inject

class RequestConfirmationRepoImp @Inject constructor(
  val database: DatabaseHolder,
) : RequestConfirmationRepo {

  override suspend fun resetReadFlag(srNumber: String) =
    database.database.requestDao().findItemIndex(srNumber)
}
