/*
 * Implements the assisted factory by forwarding each create call to
 * MarkNotificationAsReadWorker_Factory. That factory supplies the injected use case, while the
 * caller supplies the Context and WorkerParameters.
 */
package com.evribex.mailbox.service;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MarkNotificationAsReadWorker_AssistedFactory_Impl implements MarkNotificationAsReadWorker_AssistedFactory {
  private final MarkNotificationAsReadWorker_Factory delegateFactory;

  MarkNotificationAsReadWorker_AssistedFactory_Impl(
      MarkNotificationAsReadWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MarkNotificationAsReadWorker create(Context context, WorkerParameters workerParams) {
    // Context and parameters pass through unchanged, and the delegate adds the use case.
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<MarkNotificationAsReadWorker_AssistedFactory> create(
      MarkNotificationAsReadWorker_Factory delegateFactory) {
    // Wraps one implementation instance in a Provider, so every get returns that same factory
    // object.
    return InstanceFactory.create(new MarkNotificationAsReadWorker_AssistedFactory_Impl(delegateFactory));
  }
}
