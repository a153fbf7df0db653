/*
 * Declares a suspend lookup that takes a service request number and returns an Int.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

interface RequestConfirmationRepo {
  suspend fun resetReadFlag(srNumber: String): Int
}
