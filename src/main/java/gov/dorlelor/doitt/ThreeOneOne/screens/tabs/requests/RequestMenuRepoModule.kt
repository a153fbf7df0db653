/*
 * Hilt module that binds RequestMenuRepoImp as the RequestMenuRepo implementation in the
 * application-wide component.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class RequestMenuRepoModule {
    @Binds
    abstract fun bindRequestMenuRepo(requestMenuRepoImp: RequestMenuRepoImp): RequestMenuRepo
}
