/*
 * Tells Hilt to supply RequestConfirmationRepoImp, built through its @Inject constructor, wherever
 * RequestConfirmationRepo is injected in the activity component.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
abstract class RequestConfirmationRepoModule {
  @Binds
  abstract fun bindRepo(repoImp: RequestConfirmationRepoImp): RequestConfirmationRepo
}
