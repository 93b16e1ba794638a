/*
 * Configures Glide for the application through its app-level module hook.
 */
package com.evribex.mailbox.utils;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyGlideApp extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Only messages at ERROR level or above from Glide reach the log.
        builder.setLogLevel(Log.ERROR);
    }

}
