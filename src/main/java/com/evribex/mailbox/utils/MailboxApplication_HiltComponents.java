/*
 * Declares the dependency-injection component tree for the application: a singleton root
 * component, an activity-retained child, and activity, fragment, view, view-with-fragment,
 * view-model and service components below them. Each parent installs a builder module. That
 * module's subcomponents attribute makes a component its child, and its @Binds method exposes the
 * child's Builder under the Hilt builder type, which Hilt's component managers reach through the
 * entry-point interfaces each component implements. The injector interfaces on the activity and
 * fragment components supply members-injection methods for specific screens. View-model key
 * modules live in the activity-retained component, and their matching binds modules live in the
 * view-model component.
 */
package com.evribex.mailbox.utils;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.evribex.mailbox.bases.BaseActivity_GeneratedInjector;
import com.evribex.mailbox.bases.BaseFragment_GeneratedInjector;
import com.evribex.mailbox.bases.BaseViewModel_HiltModules;
import com.evribex.mailbox.service.MarkNotificationAsReadWorker_HiltModule;
import com.evribex.mailbox.ui.add_user_screen.view.AddUserActivity_GeneratedInjector;
import com.evribex.mailbox.ui.add_user_screen.view_model.AddUserViewModel_HiltModules;
import com.evribex.mailbox.ui.change_subscription_plan_screen.viewModel.ChangeSubscriptionPlanViewModel_HiltModules;
import com.evribex.mailbox.ui.consolidation_screen.view.ConsolidationCartActivity_GeneratedInjector;
import com.evribex.mailbox.ui.consolidation_screen.view_model.ConsolidationViewModel_HiltModules;
import com.evribex.mailbox.ui.consolidation_screen.view_model.PendingConsolidationRequestsViewModel_HiltModules;
import com.evribex.mailbox.ui.faq_screen.view.FAQsActivity_GeneratedInjector;
import com.evribex.mailbox.ui.force_update_screen.ForceUpdateActivity_GeneratedInjector;
import com.evribex.mailbox.ui.forget_password_screen.view.ForgotPasswordActivity_GeneratedInjector;
import com.evribex.mailbox.ui.forget_password_screen.view_model.ForgetPasswordViewModel_HiltModules;
import com.evribex.mailbox.ui.home_screen.view.ChangeAddressFragment_GeneratedInjector;
import com.evribex.mailbox.ui.home_screen.view.HomeActivity_GeneratedInjector;
import com.evribex.mailbox.ui.home_screen.view.outgoing.OutgoingItemsFragment_GeneratedInjector;
import com.evribex.mailbox.ui.home_screen.view.outgoing.PendingConsolidationFragment_GeneratedInjector;
import com.evribex.mailbox.ui.home_screen.view.outgoing.PickedUpItemsFragment_GeneratedInjector;
import com.evribex.mailbox.ui.home_screen.view_model.HomeViewModel_HiltModules;
import com.evribex.mailbox.ui.home_screen.view_model.PendingConsolidationViewModel_HiltModules;
import com.evribex.mailbox.ui.home_screen.view_model.PickedUpViewModel_HiltModules;
import com.evribex.mailbox.ui.home_screen.view_model.ShipmentViewModel_HiltModules;
import com.evribex.mailbox.ui.intro_screen.view.IntroActivity_GeneratedInjector;
import com.evribex.mailbox.ui.login_screen.view.LoginActivity_GeneratedInjector;
import com.evribex.mailbox.ui.login_screen.view_model.LoginViewModel_HiltModules;
import com.evribex.mailbox.ui.notification_settings_screen.view.NotificationSettingsFragment_GeneratedInjector;
import com.evribex.mailbox.ui.notification_settings_screen.view_model.NotificationSettingsViewModel_HiltModules;
import com.evribex.mailbox.ui.notifications_screen.view.NotificationsFragment_GeneratedInjector;
import com.evribex.mailbox.ui.notifications_screen.view_model.NotificationsViewModel_HiltModules;
import com.evribex.mailbox.ui.old_suspend_account_screen.OldSuspendedAccountActivity_GeneratedInjector;
import com.evribex.mailbox.ui.pickup_request.view.PickupRequestActivity_GeneratedInjector;
import com.evribex.mailbox.ui.pickup_request.view_model.PickupRequestViewModel_HiltModules;
import com.evribex.mailbox.ui.security_screen.view.SecurityFragment_GeneratedInjector;
import com.evribex.mailbox.ui.security_screen.view_model.SecurityViewModel_HiltModules;
import com.evribex.mailbox.ui.sign_in_two_factor_authentication_screen.view_model.SignInTwoFactorAuthenticationViewModel_HiltModules;
import com.evribex.mailbox.ui.signup_screens.view.SignUpAccountFragment_GeneratedInjector;
import com.evribex.mailbox.ui.signup_screens.view.SignUpInfoActivity_GeneratedInjector;
import com.evribex.mailbox.ui.signup_screens.view.SignUpPaymentFragment_GeneratedInjector;
import com.evribex.mailbox.ui.signup_screens.view_model.SignUpAccountViewModel_HiltModules;
import com.evribex.mailbox.ui.signup_screens.view_model.SignUpPaymentViewModel_HiltModules;
import com.evribex.mailbox.ui.subscription_plans_screen.view.SubscriptionPlansActivity_GeneratedInjector;
import com.evribex.mailbox.ui.subscription_plans_screen.view_model.SubscriptionPlanViewModel_HiltModules;
import com.evribex.mailbox.ui.subscription_screen.view.SubscriptionFragment_GeneratedInjector;
import com.evribex.mailbox.ui.subscription_screen.view_model.SubscriptionViewModel_HiltModules;
import com.evribex.mailbox.ui.suspend_account_screen.view.SuspendedAccountActivity_GeneratedInjector;
import com.evribex.mailbox.ui.suspend_account_screen.view_model.SuspendedAccountViewModel_HiltModules;
import com.evribex.mailbox.ui.two_factor_auth_screen.view_model.TwoFactorAuthViewModel_HiltModules;
import com.evribex.mailbox.ui.under_maintenance_screen.view.UnderMaintenanceActivity_GeneratedInjector;
import com.evribex.mailbox.ui.under_maintenance_screen.view_model.UnderMaintenanceViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class MailboxApplication_HiltComponents {
  /**
   * The class only groups the nested component and module types, so the private constructor keeps
   * it from being instantiated.
   */
  private MailboxApplication_HiltComponents() {}

  /**
   * Installed in SingletonC, so the subcomponents attribute makes ActivityRetainedC a direct child
   * of the singleton root.
   */
  @Module(
      subcomponents = MailboxApplication_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Aliases the concrete builder to Hilt's ActivityRetainedComponentBuilder type, which
     * SingletonC hands out through its ActivityRetainedComponentBuilderEntryPoint.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder componentBuilder);
  }

  /**
   * Installed in ActivityRetainedC, so each activity component is created under the retained
   * component and can use its bindings.
   */
  @Module(
      subcomponents = MailboxApplication_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Lets ActivityComponentManager obtain the activity builder through the
     * ActivityComponentBuilderEntryPoint that ActivityRetainedC implements.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder componentBuilder);
  }

  /**
   * Installed in ActivityC, so fragment components hang off the hosting activity's component.
   */
  @Module(
      subcomponents = MailboxApplication_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Exposed to fragments through the FragmentComponentBuilderEntryPoint on ActivityC.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder componentBuilder);
  }

  /**
   * Installed in ActivityC, so plain views are parented to the activity component rather than to a
   * fragment.
   */
  @Module(
      subcomponents = MailboxApplication_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Reached through the ViewComponentBuilderEntryPoint on ActivityC.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder componentBuilder);
  }

  /**
   * Installed in FragmentC, so views created inside a fragment get a component that sees both
   * fragment and activity bindings.
   */
  @Module(
      subcomponents = MailboxApplication_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Reached through the ViewWithFragmentComponentBuilderEntryPoint on FragmentC.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder componentBuilder);
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC, so view-model components draw on
   * retained-scope bindings instead of those of any single activity instance.
   */
  @Module(
      subcomponents = MailboxApplication_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Binding the builder under Hilt's type lets the view-model factory create a ViewModelC per
     * requested view model.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder componentBuilder);
  }

  /**
   * Installed in SingletonC, so service components sit directly under the root with no activity
   * layer between.
   */
  @Module(
      subcomponents = MailboxApplication_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Reached through ServiceComponentManager's ServiceComponentBuilderEntryPoint, which
     * SingletonC implements.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder componentBuilder);
  }

  /**
   * Root of the tree. ApplicationContextModule supplies the application context. The
   * worker-factory module and MarkNotificationAsReadWorker_HiltModule bring WorkManager worker
   * bindings into singleton scope. Implementing MailboxApplication_GeneratedInjector gives the
   * application its own inject method, which feeds fields such as workerFactory that
   * MailboxApplication_MembersInjector assigns.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          MarkNotificationAsReadWorker_HiltModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MailboxApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }

  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          AddUserViewModel_HiltModules.KeyModule.class,
          BaseViewModel_HiltModules.KeyModule.class,
          ChangeSubscriptionPlanViewModel_HiltModules.KeyModule.class,
          ConsolidationViewModel_HiltModules.KeyModule.class,
          ForgetPasswordViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          NotificationSettingsViewModel_HiltModules.KeyModule.class,
          NotificationsViewModel_HiltModules.KeyModule.class,
          PendingConsolidationRequestsViewModel_HiltModules.KeyModule.class,
          PendingConsolidationViewModel_HiltModules.KeyModule.class,
          PickedUpViewModel_HiltModules.KeyModule.class,
          PickupRequestViewModel_HiltModules.KeyModule.class,
          SecurityViewModel_HiltModules.KeyModule.class,
          ShipmentViewModel_HiltModules.KeyModule.class,
          SignInTwoFactorAuthenticationViewModel_HiltModules.KeyModule.class,
          SignUpAccountViewModel_HiltModules.KeyModule.class,
          SignUpPaymentViewModel_HiltModules.KeyModule.class,
          SubscriptionPlanViewModel_HiltModules.KeyModule.class,
          SubscriptionViewModel_HiltModules.KeyModule.class,
          SuspendedAccountViewModel_HiltModules.KeyModule.class,
          TwoFactorAuthViewModel_HiltModules.KeyModule.class,
          UnderMaintenanceViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Declares no methods of its own; every build step comes from
    // ActivityRetainedComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Hosts the injectors for the 15 listed activities plus the activity-level view-model factory
   * entry points. Fragment and view builder modules are installed here, so those components become
   * its children.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements BaseActivity_GeneratedInjector,
      AddUserActivity_GeneratedInjector, ConsolidationCartActivity_GeneratedInjector,
      FAQsActivity_GeneratedInjector, ForceUpdateActivity_GeneratedInjector,
      ForgotPasswordActivity_GeneratedInjector, HomeActivity_GeneratedInjector,
      IntroActivity_GeneratedInjector, LoginActivity_GeneratedInjector,
      OldSuspendedAccountActivity_GeneratedInjector, PickupRequestActivity_GeneratedInjector,
      SignUpInfoActivity_GeneratedInjector, SubscriptionPlansActivity_GeneratedInjector,
      SuspendedAccountActivity_GeneratedInjector, UnderMaintenanceActivity_GeneratedInjector,
      ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Empty because ActivityComponentBuilder already defines how the activity instance is supplied
    // and the component is built.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Holds one BindsModule per view model, matching the key modules in ActivityRetainedC.
   * HiltViewModelFactory reads the bound providers through ViewModelFactoriesEntryPoint when it
   * creates a view model.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          AddUserViewModel_HiltModules.BindsModule.class,
          BaseViewModel_HiltModules.BindsModule.class,
          ChangeSubscriptionPlanViewModel_HiltModules.BindsModule.class,
          ConsolidationViewModel_HiltModules.BindsModule.class,
          ForgetPasswordViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          NotificationSettingsViewModel_HiltModules.BindsModule.class,
          NotificationsViewModel_HiltModules.BindsModule.class,
          PendingConsolidationRequestsViewModel_HiltModules.BindsModule.class,
          PendingConsolidationViewModel_HiltModules.BindsModule.class,
          PickedUpViewModel_HiltModules.BindsModule.class,
          PickupRequestViewModel_HiltModules.BindsModule.class,
          SecurityViewModel_HiltModules.BindsModule.class,
          ShipmentViewModel_HiltModules.BindsModule.class,
          SignInTwoFactorAuthenticationViewModel_HiltModules.BindsModule.class,
          SignUpAccountViewModel_HiltModules.BindsModule.class,
          SignUpPaymentViewModel_HiltModules.BindsModule.class,
          SubscriptionPlanViewModel_HiltModules.BindsModule.class,
          SubscriptionViewModel_HiltModules.BindsModule.class,
          SuspendedAccountViewModel_HiltModules.BindsModule.class,
          TwoFactorAuthViewModel_HiltModules.BindsModule.class,
          UnderMaintenanceViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Inherits its build steps from ViewModelComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Hosts the injectors for the 11 listed fragments. Its only module is the view-with-fragment
   * builder module, so every other binding a fragment uses comes from ActivityC or an ancestor.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements BaseFragment_GeneratedInjector,
      ChangeAddressFragment_GeneratedInjector, OutgoingItemsFragment_GeneratedInjector,
      PendingConsolidationFragment_GeneratedInjector, PickedUpItemsFragment_GeneratedInjector,
      NotificationSettingsFragment_GeneratedInjector, NotificationsFragment_GeneratedInjector,
      SecurityFragment_GeneratedInjector, SignUpAccountFragment_GeneratedInjector,
      SignUpPaymentFragment_GeneratedInjector, SubscriptionFragment_GeneratedInjector,
      FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // Inherits its build steps from FragmentComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Has no modules or injectors of its own; it exists so the ViewComponentBuilder binding in
   * ActivityC has a component to build.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Inherits its build steps from ViewComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Like ViewC, it declares no modules or injectors; it only gives fragment-hosted views a
   * component under FragmentC.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Inherits its build steps from ViewWithFragmentComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * No service injector interfaces are listed, so this component currently injects no service
   * classes.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Inherits its build steps from ServiceComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
