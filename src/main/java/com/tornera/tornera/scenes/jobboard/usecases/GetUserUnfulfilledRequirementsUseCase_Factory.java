/*
 * Creates GetUserUnfulfilledRequirementsUseCase for Dagger from a provider of
 * UserHasSubmittedAvailabilityUseCase, which comes from the availability package. get resolves
 * that provider on each call, and newInstance calls the constructor with the result, so a caller
 * that already holds an instance can skip the provider.
 */
package com.tornera.tornera.scenes.jobboard.usecases;

import com.tornera.tornera.scenes.availability.usecases.UserHasSubmittedAvailabilityUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserUnfulfilledRequirementsUseCase_Factory implements Factory<GetUserUnfulfilledRequirementsUseCase> {
  private final Provider<UserHasSubmittedAvailabilityUseCase> userHasSubmittedAvailabilityProvider;

  public GetUserUnfulfilledRequirementsUseCase_Factory(
      Provider<UserHasSubmittedAvailabilityUseCase> userHasSubmittedAvailabilityProvider) {
    this.userHasSubmittedAvailabilityProvider = userHasSubmittedAvailabilityProvider;
  }

  @Override
  public GetUserUnfulfilledRequirementsUseCase get() {
    return newInstance(userHasSubmittedAvailabilityProvider.get());
  }

  public static GetUserUnfulfilledRequirementsUseCase_Factory create(
      Provider<UserHasSubmittedAvailabilityUseCase> userHasSubmittedAvailabilityProvider) {
    return new GetUserUnfulfilledRequirementsUseCase_Factory(userHasSubmittedAvailabilityProvider);
  }

  public static GetUserUnfulfilledRequirementsUseCase newInstance(
      UserHasSubmittedAvailabilityUseCase userHasSubmittedAvailability) {
    return new GetUserUnfulfilledRequirementsUseCase(userHasSubmittedAvailability);
  }
}
