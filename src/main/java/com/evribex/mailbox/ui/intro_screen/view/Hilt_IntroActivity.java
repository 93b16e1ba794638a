package com.evribex.mailbox.ui.intro_screen.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evribex.mailbox.bases.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_IntroActivity extends BaseActivity
{

    /**
     * Guards against injecting twice: inject() may run more than once, and every call after the
     * first does nothing.
     */
    private boolean injected = false;

    Hilt_IntroActivity() { this._initHiltInternal(); }

    private void _initHiltInternal()
    {
        // Injection waits until the activity has a context, because the generated component is
        // reached through this activity.
        this.addOnContextAvailableListener(new OnContextAvailableListener()
        {
            @Override
            public void onContextAvailable(Context context)
            {
                Hilt_IntroActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject()
    {
        // The flag is set before injecting, so a re-entrant call during injection does nothing.
        if(!this.injected)
        {
            this.injected = true;
            ((IntroActivity_GeneratedInjector)
                    ((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectIntroActivity(UnsafeCasts.<IntroActivity>unsafeCast(this));
        }
    }

}
