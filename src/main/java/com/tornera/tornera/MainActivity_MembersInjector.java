/*
 * Writes a GetClaimableJobsUseCase from a Provider into MainActivity's getJobBoardUseCase field.
 * create wraps the provider, and injectMembers resolves it and hands the result to the static
 * setter.
 */
package com.tornera.tornera;

import com.tornera.kmp.domain.useCase.GetClaimableJobsUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<GetClaimableJobsUseCase> getJobBoardUseCaseProvider;

    public MainActivity_MembersInjector(Provider<GetClaimableJobsUseCase> provider) {
        this.getJobBoardUseCaseProvider = provider;
    }

    public static MembersInjector<MainActivity> create(Provider<GetClaimableJobsUseCase> provider) {
        return new MainActivity_MembersInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(MainActivity mainActivity) {
        // The provider is asked again on each call, so each injection receives whatever its
        // binding yields at that moment.
        injectGetJobBoardUseCase(mainActivity, this.getJobBoardUseCaseProvider.get());
    }

    /**
     * Static so component code can set the field directly. The field must therefore stay visible
     * from this package.
     */
    public static void injectGetJobBoardUseCase(MainActivity mainActivity, GetClaimableJobsUseCase getClaimableJobsUseCase) {
        mainActivity.getJobBoardUseCase = getClaimableJobsUseCase;
    }
}
