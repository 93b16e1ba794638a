package com.evribex.mailbox.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * The app's entry to Glide for the @GlideModule MyGlideApp: the requests it makes use the options
 * MyGlideApp applies (through com.bumptech.glide.GeneratedAppGlideModuleImpl).
 */
public final class GlideApp {
  private GlideApp() {
  }

  /**
   * The request manager for the context's lifecycle: an activity's, or the application's.
   */
  @NonNull
  public static RequestManager with(@NonNull Context context) {
    return Glide.with(context);
  }
}
