/*
 * Dagger module that supplies the app's dependencies: the remote config and analytics objects, the
 * state storage file, the shared ReduxWorker, and the use cases. The file from provideStorageFile
 * feeds provideReduxWorker. The first time, that provider configures ReduxWorker with the file;
 * after that it reuses the existing instance. PersistenceMiddleware reads the same storageFile
 * through ReduxWorker.sharedInstance, so ReduxWorker must be configured before any action is
 * dispatched.
 */
package com.tornera.tornera.di

import android.content.Context
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.AnalyticsManagerInterface
import com.tornera.tornera.utils.RemoteConfig
import com.tornera.tornera.utils.RemoteConfigInterface
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.kmp.domain.useCase.AssignJobSlotsToUserUseCase
import com.tornera.kmp.domain.useCase.ClaimJobSlotUseCase
import com.tornera.kmp.domain.useCase.GetClaimableJobsUseCase
import com.tornera.kmp.domain.useCase.GetJobBoardPagingDataUseCase
import com.tornera.kmp.domain.useCase.GetThirdPartyWorkerListUseCase
import com.tornera.kmp.domain.useCase.GetUserAvailabilityForWindowUseCase
import com.tornera.kmp.domain.useCase.SetAvailabilityUseCase
import com.tornera.kmp.domain.useCase.UnclaimJobSlotUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Singleton

@Module
object AppModule {
    @Provides
    fun provideRemoteConfig(): RemoteConfigInterface {
        return RemoteConfig
    }

    @Provides
    fun provideStorageFile(@ApplicationContext context: Context): File {
        // The file sits in app-private internal storage and is not created here.
        // PersistenceMiddleware creates it on its first write.
        return File(context.filesDir, "ApplicationStateGql")
    }

    @Provides
    fun provideReduxWorker(file: File): ReduxWorkerInterface {
        // If sharedInstance is already set, the file passed in is ignored, so the first configured
        // file wins.
        return ReduxWorker.sharedInstance ?: run {
            ReduxWorker.configure(file)
            // Throws if configure left sharedInstance null.
            ReduxWorker.sharedInstance!!
        }
    }

    @Provides
    @Singleton
    fun provideAnalyticsManager(): AnalyticsManagerInterface {
        return AnalyticsManager
    }

    /**
     * The use-case providers here are unscoped, so every injection builds a new instance.
     */
    @Provides
    fun provideGetUserAvailabilityUseCase(): GetUserAvailabilityForWindowUseCase {
        return GetUserAvailabilityForWindowUseCase()
    }

    @Provides
    fun provideGetJobBoardPageUseCase(): GetClaimableJobsUseCase {
        return GetClaimableJobsUseCase()
    }

    @Provides
    fun provideGetJobBoardPagingDataUseCase(): GetJobBoardPagingDataUseCase {
        return GetJobBoardPagingDataUseCase()
    }

    @Provides
    fun provideSetAvailabilityUseCase(): SetAvailabilityUseCase {
        return SetAvailabilityUseCase()
    }

    @Provides
    fun provideAssignJobSlotsToUserUseCase(): AssignJobSlotsToUserUseCase {
        return AssignJobSlotsToUserUseCase()
    }

    @Provides
    fun provideClaimJobSlotUseCase(): ClaimJobSlotUseCase {
        return ClaimJobSlotUseCase()
    }

    @Provides
    fun provideUnclaimJobSlotUseCase(): UnclaimJobSlotUseCase {
        return UnclaimJobSlotUseCase()
    }

    @Provides
    fun providesGetThirdPartyWorkerListUseCase(): GetThirdPartyWorkerListUseCase {
        return GetThirdPartyWorkerListUseCase()
    }
}
