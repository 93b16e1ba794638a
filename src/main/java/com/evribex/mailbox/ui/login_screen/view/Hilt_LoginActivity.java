/*
 * Base for the login activity that injects its dependencies once, as soon as the activity has a
 * context. The constructor registers a context-available listener that calls inject(), which casts
 * this activity's component to the login injector and passes it this activity.
 */
package com.evribex.mailbox.ui.login_screen.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evribex.mailbox.bases.BaseActivityWithFullScreenLoading;
import com.evribex.mailbox.databinding.ActivityLoginBinding;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LoginActivity extends BaseActivityWithFullScreenLoading<ActivityLoginBinding>
{

    private boolean injected = false;

    Hilt_LoginActivity() { this._initHiltInternal(); }

    private void _initHiltInternal()
    {
        this.addOnContextAvailableListener(new OnContextAvailableListener()
        {
            @Override
            public void onContextAvailable(Context context)
            {
                Hilt_LoginActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject()
    {
        if(!this.injected)
        {
            // The flag flips before injecting, so any later call skips injection, including one
            // made from a subclass.
            this.injected = true;
            ((LoginActivity_GeneratedInjector)
                    ((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectLoginActivity(UnsafeCasts.<LoginActivity>unsafeCast(this));
        }
    }

}
