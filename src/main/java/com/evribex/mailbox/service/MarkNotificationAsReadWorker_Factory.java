/*
 * Builds MarkNotificationAsReadWorker instances by combining a runtime Context and
 * WorkerParameters with a MarkNotificationsAsReadUseCase taken from a provider. The assisted
 * factory implementation calls get. The static create and newInstance are entry points for wiring
 * and for direct construction.
 */
package com.evribex.mailbox.service;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.evribex.mailbox.domain.notifications_use_cases.MarkNotificationsAsReadUseCase;

import javax.inject.Provider;

public final class MarkNotificationAsReadWorker_Factory {
  private final Provider<MarkNotificationsAsReadUseCase> markNotificationsAsReadUseCaseProvider;

  public MarkNotificationAsReadWorker_Factory(
      Provider<MarkNotificationsAsReadUseCase> markNotificationsAsReadUseCaseProvider) {
    this.markNotificationsAsReadUseCaseProvider = markNotificationsAsReadUseCaseProvider;
  }

  public MarkNotificationAsReadWorker get(Context context, WorkerParameters workerParams) {
    // Asks the provider for the use case on each call, so whether workers share one use case
    // instance depends on how that provider is scoped.
    return newInstance(context, workerParams, markNotificationsAsReadUseCaseProvider.get());
  }

  public static MarkNotificationAsReadWorker_Factory create(
      Provider<MarkNotificationsAsReadUseCase> markNotificationsAsReadUseCaseProvider) {
    return new MarkNotificationAsReadWorker_Factory(markNotificationsAsReadUseCaseProvider);
  }

  /**
   * Builds the worker from a use case the caller already holds, with no provider involved.
   */
  public static MarkNotificationAsReadWorker newInstance(Context context,
      WorkerParameters workerParams, MarkNotificationsAsReadUseCase markNotificationsAsReadUseCase) {
    return new MarkNotificationAsReadWorker(context, workerParams, markNotificationsAsReadUseCase);
  }
}
