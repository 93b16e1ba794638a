/*
 * Fills MailboxApplication's workerFactory field from a provider of CustomWorkerFactory. create
 * wraps the provider, and injectMembers calls get on it once per call, then hands the value to the
 * static injectWorkerFactory.
 */
package com.evribex.mailbox.utils;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MailboxApplication_MembersInjector implements MembersInjector<MailboxApplication> {
  private final Provider<CustomWorkerFactory> workerFactoryProvider;

  public MailboxApplication_MembersInjector(Provider<CustomWorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<MailboxApplication> create(
      Provider<CustomWorkerFactory> workerFactoryProvider) {
    return new MailboxApplication_MembersInjector(workerFactoryProvider);
  }

  @Override
  public void injectMembers(MailboxApplication instance) {
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  public static void injectWorkerFactory(MailboxApplication instance,
      CustomWorkerFactory workerFactory) {
    // Assigns the field directly, so workerFactory must remain visible to this package.
    instance.workerFactory = workerFactory;
  }
}
