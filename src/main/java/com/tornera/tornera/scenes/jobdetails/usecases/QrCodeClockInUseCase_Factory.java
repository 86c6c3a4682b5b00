/*
 * Supplies QrCodeClockInUseCase objects to Dagger by combining a ClockInUseCase with the data
 * source. Because one dependency is another use case, get() may first have to build a
 * ClockInUseCase through its provider. Both providers are resolved on every call, the clock-in use
 * case before the data source.
 */
package com.tornera.tornera.scenes.jobdetails.usecases;

import com.tornera.tornera.workers.ReduxDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QrCodeClockInUseCase_Factory implements Factory<QrCodeClockInUseCase> {
  private final Provider<ClockInUseCase> clockInUseCaseProvider;

  private final Provider<ReduxDataSource> reduxDataSourceProvider;

  public QrCodeClockInUseCase_Factory(Provider<ClockInUseCase> clockInUseCaseProvider,
      Provider<ReduxDataSource> reduxDataSourceProvider) {
    this.clockInUseCaseProvider = clockInUseCaseProvider;
    this.reduxDataSourceProvider = reduxDataSourceProvider;
  }

  /**
   * Every call returns a new QrCodeClockInUseCase, because newInstance always uses new.
   */
  @Override
  public QrCodeClockInUseCase get() {
    return newInstance(clockInUseCaseProvider.get(), reduxDataSourceProvider.get());
  }

  public static QrCodeClockInUseCase_Factory create(
      Provider<ClockInUseCase> clockInUseCaseProvider,
      Provider<ReduxDataSource> reduxDataSourceProvider) {
    return new QrCodeClockInUseCase_Factory(clockInUseCaseProvider, reduxDataSourceProvider);
  }

  public static QrCodeClockInUseCase newInstance(ClockInUseCase clockInUseCase,
      ReduxDataSource reduxDataSource) {
    return new QrCodeClockInUseCase(clockInUseCase, reduxDataSource);
  }
}
