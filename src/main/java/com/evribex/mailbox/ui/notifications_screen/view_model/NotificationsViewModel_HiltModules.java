/*
 * Makes NotificationsViewModel findable by Hilt. KeyModule contributes its class name to a string
 * set, and BindsModule places the view model in a map keyed by that same name.
 */
package com.evribex.mailbox.ui.notifications_screen.view_model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationsViewModel_HiltModules {
  private NotificationsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.evribex.mailbox.ui.notifications_screen.view_model.NotificationsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.evribex.mailbox.ui.notifications_screen.view_model.NotificationsViewModel")
    public abstract ViewModel binds(NotificationsViewModel vm);
  }
}
