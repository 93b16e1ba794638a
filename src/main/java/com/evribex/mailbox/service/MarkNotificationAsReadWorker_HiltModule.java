/*
 * Registers the worker's assisted factory in a string-keyed map of WorkerAssistedFactory bindings,
 * so a worker factory can find it by name.
 */
package com.evribex.mailbox.service;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface MarkNotificationAsReadWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.evribex.mailbox.service.MarkNotificationAsReadWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      MarkNotificationAsReadWorker_AssistedFactory factory);
}
