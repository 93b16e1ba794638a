/*
 * Declares the Dagger assisted factory that builds MarkNotificationAsReadWorker from a Context and
 * WorkerParameters.
 */
package com.evribex.mailbox.service;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface MarkNotificationAsReadWorker_AssistedFactory
    extends WorkerAssistedFactory<MarkNotificationAsReadWorker> {}
