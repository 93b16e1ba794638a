/*
 * Base for the intro activity that injects its dependencies once a context is available and
 * exposes a lazily built, per-activity component manager. The constructor registers a listener,
 * and when the listener fires, inject() asks the component returned by generatedComponent() for
 * the intro injector and passes it this activity. The same component manager also backs the
 * view-model factory override.
 */
package com.evribex.mailbox.ui.intro_screen.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.evribex.mailbox.bases.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_IntroActivity extends BaseXmlViewModelActivity<BaseViewModel>
        implements GeneratedComponentManagerHolder
{
    /**
     * Volatile so that the double-checked creation in componentManager() publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards inject() so that injection runs at most once per activity instance.
     */
    private boolean injected = false;

    Hilt_IntroActivity() { this._initHiltInternal(); }

    private void _initHiltInternal()
    {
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
    public final Object generatedComponent()
    {
        return this.componentManager().generatedComponent();
    }

    protected ActivityComponentManager createComponentManager()
    {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager()
    {
        // The first, unsynchronized check keeps the common path free of locking. The second check
        // inside the lock stops two threads from each creating a manager.
        if (componentManager == null)
        {
            synchronized (componentManagerLock)
            {
                if (componentManager == null)
                {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void inject()
    {
        if(!this.injected)
        {
            // The flag is set before injecting, so a repeated or re-entrant call does nothing.
            this.injected = true;
            ((IntroActivity_GeneratedInjector)
                    ((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectIntroActivity(UnsafeCasts.<IntroActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
