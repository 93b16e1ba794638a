package com.evribex.mailbox.utils;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MailboxApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface MailboxApplication_GeneratedInjector {
  /**
   * Hilt entry point in SingletonComponent for injecting members of a MailboxApplication.
   */
  void injectMailboxApplication(MailboxApplication mailboxApplication);
}
