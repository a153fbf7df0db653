/*
 * Contract for loading the request menu and checking whether a menu version needs a reload.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

interface RequestMenuRepo {
    suspend fun loadMenu(firebaseMenuVersion: Int): RequestMenuModel
    fun shouldReloadMenu(firebaseMenuVersion: Int): Boolean
}
