/*
 * Assembles the app's dependency graph as a tree of Hilt components. The root creates
 * activity-retained and service components, a retained component creates activity components, an
 * activity component creates fragment, view and ViewModel components, and a fragment component
 * creates view-with-fragment components. Builders pass every ancestor reference down, so each
 * component links directly to all of its parents and to itself. ViewModels come from integer-keyed
 * switching providers, which call a constructor with freshly made use cases and then set two
 * BaseViewModel members. Nothing is cached except the activity-retained lifecycle, which is
 * memoized once per retained component.
 */
package com.evribex.mailbox.utils;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.evribex.mailbox.bases.BaseActivity;
import com.evribex.mailbox.bases.BaseFragment;
import com.evribex.mailbox.bases.BaseNetworkErrorHandler;
import com.evribex.mailbox.bases.BaseViewModel;
import com.evribex.mailbox.bases.BaseViewModel_Factory;
import com.evribex.mailbox.bases.BaseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evribex.mailbox.bases.BaseViewModel_MembersInjector;
import com.evribex.mailbox.data.repository.AccountRepository;
import com.evribex.mailbox.data.repository.ConsolidationRepository;
import com.evribex.mailbox.data.repository.DeviceRepository;
import com.evribex.mailbox.data.repository.FolderRepository;
import com.evribex.mailbox.data.repository.MailItemsRepository;
import com.evribex.mailbox.data.repository.NotificationsRepository;
import com.evribex.mailbox.data.repository.PickupRepository;
import com.evribex.mailbox.data.repository.ShipmentRepository;
import com.evribex.mailbox.data.repository.SignupRepository;
import com.evribex.mailbox.data.repository.StoreRepository;
import com.evribex.mailbox.data.repository.SubscriptionRepository;
import com.evribex.mailbox.data.repository.TwoFactorAuthRepository;
import com.evribex.mailbox.data.repository.UserRepository;
import com.evribex.mailbox.domain.account_usecases.GetAccountUseCase;
import com.evribex.mailbox.domain.account_usecases.GetAddressesUseCase;
import com.evribex.mailbox.domain.account_usecases.GetSuspendedRetryCreditCardUseCase;
import com.evribex.mailbox.domain.consolidation_usecases.AddItemsToPendingConsolidationRequestUseCase;
import com.evribex.mailbox.domain.consolidation_usecases.CancelConsolidationUseCase;
import com.evribex.mailbox.domain.consolidation_usecases.ConsolidateUseCase;
import com.evribex.mailbox.domain.consolidation_usecases.DeleteConsolidationItemUseCase;
import com.evribex.mailbox.domain.consolidation_usecases.GetConsolidationMailItemsUseCase;
import com.evribex.mailbox.domain.consolidation_usecases.GetPendingConsolidationUseCase;
import com.evribex.mailbox.domain.device_usecases.CreateDeviceTokenUseCase;
import com.evribex.mailbox.domain.device_usecases.UpdateDeviceTokenUseCase;
import com.evribex.mailbox.domain.folder_usecases.GetFoldersCountUseCase;
import com.evribex.mailbox.domain.folder_usecases.GetFoldersRemoteUseCase;
import com.evribex.mailbox.domain.mail_items_usecases.LoadMailItemsUseCase;
import com.evribex.mailbox.domain.notifications_use_cases.GetNotificationsUseCase;
import com.evribex.mailbox.domain.notifications_use_cases.GetUnseenNotificationsCountUseCase;
import com.evribex.mailbox.domain.notifications_use_cases.MarkNotificationsAsReadUseCase;
import com.evribex.mailbox.domain.notifications_use_cases.MarkNotificationsAsUnreadUseCase;
import com.evribex.mailbox.domain.notifications_use_cases.ResetUnseenNotificationsNumberUseCase;
import com.evribex.mailbox.domain.pickupUseCases.GetMailItemUseCase;
import com.evribex.mailbox.domain.pickupUseCases.GetPickupItemsUseCase;
import com.evribex.mailbox.domain.pickupUseCases.GetStoreDataUseCase;
import com.evribex.mailbox.domain.pickupUseCases.PickupItemUseCase;
import com.evribex.mailbox.domain.shipment_usecases.CancelShipmentsUseCase;
import com.evribex.mailbox.domain.shipment_usecases.GetCompletedShipmentsUseCase;
import com.evribex.mailbox.domain.shipment_usecases.GetPendingShipmentsUseCase;
import com.evribex.mailbox.domain.shipment_usecases.GetShipmentDestinationsUseCase;
import com.evribex.mailbox.domain.signup_usecases.CreateActiveAccountUseCase;
import com.evribex.mailbox.domain.signup_usecases.GetCountriesUseCase;
import com.evribex.mailbox.domain.signup_usecases.GetStatesUseCase;
import com.evribex.mailbox.domain.signup_usecases.GetStoreUseCase;
import com.evribex.mailbox.domain.signup_usecases.RegisterAccountLeadUseCase;
import com.evribex.mailbox.domain.store_usecases.GetBrandExtraSettingsUseCase;
import com.evribex.mailbox.domain.store_usecases.GetStorePlansUseCase;
import com.evribex.mailbox.domain.subscriptionUseCases.CancelProposedPlanUseCase;
import com.evribex.mailbox.domain.subscriptionUseCases.ChangePlanUseCase;
import com.evribex.mailbox.domain.subscriptionUseCases.GetPlanSubscriptionsUseCase;
import com.evribex.mailbox.domain.subscriptionUseCases.GetPlanUpgradeFees;
import com.evribex.mailbox.domain.subscriptionUseCases.GetPlansUseCase;
import com.evribex.mailbox.domain.two_factor_auth_usecases.EnableOrDisableTwoFactorAuthUseCase;
import com.evribex.mailbox.domain.two_factor_auth_usecases.GenerateQrCodeUseCase;
import com.evribex.mailbox.domain.two_factor_auth_usecases.GetTwoFaPhoneNumberUseCase;
import com.evribex.mailbox.domain.two_factor_auth_usecases.VerifyAppAuthenticatorUserUseCase;
import com.evribex.mailbox.domain.user_usecases.AddUserUseCase;
import com.evribex.mailbox.domain.user_usecases.AuthenticateUserUseCase;
import com.evribex.mailbox.domain.user_usecases.AuthenticateUserWIthSocialAccountsUseCase;
import com.evribex.mailbox.domain.user_usecases.CreateTwoFactorAuthPhoneNumUseCase;
import com.evribex.mailbox.domain.user_usecases.DeactivateUserUseCase;
import com.evribex.mailbox.domain.user_usecases.ForgetPasswordUseCase;
import com.evribex.mailbox.domain.user_usecases.GetTimeZonesUseCase;
import com.evribex.mailbox.domain.user_usecases.GetTwoFactorPhoneNumberUserCase;
import com.evribex.mailbox.domain.user_usecases.GetUserDataUseCase;
import com.evribex.mailbox.domain.user_usecases.LogOutUseCase;
import com.evribex.mailbox.domain.user_usecases.RefreshTokenUseCase;
import com.evribex.mailbox.domain.user_usecases.UpdateEmailNotificationSettingsUseCase;
import com.evribex.mailbox.domain.user_usecases.UpdatePhoneNumberUseCase;
import com.evribex.mailbox.domain.user_usecases.UpdateUserFieldMapUseCase;
import com.evribex.mailbox.domain.user_usecases.UpdateUserUseCase;
import com.evribex.mailbox.domain.user_usecases.VerifyUserUseCase;
import com.evribex.mailbox.ui.add_user_screen.view.AddUserActivity;
import com.evribex.mailbox.ui.add_user_screen.view_model.AddUserViewModel;
import com.evribex.mailbox.ui.add_user_screen.view_model.AddUserViewModel_Factory;
import com.evribex.mailbox.ui.add_user_screen.view_model.AddUserViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evribex.mailbox.ui.change_subscription_plan_screen.viewModel.ChangeSubscriptionPlanViewModel;
import com.evribex.mailbox.ui.change_subscription_plan_screen.viewModel.ChangeSubscriptionPlanViewModel_Factory;
import com.evribex.mailbox.ui.change_subscription_plan_screen.viewModel.ChangeSubscriptionPlanViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evribex.mailbox.ui.consolidation_screen.view.ConsolidationCartActivity;
import com.evribex.mailbox.ui.consolidation_screen.view_model.ConsolidationViewModel;
import com.evribex.mailbox.ui.consolidation_screen.view_model.ConsolidationViewModel_Factory;
import com.evribex.mailbox.ui.consolidation_screen.view_model.ConsolidationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evribex.mailbox.ui.consolidation_screen.view_model.PendingConsolidationRequestsViewModel;
import com.evribex.mailbox.ui.consolidation_screen.view_model.PendingConsolidationRequestsViewModel_Factory;
import com.evribex.mailbox.ui.consolidation_screen.view_model.PendingConsolidationRequestsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evribex.mailbox.ui.faq_screen.view.FAQsActivity;
import com.evribex.mailbox.ui.force_update_screen.ForceUpdateActivity;
import com.evribex.mailbox.ui.forget_password_screen.view.ForgotPasswordActivity;
import com.evribex.mailbox.ui.forget_password_screen.view_model.ForgetPasswordViewModel;
import com.evribex.mailbox.ui.forget_password_screen.view_model.ForgetPasswordViewModel_Factory;
import com.evribex.mailbox.ui.forget_password_screen.view_model.ForgetPasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evribex.mailbox.ui.home_screen.view.ChangeAddressFragment;
import com.evribex.mailbox.ui.home_screen.view.HomeActivity;
import com.evribex.mailbox.ui.home_screen.view.outgoing.OutgoingItemsFragment;
import com.evribex.mailbox.ui.home_screen.view.outgoing.PendingConsolidationFragment;
import com.evribex.mailbox.ui.home_screen.view.outgoing.PickedUpItemsFragment;
import com.evribex.mailbox.ui.home_screen.view_model.HomeViewModel;
import com.evribex.mailbox.ui.home_screen.view_model.HomeViewModel_Factory;
import com.evribex.mailbox.ui.home_screen.view_model.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evribex.mailbox.ui.home_screen.view_model.PendingConsolidationViewModel;
import com.evribex.mailbox.ui.home_screen.view_model.PendingConsolidationViewModel_Factory;
import com.evribex.mailbox.ui.home_screen.view_model.PendingConsolidationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evribex.mailbox.ui.home_screen.view_model.PickedUpViewModel;
import com.evribex.mailbox.ui.home_screen.view_model.PickedUpViewModel_Factory;
import com.evribex.mailbox.ui.home_screen.view_model.PickedUpViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evribex.mailbox.ui.home_screen.view_model.ShipmentViewModel;
import com.evribex.mailbox.ui.home_screen.view_model.ShipmentViewModel_Factory;
import com.evribex.mailbox.ui.home_screen.view_model.ShipmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evribex.mailbox.ui.intro_screen.view.IntroActivity;
import com.evribex.mailbox.ui.login_screen.view.LoginActivity;
import com.evribex.mailbox.ui.login_screen.view_model.LoginViewModel;
import com.evribex.mailbox.ui.login_screen.view_model.LoginViewModel_Factory;
import com.evribex.mailbox.ui.login_screen.view_model.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evribex.mailbox.ui.notification_settings_screen.view.NotificationSettingsFragment;
import com.evribex.mailbox.ui.notification_settings_screen.view_model.NotificationSettingsViewModel;
import com.evribex.mailbox.ui.notification_settings_screen.view_model.NotificationSettingsViewModel_Factory;
import com.evribex.mailbox.ui.notification_settings_screen.view_model.NotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evribex.mailbox.ui.notifications_screen.view.NotificationsFragment;
import com.evribex.mailbox.ui.notifications_screen.view_model.NotificationsViewModel;
import com.evribex.mailbox.ui.notifications_screen.view_model.NotificationsViewModel_Factory;
import com.evribex.mailbox.ui.notifications_screen.view_model.NotificationsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evribex.mailbox.ui.old_suspend_account_screen.OldSuspendedAccountActivity;
import com.evribex.mailbox.ui.pickup_request.view.PickupRequestActivity;
import com.evribex.mailbox.ui.pickup_request.view_model.PickupRequestViewModel;
import com.evribex.mailbox.ui.pickup_request.view_model.PickupRequestViewModel_Factory;
import com.evribex.mailbox.ui.pickup_request.view_model.PickupRequestViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evribex.mailbox.ui.security_screen.view.SecurityFragment;
import com.evribex.mailbox.ui.security_screen.view_model.SecurityViewModel;
import com.evribex.mailbox.ui.security_screen.view_model.SecurityViewModel_Factory;
import com.evribex.mailbox.ui.security_screen.view_model.SecurityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evribex.mailbox.ui.sign_in_two_factor_authentication_screen.view_model.SignInTwoFactorAuthenticationViewModel;
import com.evribex.mailbox.ui.sign_in_two_factor_authentication_screen.view_model.SignInTwoFactorAuthenticationViewModel_Factory;
import com.evribex.mailbox.ui.sign_in_two_factor_authentication_screen.view_model.SignInTwoFactorAuthenticationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evribex.mailbox.ui.signup_screens.view.SignUpAccountFragment;
import com.evribex.mailbox.ui.signup_screens.view.SignUpInfoActivity;
import com.evribex.mailbox.ui.signup_screens.view.SignUpPaymentFragment;
import com.evribex.mailbox.ui.signup_screens.view_model.SignUpAccountViewModel;
import com.evribex.mailbox.ui.signup_screens.view_model.SignUpAccountViewModel_Factory;
import com.evribex.mailbox.ui.signup_screens.view_model.SignUpAccountViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evribex.mailbox.ui.signup_screens.view_model.SignUpPaymentViewModel;
import com.evribex.mailbox.ui.signup_screens.view_model.SignUpPaymentViewModel_Factory;
import com.evribex.mailbox.ui.signup_screens.view_model.SignUpPaymentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evribex.mailbox.ui.subscription_plans_screen.view.SubscriptionPlansActivity;
import com.evribex.mailbox.ui.subscription_plans_screen.view_model.SubscriptionPlanViewModel;
import com.evribex.mailbox.ui.subscription_plans_screen.view_model.SubscriptionPlanViewModel_Factory;
import com.evribex.mailbox.ui.subscription_plans_screen.view_model.SubscriptionPlanViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evribex.mailbox.ui.subscription_screen.view.SubscriptionFragment;
import com.evribex.mailbox.ui.subscription_screen.view_model.SubscriptionViewModel;
import com.evribex.mailbox.ui.subscription_screen.view_model.SubscriptionViewModel_Factory;
import com.evribex.mailbox.ui.subscription_screen.view_model.SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evribex.mailbox.ui.suspend_account_screen.view.SuspendedAccountActivity;
import com.evribex.mailbox.ui.suspend_account_screen.view_model.SuspendedAccountViewModel;
import com.evribex.mailbox.ui.suspend_account_screen.view_model.SuspendedAccountViewModel_Factory;
import com.evribex.mailbox.ui.suspend_account_screen.view_model.SuspendedAccountViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evribex.mailbox.ui.two_factor_auth_screen.view_model.TwoFactorAuthViewModel;
import com.evribex.mailbox.ui.two_factor_auth_screen.view_model.TwoFactorAuthViewModel_Factory;
import com.evribex.mailbox.ui.two_factor_auth_screen.view_model.TwoFactorAuthViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evribex.mailbox.ui.under_maintenance_screen.view.UnderMaintenanceActivity;
import com.evribex.mailbox.ui.under_maintenance_screen.view_model.UnderMaintenanceViewModel;
import com.evribex.mailbox.ui.under_maintenance_screen.view_model.UnderMaintenanceViewModel_Factory;
import com.evribex.mailbox.ui.under_maintenance_screen.view_model.UnderMaintenanceViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Holds only static entry points. The component classes below are private nested types, so outside
 * code reaches the graph only through builder() or create() and through the
 * MailboxApplication_HiltComponents types that these nested classes extend or implement.
 */
public final class DaggerMailboxApplication_HiltComponents_SingletonC {
  /**
   * Private and empty, so the holder itself is never instantiated and carries no state of its own.
   */
  private DaggerMailboxApplication_HiltComponents_SingletonC() {
  }

  /**
   * Returns a new Builder on every call. The builder's module setters only null-check their
   * argument, so builder().build() yields the same kind of root as create().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call builds a separate SingletonCImpl, so two calls give two unrelated roots. Since
   * SingletonCImpl caches nothing, both hand out equivalent but distinct objects.
   */
  public static MailboxApplication_HiltComponents.SingletonC create() {
    return new Builder().build();
  }

  /**
   * Has no fields. Every setter validates its argument and returns this, and build() takes no
   * input from earlier calls.
   */
  public static final class Builder {
    /**
     * Private, so instances come only from builder() or create().
     */
    private Builder() {
    }

    /**
     * Rejects null through Preconditions.checkNotNull, then returns without storing the module, so
     * the value has no effect on the built graph.
     */
    @Deprecated
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Same contract as applicationContextModule: a null argument throws and a non-null one is not
     * kept.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * Also validates and drops its argument. The worker factory that the application receives is
     * set by SingletonCImpl.injectMailboxApplication2 from customWorkerFactory, not from this
     * module argument.
     */
    @Deprecated
    public Builder hiltWrapper_WorkerFactoryModule(
        HiltWrapper_WorkerFactoryModule hiltWrapper_WorkerFactoryModule) {
      Preconditions.checkNotNull(hiltWrapper_WorkerFactoryModule);
      return this;
    }

    /**
     * Needs nothing from the setters above, so it can be called directly. Every call returns a
     * fresh root.
     */
    public MailboxApplication_HiltComponents.SingletonC build() {
      return new SingletonCImpl();
    }
  }

  /**
   * Creates retained components with no external input. It only needs the root so that each new
   * component can build its own children.
   */
  private static final class ActivityRetainedCBuilder implements MailboxApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Returns a new ActivityRetainedCImpl on each call, and each one has its own memoized
     * ActivityRetainedLifecycle, so two build() results never share a lifecycle.
     */
    @Override
    public MailboxApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Two-step builder: activity() must be called before build(). The parent references are fixed at
   * construction, and they come from ActivityRetainedCImpl.activityComponentBuilder.
   */
  private static final class ActivityCBuilder implements MailboxApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until activity() runs. build() checks it, so a missed setter fails at build time rather
     * than later.
     */
    private Activity activity;

    /**
     * Only ActivityRetainedCImpl creates this builder, passing the root and itself as the two
     * parents.
     */
    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Null throws immediately. If this is called twice, the later activity is kept.
     */
    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * checkBuilderRequirement throws if activity() was never called. The activity is passed on,
     * but ActivityCImpl stores only its two parents.
     */
    @Override
    public MailboxApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Created by ActivityCImpl.fragmentComponentBuilder with all three ancestors. The fragment is
   * the one required input.
   */
  private static final class FragmentCBuilder implements MailboxApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Rejects null at once. A second call replaces the first fragment.
     */
    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    /**
     * Fails if fragment() was never called. Otherwise the new FragmentCImpl gets the same three
     * ancestors this builder was constructed with, so all fragments built from one activity
     * component hang off that same component.
     */
    @Override
    public MailboxApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds the deepest component, for a view inside a fragment. It is the only builder that
   * carries four ancestors, the last being the FragmentCImpl that created it.
   */
  private static final class ViewWithFragmentCBuilder implements MailboxApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    /**
     * The null check happens here and the presence check in build(); both must pass.
     */
    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Requires view(). The result links to the root, retained, activity and fragment components of
     * the fragment that created this builder.
     */
    @Override
    public MailboxApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Like ViewWithFragmentCBuilder but for views attached straight to an activity. It stops at the
   * activity component and has no fragment parent.
   */
  private static final class ViewCBuilder implements MailboxApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Fails if view() was never called. ViewCImpl keeps only the three parent references, not the
     * view.
     */
    @Override
    public MailboxApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Takes the root and retained components but no activity component, so ViewModels built from it
   * can reach only root- and retained-level objects. It needs both a SavedStateHandle and a
   * ViewModelLifecycle before build().
   */
  private static final class ViewModelCBuilder implements MailboxApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    /**
     * Created by ActivityCImpl, which passes the root and its own retained parent, so every
     * ViewModel component of one activity shares that retained component.
     */
    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Rejects a null handle. build() separately fails if this was never called.
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    /**
     * Same two-level checking as savedStateHandle: null is rejected here and absence is rejected
     * in build().
     */
    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Checks the handle first and then the lifecycle, so when both are missing the error names
     * SavedStateHandle. It then creates a ViewModelCImpl, whose constructor installs all its
     * providers.
     */
    @Override
    public MailboxApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Service components hang directly off the root, with no retained or activity parent, so
   * services see only root-level objects.
   */
  private static final class ServiceCBuilder implements MailboxApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Null is rejected at once; a missing service is rejected by build().
     */
    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    /**
     * Fails if service() was never called. ServiceCImpl keeps only the root.
     */
    @Override
    public MailboxApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Leaf component for fragment-hosted views. It stores its four ancestors and itself and declares
   * no inject or builder methods, so it adds no bindings of its own.
   */
  private static final class ViewWithFragmentCImpl extends MailboxApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference named like the ancestor fields, so code inside can refer to every level of
     * the tree in the same way. Each component class below has the same kind of field.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment-level component. It shares its activity's ViewModel factory and can start
   * view-with-fragment components, while its inject methods set nothing.
   */
  private static final class FragmentCImpl extends MailboxApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the owning activity component, so a fragment and its activity resolve
     * ViewModels through the same key set and the same kind of ViewModelCBuilder. Each call still
     * yields a new factory object.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes this component as the fourth ancestor, which is what links a view-with-fragment
     * component to its fragment.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Each of the eleven fragment inject methods has an empty body. Calling one leaves the
     * fragment unchanged, so these fragments receive no members from this component.
     */
    @Override
    public void injectBaseFragment(BaseFragment baseFragment) {
    }

    @Override
    public void injectChangeAddressFragment(ChangeAddressFragment changeAddressFragment) {
    }

    @Override
    public void injectNotificationSettingsFragment(
        NotificationSettingsFragment notificationSettingsFragment) {
    }

    @Override
    public void injectNotificationsFragment(NotificationsFragment notificationsFragment) {
    }

    @Override
    public void injectOutgoingItemsFragment(OutgoingItemsFragment outgoingItemsFragment) {
    }

    @Override
    public void injectPendingConsolidationFragment(
        PendingConsolidationFragment pendingConsolidationFragment) {
    }

    @Override
    public void injectPickedUpItemsFragment(PickedUpItemsFragment pickedUpItemsFragment) {
    }

    @Override
    public void injectSecurityFragment(SecurityFragment securityFragment) {
    }

    @Override
    public void injectSignUpAccountFragment(SignUpAccountFragment signUpAccountFragment) {
    }

    @Override
    public void injectSignUpPaymentFragment(SignUpPaymentFragment signUpPaymentFragment) {
    }

    @Override
    public void injectSubscriptionFragment(SubscriptionFragment subscriptionFragment) {
    }
  }

  /**
   * Component for views owned directly by an activity. Like the other leaves, it keeps references
   * to its ancestors and to itself only.
   */
  private static final class ViewCImpl extends MailboxApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity-level component. It creates fragment, view and ViewModel builders and the ViewModel
   * factory, while its fifteen activity inject methods set nothing.
   */
  private static final class ActivityCImpl extends MailboxApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * All fifteen activity inject methods below have empty bodies. Calling one is valid but sets
     * no field on the activity.
     */
    @Override
    public void injectAddUserActivity(AddUserActivity addUserActivity) {
    }

    @Override
    public void injectBaseActivity(BaseActivity baseActivity) {
    }

    @Override
    public void injectConsolidationCartActivity(
        ConsolidationCartActivity consolidationCartActivity) {
    }

    @Override
    public void injectFAQsActivity(FAQsActivity fAQsActivity) {
    }

    @Override
    public void injectForceUpdateActivity(ForceUpdateActivity forceUpdateActivity) {
    }

    @Override
    public void injectForgotPasswordActivity(ForgotPasswordActivity forgotPasswordActivity) {
    }

    @Override
    public void injectHomeActivity(HomeActivity homeActivity) {
    }

    @Override
    public void injectIntroActivity(IntroActivity introActivity) {
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectOldSuspendedAccountActivity(
        OldSuspendedAccountActivity oldSuspendedAccountActivity) {
    }

    @Override
    public void injectPickupRequestActivity(PickupRequestActivity pickupRequestActivity) {
    }

    @Override
    public void injectSignUpInfoActivity(SignUpInfoActivity signUpInfoActivity) {
    }

    @Override
    public void injectSubscriptionPlansActivity(
        SubscriptionPlansActivity subscriptionPlansActivity) {
    }

    @Override
    public void injectSuspendedAccountActivity(SuspendedAccountActivity suspendedAccountActivity) {
    }

    @Override
    public void injectUnderMaintenanceActivity(
        UnderMaintenanceActivity underMaintenanceActivity) {
    }

    /**
     * Builds a new factory on every call, from a fresh key set and a fresh ViewModelCBuilder tied
     * to the root and retained components. The builder is passed unbuilt, so no ViewModel
     * component exists yet when this method returns.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Returns a builder separate from the one inside the factory above. Both point at the same
     * root and retained components, so the ViewModel components they create are siblings.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Passes this activity component as the third ancestor of every fragment component it
     * produces.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * View components built here share this activity component with fragments built from
     * fragmentComponentBuilder, but they have no fragment link.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Collects the 23 ViewModel keys in the same order as the entries of
     * ViewModelCImpl.getHiltViewModelMap. ImmutableSet.of drops duplicates, so two equal keys
     * would shrink the set without error. A ViewModel added to one list but not the other leaves
     * either a key without a provider or a provider without a key.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(AddUserViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BaseViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChangeSubscriptionPlanViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ConsolidationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ForgetPasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NotificationsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PendingConsolidationRequestsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PendingConsolidationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PickedUpViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PickupRequestViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SecurityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ShipmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SignInTwoFactorAuthenticationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SignUpAccountViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SignUpPaymentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SubscriptionPlanViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SuspendedAccountViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TwoFactorAuthViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UnderMaintenanceViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }
  }

  /**
   * Per-ViewModel component. Its constructor installs 23 switching providers, one per ViewModel
   * type, and its private methods build every use case those ViewModels need.
   */
  private static final class ViewModelCImpl extends MailboxApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The provider fields are not final because initialize fills them after the parent fields are
     * set. They are assigned before the constructor returns, so callers never see them null.
     */
    private Provider<AddUserViewModel> addUserViewModelProvider;

    private Provider<BaseViewModel> baseViewModelProvider;

    private Provider<ChangeSubscriptionPlanViewModel> changeSubscriptionPlanViewModelProvider;

    private Provider<ConsolidationViewModel> consolidationViewModelProvider;

    private Provider<ForgetPasswordViewModel> forgetPasswordViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<NotificationSettingsViewModel> notificationSettingsViewModelProvider;

    private Provider<NotificationsViewModel> notificationsViewModelProvider;

    private Provider<PendingConsolidationRequestsViewModel> pendingConsolidationRequestsViewModelProvider;

    private Provider<PendingConsolidationViewModel> pendingConsolidationViewModelProvider;

    private Provider<PickedUpViewModel> pickedUpViewModelProvider;

    private Provider<PickupRequestViewModel> pickupRequestViewModelProvider;

    private Provider<SecurityViewModel> securityViewModelProvider;

    private Provider<ShipmentViewModel> shipmentViewModelProvider;

    private Provider<SignInTwoFactorAuthenticationViewModel> signInTwoFactorAuthenticationViewModelProvider;

    private Provider<SignUpAccountViewModel> signUpAccountViewModelProvider;

    private Provider<SignUpPaymentViewModel> signUpPaymentViewModelProvider;

    private Provider<SubscriptionPlanViewModel> subscriptionPlanViewModelProvider;

    private Provider<SubscriptionViewModel> subscriptionViewModelProvider;

    private Provider<SuspendedAccountViewModel> suspendedAccountViewModelProvider;

    private Provider<TwoFactorAuthViewModel> twoFactorAuthViewModelProvider;

    private Provider<UnderMaintenanceViewModel> underMaintenanceViewModelProvider;

    /**
     * Receives its two parents plus the handle and lifecycle from ViewModelCBuilder. The handle
     * and lifecycle go only to initialize.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Must run after the two parent assignments above, because each SwitchingProvider copies
      // singletonCImpl and activityRetainedCImpl when it is constructed. With the order reversed,
      // the providers would capture null parents.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Every use-case method here follows one pattern: a new repository and a new
     * BaseNetworkErrorHandler on each call, with nothing cached. As a result, two ViewModels, or
     * two arguments of one ViewModel, never share a repository instance.
     */
    private GetTimeZonesUseCase getTimeZonesUseCase() {
      return new GetTimeZonesUseCase(new UserRepository(), new BaseNetworkErrorHandler());
    }

    private AddUserUseCase addUserUseCase() {
      return new AddUserUseCase(new UserRepository(), new BaseNetworkErrorHandler());
    }

    private UpdateUserUseCase updateUserUseCase() {
      return new UpdateUserUseCase(new UserRepository(), new BaseNetworkErrorHandler());
    }

    private DeactivateUserUseCase deactivateUserUseCase() {
      return new DeactivateUserUseCase(new UserRepository(), new BaseNetworkErrorHandler());
    }

    /**
     * Called from every inject method below, so each of the 23 ViewModel types gets its own
     * RefreshTokenUseCase over its own UserRepository.
     */
    private RefreshTokenUseCase refreshTokenUseCase() {
      return new RefreshTokenUseCase(new UserRepository(), new BaseNetworkErrorHandler());
    }

    /**
     * Paired with refreshTokenUseCase in every inject method, so each ViewModel holds two
     * UserRepository instances beyond any that its constructor takes.
     */
    private LogOutUseCase logOutUseCase() {
      return new LogOutUseCase(new UserRepository(), new BaseNetworkErrorHandler());
    }

    /**
     * Requested by ChangeSubscriptionPlanViewModel, SignUpAccountViewModel and
     * SubscriptionPlanViewModel, each of which gets a distinct instance.
     */
    private GetPlansUseCase getPlansUseCase() {
      return new GetPlansUseCase(new SubscriptionRepository(), new BaseNetworkErrorHandler());
    }

    private ChangePlanUseCase changePlanUseCase() {
      return new ChangePlanUseCase(new SubscriptionRepository(), new BaseNetworkErrorHandler());
    }

    /**
     * Passed as the third constructor argument of ChangeSubscriptionPlanViewModel, after
     * getPlansUseCase and changePlanUseCase.
     */
    private GetPlanUpgradeFees getPlanUpgradeFees() {
      return new GetPlanUpgradeFees(new SubscriptionRepository(), new BaseNetworkErrorHandler());
    }

    /**
     * Used by both ChangeSubscriptionPlanViewModel and SubscriptionViewModel, each of which
     * receives its own instance.
     */
    private CancelProposedPlanUseCase cancelProposedPlanUseCase() {
      return new CancelProposedPlanUseCase(new SubscriptionRepository(), new BaseNetworkErrorHandler());
    }

    private GetConsolidationMailItemsUseCase getConsolidationMailItemsUseCase() {
      return new GetConsolidationMailItemsUseCase(new ConsolidationRepository(), new BaseNetworkErrorHandler());
    }

    private ConsolidateUseCase consolidateUseCase() {
      return new ConsolidateUseCase(new ConsolidationRepository(), new BaseNetworkErrorHandler());
    }

    private DeleteConsolidationItemUseCase deleteConsolidationItemUseCase() {
      return new DeleteConsolidationItemUseCase(new ConsolidationRepository(), new BaseNetworkErrorHandler());
    }

    /**
     * Used by both ConsolidationViewModel and ShipmentViewModel. It reads from a
     * ShipmentRepository even when the consolidation ViewModel consumes it.
     */
    private GetShipmentDestinationsUseCase getShipmentDestinationsUseCase() {
      return new GetShipmentDestinationsUseCase(new ShipmentRepository(), new BaseNetworkErrorHandler());
    }

    /**
     * Three ViewModels take this use case: ConsolidationViewModel,
     * PendingConsolidationRequestsViewModel and PendingConsolidationViewModel, each with a
     * separate ConsolidationRepository.
     */
    private GetPendingConsolidationUseCase getPendingConsolidationUseCase() {
      return new GetPendingConsolidationUseCase(new ConsolidationRepository(), new BaseNetworkErrorHandler());
    }

    /**
     * Feeds both ForgetPasswordViewModel and SecurityViewModel, with a new UserRepository for
     * each.
     */
    private ForgetPasswordUseCase forgetPasswordUseCase() {
      return new ForgetPasswordUseCase(new UserRepository(), new BaseNetworkErrorHandler());
    }

    /**
     * The most requested use case. HomeViewModel, NotificationSettingsViewModel,
     * SignInTwoFactorAuthenticationViewModel, SignUpPaymentViewModel and TwoFactorAuthViewModel
     * each receive a separate instance, five ViewModels in all.
     */
    private GetUserDataUseCase getUserDataUseCase() {
      return new GetUserDataUseCase(new UserRepository(), new BaseNetworkErrorHandler());
    }

    private GetFoldersRemoteUseCase getFoldersRemoteUseCase() {
      return new GetFoldersRemoteUseCase(new FolderRepository(), new BaseNetworkErrorHandler());
    }

    private GetFoldersCountUseCase getFoldersCountUseCase() {
      return new GetFoldersCountUseCase(new FolderRepository(), new BaseNetworkErrorHandler());
    }

    /**
     * Built from StoreRepository and requested by HomeViewModel, LoginViewModel,
     * SecurityViewModel, SignUpPaymentViewModel and SuspendedAccountViewModel.
     */
    private GetBrandExtraSettingsUseCase getBrandExtraSettingsUseCase() {
      return new GetBrandExtraSettingsUseCase(new StoreRepository(), new BaseNetworkErrorHandler());
    }

    private GetAddressesUseCase getAddressesUseCase() {
      return new GetAddressesUseCase(new AccountRepository(), new BaseNetworkErrorHandler());
    }

    /**
     * The create and update device-token use cases both go only to HomeViewModel, as its sixth and
     * seventh arguments, each with its own DeviceRepository.
     */
    private CreateDeviceTokenUseCase createDeviceTokenUseCase() {
      return new CreateDeviceTokenUseCase(new DeviceRepository(), new BaseNetworkErrorHandler());
    }

    private UpdateDeviceTokenUseCase updateDeviceTokenUseCase() {
      return new UpdateDeviceTokenUseCase(new DeviceRepository(), new BaseNetworkErrorHandler());
    }

    private LoadMailItemsUseCase loadMailItemsUseCase() {
      return new LoadMailItemsUseCase(new MailItemsRepository(), new BaseNetworkErrorHandler());
    }

    private GetUnseenNotificationsCountUseCase getUnseenNotificationsCountUseCase() {
      return new GetUnseenNotificationsCountUseCase(new NotificationsRepository(), new BaseNetworkErrorHandler());
    }

    /**
     * Requested by LoginViewModel, SecurityViewModel and UnderMaintenanceViewModel.
     */
    private AuthenticateUserUseCase authenticateUserUseCase() {
      return new AuthenticateUserUseCase(new UserRepository(), new BaseNetworkErrorHandler());
    }

    private AuthenticateUserWIthSocialAccountsUseCase authenticateUserWIthSocialAccountsUseCase() {
      return new AuthenticateUserWIthSocialAccountsUseCase(new UserRepository(), new BaseNetworkErrorHandler());
    }

    private UpdateEmailNotificationSettingsUseCase updateEmailNotificationSettingsUseCase() {
      return new UpdateEmailNotificationSettingsUseCase(new UserRepository(), new BaseNetworkErrorHandler());
    }

    private GetNotificationsUseCase getNotificationsUseCase() {
      return new GetNotificationsUseCase(new NotificationsRepository(), new BaseNetworkErrorHandler());
    }

    private MarkNotificationsAsUnreadUseCase markNotificationsAsUnreadUseCase() {
      return new MarkNotificationsAsUnreadUseCase(new NotificationsRepository(), new BaseNetworkErrorHandler());
    }

    private ResetUnseenNotificationsNumberUseCase resetUnseenNotificationsNumberUseCase() {
      return new ResetUnseenNotificationsNumberUseCase(new NotificationsRepository(), new BaseNetworkErrorHandler());
    }

    private AddItemsToPendingConsolidationRequestUseCase addItemsToPendingConsolidationRequestUseCase() {
      return new AddItemsToPendingConsolidationRequestUseCase(new ConsolidationRepository(), new BaseNetworkErrorHandler());
    }

    private CancelConsolidationUseCase cancelConsolidationUseCase() {
      return new CancelConsolidationUseCase(new ConsolidationRepository(), new BaseNetworkErrorHandler());
    }

    /**
     * Shared by type, though not by instance, between PickedUpViewModel and
     * PickupRequestViewModel.
     */
    private GetPickupItemsUseCase getPickupItemsUseCase() {
      return new GetPickupItemsUseCase(new PickupRepository(), new BaseNetworkErrorHandler());
    }

    /**
     * The pickup variant of GetStoreDataUseCase, backed by PickupRepository and used only by
     * PickupRequestViewModel. getStoreDataUseCase2 builds the signup-package class of the same
     * simple name.
     */
    private GetStoreDataUseCase getStoreDataUseCase() {
      return new GetStoreDataUseCase(new PickupRepository(), new BaseNetworkErrorHandler());
    }

    private PickupItemUseCase pickupItemUseCase() {
      return new PickupItemUseCase(new PickupRepository(), new BaseNetworkErrorHandler());
    }

    private GetMailItemUseCase getMailItemUseCase() {
      return new GetMailItemUseCase(new PickupRepository(), new BaseNetworkErrorHandler());
    }

    private UpdateUserFieldMapUseCase updateUserFieldMapUseCase() {
      return new UpdateUserFieldMapUseCase(new UserRepository(), new BaseNetworkErrorHandler());
    }

    private GetPendingShipmentsUseCase getPendingShipmentsUseCase() {
      return new GetPendingShipmentsUseCase(new ShipmentRepository(), new BaseNetworkErrorHandler());
    }

    private GetCompletedShipmentsUseCase getCompletedShipmentsUseCase() {
      return new GetCompletedShipmentsUseCase(new ShipmentRepository(), new BaseNetworkErrorHandler());
    }

    private CancelShipmentsUseCase cancelShipmentsUseCase() {
      return new CancelShipmentsUseCase(new ShipmentRepository(), new BaseNetworkErrorHandler());
    }

    /**
     * Reads the two-factor phone number through UserRepository for
     * SignInTwoFactorAuthenticationViewModel. getTwoFaPhoneNumberUseCase below is a separate class
     * that uses TwoFactorAuthRepository instead.
     */
    private GetTwoFactorPhoneNumberUserCase getTwoFactorPhoneNumberUserCase() {
      return new GetTwoFactorPhoneNumberUserCase(new UserRepository(), new BaseNetworkErrorHandler());
    }

    private VerifyUserUseCase verifyUserUseCase() {
      return new VerifyUserUseCase(new UserRepository(), new BaseNetworkErrorHandler());
    }

    private VerifyAppAuthenticatorUserUseCase verifyAppAuthenticatorUserUseCase() {
      return new VerifyAppAuthenticatorUserUseCase(new UserRepository(), new BaseNetworkErrorHandler());
    }

    private RegisterAccountLeadUseCase registerAccountLeadUseCase() {
      return new RegisterAccountLeadUseCase(new SignupRepository(), new BaseNetworkErrorHandler());
    }

    /**
     * Fully qualified because its simple name matches the imported pickup GetStoreDataUseCase.
     * This one wraps SignupRepository and feeds SignUpAccountViewModel.
     */
    private com.evribex.mailbox.domain.signup_usecases.GetStoreDataUseCase getStoreDataUseCase2() {
      return new com.evribex.mailbox.domain.signup_usecases.GetStoreDataUseCase(new SignupRepository(), new BaseNetworkErrorHandler());
    }

    /**
     * This and the next three signup use cases all build on SignupRepository and go to
     * SignUpPaymentViewModel, in argument order create, states, countries, store.
     */
    private CreateActiveAccountUseCase createActiveAccountUseCase() {
      return new CreateActiveAccountUseCase(new SignupRepository(), new BaseNetworkErrorHandler());
    }

    private GetStatesUseCase getStatesUseCase() {
      return new GetStatesUseCase(new SignupRepository(), new BaseNetworkErrorHandler());
    }

    private GetCountriesUseCase getCountriesUseCase() {
      return new GetCountriesUseCase(new SignupRepository(), new BaseNetworkErrorHandler());
    }

    private GetStoreUseCase getStoreUseCase() {
      return new GetStoreUseCase(new SignupRepository(), new BaseNetworkErrorHandler());
    }

    /**
     * SubscriptionViewModel's first argument. It shares the SubscriptionRepository type with the
     * plan use cases above, but not an instance.
     */
    private GetPlanSubscriptionsUseCase getPlanSubscriptionsUseCase() {
      return new GetPlanSubscriptionsUseCase(new SubscriptionRepository(), new BaseNetworkErrorHandler());
    }

    /**
     * AccountRepository backs this, getAddressesUseCase and getSuspendedRetryCreditCardUseCase,
     * each through its own instance.
     */
    private GetAccountUseCase getAccountUseCase() {
      return new GetAccountUseCase(new AccountRepository(), new BaseNetworkErrorHandler());
    }

    private GetStorePlansUseCase getStorePlansUseCase() {
      return new GetStorePlansUseCase(new StoreRepository(), new BaseNetworkErrorHandler());
    }

    private GetSuspendedRetryCreditCardUseCase getSuspendedRetryCreditCardUseCase() {
      return new GetSuspendedRetryCreditCardUseCase(new AccountRepository(), new BaseNetworkErrorHandler());
    }

    /**
     * Unlike the enable, phone-lookup and QR-code use cases passed to TwoFactorAuthViewModel, this
     * one is built on UserRepository; those three use TwoFactorAuthRepository.
     */
    private CreateTwoFactorAuthPhoneNumUseCase createTwoFactorAuthPhoneNumUseCase() {
      return new CreateTwoFactorAuthPhoneNumUseCase(new UserRepository(), new BaseNetworkErrorHandler());
    }

    private EnableOrDisableTwoFactorAuthUseCase enableOrDisableTwoFactorAuthUseCase() {
      return new EnableOrDisableTwoFactorAuthUseCase(new TwoFactorAuthRepository(), new BaseNetworkErrorHandler());
    }

    private GetTwoFaPhoneNumberUseCase getTwoFaPhoneNumberUseCase() {
      return new GetTwoFaPhoneNumberUseCase(new TwoFactorAuthRepository(), new BaseNetworkErrorHandler());
    }

    /**
     * Also based on UserRepository; it is TwoFactorAuthViewModel's fourth argument.
     */
    private UpdatePhoneNumberUseCase updatePhoneNumberUseCase() {
      return new UpdatePhoneNumberUseCase(new UserRepository(), new BaseNetworkErrorHandler());
    }

    private GenerateQrCodeUseCase generateQrCodeUseCase() {
      return new GenerateQrCodeUseCase(new TwoFactorAuthRepository(), new BaseNetworkErrorHandler());
    }

    /**
     * Binds ids 0 to 22 to the provider fields in ascending order of the ViewModel simple names,
     * and the numbers must match the case labels in SwitchingProvider.get. The providers are not
     * wrapped in DoubleCheck, so every get() builds a new ViewModel with new use cases, unlike the
     * memoized lifecycle provider in ActivityRetainedCImpl.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.addUserViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.baseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.changeSubscriptionPlanViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.consolidationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.forgetPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.notificationSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.notificationsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.pendingConsolidationRequestsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.pendingConsolidationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.pickedUpViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.pickupRequestViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.securityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.shipmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.signInTwoFactorAuthenticationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.signUpAccountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.signUpPaymentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.subscriptionPlanViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.subscriptionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.suspendedAccountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.twoFactorAuthViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.underMaintenanceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
    }

    /**
     * Builds a new 23-entry map on each call, keyed by fully qualified class name. The raw
     * Provider casts are needed because Provider<HomeViewModel> is not a Provider<ViewModel> in
     * Java generics; the values still hand back their specific types. ImmutableMap.Builder.build
     * throws IllegalArgumentException if two puts share a key, so a duplicated name fails here
     * instead of hiding a provider.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(23).put("com.evribex.mailbox.ui.add_user_screen.view_model.AddUserViewModel", ((Provider) addUserViewModelProvider)).put("com.evribex.mailbox.bases.BaseViewModel", ((Provider) baseViewModelProvider)).put("com.evribex.mailbox.ui.change_subscription_plan_screen.viewModel.ChangeSubscriptionPlanViewModel", ((Provider) changeSubscriptionPlanViewModelProvider)).put("com.evribex.mailbox.ui.consolidation_screen.view_model.ConsolidationViewModel", ((Provider) consolidationViewModelProvider)).put("com.evribex.mailbox.ui.forget_password_screen.view_model.ForgetPasswordViewModel", ((Provider) forgetPasswordViewModelProvider)).put("com.evribex.mailbox.ui.home_screen.view_model.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.evribex.mailbox.ui.login_screen.view_model.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.evribex.mailbox.ui.notification_settings_screen.view_model.NotificationSettingsViewModel", ((Provider) notificationSettingsViewModelProvider)).put("com.evribex.mailbox.ui.notifications_screen.view_model.NotificationsViewModel", ((Provider) notificationsViewModelProvider)).put("com.evribex.mailbox.ui.consolidation_screen.view_model.PendingConsolidationRequestsViewModel", ((Provider) pendingConsolidationRequestsViewModelProvider)).put("com.evribex.mailbox.ui.home_screen.view_model.PendingConsolidationViewModel", ((Provider) pendingConsolidationViewModelProvider)).put("com.evribex.mailbox.ui.home_screen.view_model.PickedUpViewModel", ((Provider) pickedUpViewModelProvider)).put("com.evribex.mailbox.ui.pickup_request.view_model.PickupRequestViewModel", ((Provider) pickupRequestViewModelProvider)).put("com.evribex.mailbox.ui.security_screen.view_model.SecurityViewModel", ((Provider) securityViewModelProvider)).put("com.evribex.mailbox.ui.home_screen.view_model.ShipmentViewModel", ((Provider) shipmentViewModelProvider)).put("com.evribex.mailbox.ui.sign_in_two_factor_authentication_screen.view_model.SignInTwoFactorAuthenticationViewModel", ((Provider) signInTwoFactorAuthenticationViewModelProvider)).put("com.evribex.mailbox.ui.signup_screens.view_model.SignUpAccountViewModel", ((Provider) signUpAccountViewModelProvider)).put("com.evribex.mailbox.ui.signup_screens.view_model.SignUpPaymentViewModel", ((Provider) signUpPaymentViewModelProvider)).put("com.evribex.mailbox.ui.subscription_plans_screen.view_model.SubscriptionPlanViewModel", ((Provider) subscriptionPlanViewModelProvider)).put("com.evribex.mailbox.ui.subscription_screen.view_model.SubscriptionViewModel", ((Provider) subscriptionViewModelProvider)).put("com.evribex.mailbox.ui.suspend_account_screen.view_model.SuspendedAccountViewModel", ((Provider) suspendedAccountViewModelProvider)).put("com.evribex.mailbox.ui.two_factor_auth_screen.view_model.TwoFactorAuthViewModel", ((Provider) twoFactorAuthViewModelProvider)).put("com.evribex.mailbox.ui.under_maintenance_screen.view_model.UnderMaintenanceViewModel", ((Provider) underMaintenanceViewModelProvider)).build();
    }

    /**
     * These members are set after AddUserViewModel_Factory.newInstance has run the constructor, so
     * code in any ViewModel constructor cannot yet use the refresh-token or log-out use case. Each
     * inject call builds two new use cases over two new UserRepository instances.
     */
    private AddUserViewModel injectAddUserViewModel(AddUserViewModel instance) {
      BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCase());
      BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCase());
      return instance;
    }

    /**
     * Applies the same two setters to a plain BaseViewModel, which case 1 creates with a
     * no-argument factory. This is the only ViewModel whose whole dependency set is these two
     * members.
     */
    private BaseViewModel injectBaseViewModel(BaseViewModel instance) {
      BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCase());
      BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCase());
      return instance;
    }

    /**
     * The BaseViewModel_MembersInjector setters accept each subclass instance, so one pair of
     * setters serves all 23 ViewModel types without per-type injectors.
     */
    private ChangeSubscriptionPlanViewModel injectChangeSubscriptionPlanViewModel(
        ChangeSubscriptionPlanViewModel instance) {
      BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCase());
      BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCase());
      return instance;
    }

    private ConsolidationViewModel injectConsolidationViewModel(ConsolidationViewModel instance) {
      BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCase());
      BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCase());
      return instance;
    }

    private ForgetPasswordViewModel injectForgetPasswordViewModel(
        ForgetPasswordViewModel instance) {
      BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCase());
      BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCase());
      return instance;
    }

    /**
     * Worked count for HomeViewModel: nine constructor use cases plus these two give eleven use
     * cases, eleven repositories and eleven BaseNetworkErrorHandler objects per instance.
     */
    private HomeViewModel injectHomeViewModel(HomeViewModel instance) {
      BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCase());
      BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCase());
      return instance;
    }

    private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
      BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCase());
      BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCase());
      return instance;
    }

    private NotificationSettingsViewModel injectNotificationSettingsViewModel(
        NotificationSettingsViewModel instance) {
      BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCase());
      BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCase());
      return instance;
    }

    /**
     * NotificationsViewModel is the one ViewModel whose constructor also takes a root-level use
     * case, markNotificationsAsReadUseCase from SingletonCImpl. The members set here still come
     * from this component.
     */
    private NotificationsViewModel injectNotificationsViewModel(NotificationsViewModel instance) {
      BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCase());
      BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCase());
      return instance;
    }

    private PendingConsolidationRequestsViewModel injectPendingConsolidationRequestsViewModel(
        PendingConsolidationRequestsViewModel instance) {
      BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCase());
      BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCase());
      return instance;
    }

    private PendingConsolidationViewModel injectPendingConsolidationViewModel(
        PendingConsolidationViewModel instance) {
      BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCase());
      BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCase());
      return instance;
    }

    private PickedUpViewModel injectPickedUpViewModel(PickedUpViewModel instance) {
      BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCase());
      BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCase());
      return instance;
    }

    /**
     * PickupRequestViewModel ends up with six use cases: four from its constructor and these two.
     * None of them is shared with PickedUpViewModel, even though both take GetPickupItemsUseCase.
     */
    private PickupRequestViewModel injectPickupRequestViewModel(PickupRequestViewModel instance) {
      BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCase());
      BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCase());
      return instance;
    }

    private SecurityViewModel injectSecurityViewModel(SecurityViewModel instance) {
      BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCase());
      BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCase());
      return instance;
    }

    private ShipmentViewModel injectShipmentViewModel(ShipmentViewModel instance) {
      BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCase());
      BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCase());
      return instance;
    }

    private SignInTwoFactorAuthenticationViewModel injectSignInTwoFactorAuthenticationViewModel(
        SignInTwoFactorAuthenticationViewModel instance) {
      BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCase());
      BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCase());
      return instance;
    }

    private SignUpAccountViewModel injectSignUpAccountViewModel(SignUpAccountViewModel instance) {
      BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCase());
      BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCase());
      return instance;
    }

    private SignUpPaymentViewModel injectSignUpPaymentViewModel(SignUpPaymentViewModel instance) {
      BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCase());
      BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCase());
      return instance;
    }

    private SubscriptionPlanViewModel injectSubscriptionPlanViewModel(
        SubscriptionPlanViewModel instance) {
      BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCase());
      BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCase());
      return instance;
    }

    private SubscriptionViewModel injectSubscriptionViewModel(SubscriptionViewModel instance) {
      BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCase());
      BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCase());
      return instance;
    }

    private SuspendedAccountViewModel injectSuspendedAccountViewModel(
        SuspendedAccountViewModel instance) {
      BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCase());
      BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCase());
      return instance;
    }

    /**
     * TwoFactorAuthViewModel has six constructor arguments and ends with eight use cases after
     * these two setters. That ties it with SignUpPaymentViewModel for the most after
     * HomeViewModel.
     */
    private TwoFactorAuthViewModel injectTwoFactorAuthViewModel(TwoFactorAuthViewModel instance) {
      BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCase());
      BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCase());
      return instance;
    }

    /**
     * The last of the 23 inject methods. UnderMaintenanceViewModel's constructor takes only
     * authenticateUserUseCase, so it holds three use cases in total.
     */
    private UnderMaintenanceViewModel injectUnderMaintenanceViewModel(
        UnderMaintenanceViewModel instance) {
      BaseViewModel_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCase());
      BaseViewModel_MembersInjector.injectLogOutUseCase(instance, logOutUseCase());
      return instance;
    }

    /**
     * One class serves every ViewModel type. Each instance carries the parent components and an
     * id, and get() switches on that id to build the matching ViewModel. The type parameter is
     * unchecked, so correct results depend on each id matching the field it was assigned to.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction by initialize. Only values 0 to 22 have a case.
       */
      private final int id;

      /**
       * Only initialize creates instances, passing this ViewModelCImpl so the cases can call its
       * private use-case methods, which Java permits from a nested class.
       */
      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Each case constructs the ViewModel through its _Factory.newInstance with use cases from
       * viewModelCImpl, then runs the matching inject method before returning. Because nothing is
       * memoized, calling get() twice on the same provider returns two different ViewModel
       * objects.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example of the id contract: if pickedUpViewModelProvider held 12 instead of 11, get()
        // would return a PickupRequestViewModel where a PickedUpViewModel is expected. The
        // unchecked cast would then fail only where the caller uses the result.
        switch (id) {
          // AddUserViewModel takes four use cases based on UserRepository. With the two members
          // added afterwards, one instance holds six UserRepository objects.
          case 0: // com.evribex.mailbox.ui.add_user_screen.view_model.AddUserViewModel 
          return (T) viewModelCImpl.injectAddUserViewModel(AddUserViewModel_Factory.newInstance(viewModelCImpl.getTimeZonesUseCase(), viewModelCImpl.addUserUseCase(), viewModelCImpl.updateUserUseCase(), viewModelCImpl.deactivateUserUseCase()));

          // The base type is itself registered as a ViewModel and is built with no constructor
          // arguments.
          case 1: // com.evribex.mailbox.bases.BaseViewModel 
          return (T) viewModelCImpl.injectBaseViewModel(BaseViewModel_Factory.newInstance());

          case 2: // com.evribex.mailbox.ui.change_subscription_plan_screen.viewModel.ChangeSubscriptionPlanViewModel 
          return (T) viewModelCImpl.injectChangeSubscriptionPlanViewModel(ChangeSubscriptionPlanViewModel_Factory.newInstance(viewModelCImpl.getPlansUseCase(), viewModelCImpl.changePlanUseCase(), viewModelCImpl.getPlanUpgradeFees(), viewModelCImpl.cancelProposedPlanUseCase()));

          // Five arguments drawn from two repository types: four consolidation use cases and one
          // shipment-destination use case.
          case 3: // com.evribex.mailbox.ui.consolidation_screen.view_model.ConsolidationViewModel 
          return (T) viewModelCImpl.injectConsolidationViewModel(ConsolidationViewModel_Factory.newInstance(viewModelCImpl.getConsolidationMailItemsUseCase(), viewModelCImpl.consolidateUseCase(), viewModelCImpl.deleteConsolidationItemUseCase(), viewModelCImpl.getShipmentDestinationsUseCase(), viewModelCImpl.getPendingConsolidationUseCase()));

          case 4: // com.evribex.mailbox.ui.forget_password_screen.view_model.ForgetPasswordViewModel 
          return (T) viewModelCImpl.injectForgetPasswordViewModel(ForgetPasswordViewModel_Factory.newInstance(viewModelCImpl.forgetPasswordUseCase()));

          // The largest constructor: nine use cases across the user, folder, store, account,
          // device, mail-item and notification repositories.
          case 5: // com.evribex.mailbox.ui.home_screen.view_model.HomeViewModel 
          return (T) viewModelCImpl.injectHomeViewModel(HomeViewModel_Factory.newInstance(viewModelCImpl.getUserDataUseCase(), viewModelCImpl.getFoldersRemoteUseCase(), viewModelCImpl.getFoldersCountUseCase(), viewModelCImpl.getBrandExtraSettingsUseCase(), viewModelCImpl.getAddressesUseCase(), viewModelCImpl.createDeviceTokenUseCase(), viewModelCImpl.updateDeviceTokenUseCase(), viewModelCImpl.loadMailItemsUseCase(), viewModelCImpl.getUnseenNotificationsCountUseCase()));

          case 6: // com.evribex.mailbox.ui.login_screen.view_model.LoginViewModel 
          return (T) viewModelCImpl.injectLoginViewModel(LoginViewModel_Factory.newInstance(viewModelCImpl.authenticateUserUseCase(), viewModelCImpl.authenticateUserWIthSocialAccountsUseCase(), viewModelCImpl.getBrandExtraSettingsUseCase()));

          case 7: // com.evribex.mailbox.ui.notification_settings_screen.view_model.NotificationSettingsViewModel 
          return (T) viewModelCImpl.injectNotificationSettingsViewModel(NotificationSettingsViewModel_Factory.newInstance(viewModelCImpl.updateEmailNotificationSettingsUseCase(), viewModelCImpl.getUserDataUseCase()));

          // The second argument comes from singletonCImpl rather than viewModelCImpl. It is still
          // a new object per call, because markNotificationsAsReadUseCase caches nothing.
          case 8: // com.evribex.mailbox.ui.notifications_screen.view_model.NotificationsViewModel 
          return (T) viewModelCImpl.injectNotificationsViewModel(NotificationsViewModel_Factory.newInstance(viewModelCImpl.getNotificationsUseCase(), singletonCImpl.markNotificationsAsReadUseCase(), viewModelCImpl.markNotificationsAsUnreadUseCase(), viewModelCImpl.resetUnseenNotificationsNumberUseCase()));

          case 9: // com.evribex.mailbox.ui.consolidation_screen.view_model.PendingConsolidationRequestsViewModel 
          return (T) viewModelCImpl.injectPendingConsolidationRequestsViewModel(PendingConsolidationRequestsViewModel_Factory.newInstance(viewModelCImpl.getPendingConsolidationUseCase(), viewModelCImpl.addItemsToPendingConsolidationRequestUseCase()));

          case 10: // com.evribex.mailbox.ui.home_screen.view_model.PendingConsolidationViewModel 
          return (T) viewModelCImpl.injectPendingConsolidationViewModel(PendingConsolidationViewModel_Factory.newInstance(viewModelCImpl.getPendingConsolidationUseCase(), viewModelCImpl.cancelConsolidationUseCase()));

          case 11: // com.evribex.mailbox.ui.home_screen.view_model.PickedUpViewModel 
          return (T) viewModelCImpl.injectPickedUpViewModel(PickedUpViewModel_Factory.newInstance(viewModelCImpl.getPickupItemsUseCase()));

          // Uses the pickup-package getStoreDataUseCase, not getStoreDataUseCase2.
          case 12: // com.evribex.mailbox.ui.pickup_request.view_model.PickupRequestViewModel 
          return (T) viewModelCImpl.injectPickupRequestViewModel(PickupRequestViewModel_Factory.newInstance(viewModelCImpl.getStoreDataUseCase(), viewModelCImpl.getPickupItemsUseCase(), viewModelCImpl.pickupItemUseCase(), viewModelCImpl.getMailItemUseCase()));

          case 13: // com.evribex.mailbox.ui.security_screen.view_model.SecurityViewModel 
          return (T) viewModelCImpl.injectSecurityViewModel(SecurityViewModel_Factory.newInstance(viewModelCImpl.updateUserFieldMapUseCase(), viewModelCImpl.forgetPasswordUseCase(), viewModelCImpl.authenticateUserUseCase(), viewModelCImpl.getBrandExtraSettingsUseCase()));

          case 14: // com.evribex.mailbox.ui.home_screen.view_model.ShipmentViewModel 
          return (T) viewModelCImpl.injectShipmentViewModel(ShipmentViewModel_Factory.newInstance(viewModelCImpl.getPendingShipmentsUseCase(), viewModelCImpl.getCompletedShipmentsUseCase(), viewModelCImpl.cancelShipmentsUseCase(), viewModelCImpl.getShipmentDestinationsUseCase()));

          case 15: // com.evribex.mailbox.ui.sign_in_two_factor_authentication_screen.view_model.SignInTwoFactorAuthenticationViewModel 
          return (T) viewModelCImpl.injectSignInTwoFactorAuthenticationViewModel(SignInTwoFactorAuthenticationViewModel_Factory.newInstance(viewModelCImpl.getTwoFactorPhoneNumberUserCase(), viewModelCImpl.getUserDataUseCase(), viewModelCImpl.verifyUserUseCase(), viewModelCImpl.verifyAppAuthenticatorUserUseCase()));

          // Uses getStoreDataUseCase2, the signup-package class of the same simple name, as its
          // third argument.
          case 16: // com.evribex.mailbox.ui.signup_screens.view_model.SignUpAccountViewModel 
          return (T) viewModelCImpl.injectSignUpAccountViewModel(SignUpAccountViewModel_Factory.newInstance(viewModelCImpl.getPlansUseCase(), viewModelCImpl.registerAccountLeadUseCase(), viewModelCImpl.getStoreDataUseCase2()));

          case 17: // com.evribex.mailbox.ui.signup_screens.view_model.SignUpPaymentViewModel 
          return (T) viewModelCImpl.injectSignUpPaymentViewModel(SignUpPaymentViewModel_Factory.newInstance(viewModelCImpl.createActiveAccountUseCase(), viewModelCImpl.getStatesUseCase(), viewModelCImpl.getCountriesUseCase(), viewModelCImpl.getStoreUseCase(), viewModelCImpl.getUserDataUseCase(), viewModelCImpl.getBrandExtraSettingsUseCase()));

          case 18: // com.evribex.mailbox.ui.subscription_plans_screen.view_model.SubscriptionPlanViewModel 
          return (T) viewModelCImpl.injectSubscriptionPlanViewModel(SubscriptionPlanViewModel_Factory.newInstance(viewModelCImpl.getPlansUseCase()));

          case 19: // com.evribex.mailbox.ui.subscription_screen.view_model.SubscriptionViewModel 
          return (T) viewModelCImpl.injectSubscriptionViewModel(SubscriptionViewModel_Factory.newInstance(viewModelCImpl.getPlanSubscriptionsUseCase(), viewModelCImpl.cancelProposedPlanUseCase(), viewModelCImpl.getAccountUseCase(), viewModelCImpl.getStorePlansUseCase()));

          case 20: // com.evribex.mailbox.ui.suspend_account_screen.view_model.SuspendedAccountViewModel 
          return (T) viewModelCImpl.injectSuspendedAccountViewModel(SuspendedAccountViewModel_Factory.newInstance(viewModelCImpl.getBrandExtraSettingsUseCase(), viewModelCImpl.getSuspendedRetryCreditCardUseCase()));

          // Mixes repositories. Phone-number creation and update go through UserRepository, the
          // enable, lookup and QR steps go through TwoFactorAuthRepository, and user data comes
          // again from UserRepository.
          case 21: // com.evribex.mailbox.ui.two_factor_auth_screen.view_model.TwoFactorAuthViewModel 
          return (T) viewModelCImpl.injectTwoFactorAuthViewModel(TwoFactorAuthViewModel_Factory.newInstance(viewModelCImpl.createTwoFactorAuthPhoneNumUseCase(), viewModelCImpl.enableOrDisableTwoFactorAuthUseCase(), viewModelCImpl.getTwoFaPhoneNumberUseCase(), viewModelCImpl.updatePhoneNumberUseCase(), viewModelCImpl.generateQrCodeUseCase(), viewModelCImpl.getUserDataUseCase()));

          // Needs only authentication, the same use case that LoginViewModel and SecurityViewModel
          // take.
          case 22: // com.evribex.mailbox.ui.under_maintenance_screen.view_model.UnderMaintenanceViewModel 
          return (T) viewModelCImpl.injectUnderMaintenanceViewModel(UnderMaintenanceViewModel_Factory.newInstance(viewModelCImpl.authenticateUserUseCase()));

          // Reached only for an id outside 0 to 22, which initialize never assigns. The
          // AssertionError carries the unexpected id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component. It keeps only the root reference and itself, offers no bindings, and does
   * not store the service it was built for.
   */
  private static final class ServiceCImpl extends MailboxApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Root component with no fields besides its self-reference. Every call to its private methods
   * builds new objects, and its builder methods return new builders each time.
   */
  private static final class SingletonCImpl extends MailboxApplication_HiltComponents.SingletonC {
    private final SingletonCImpl singletonCImpl = this;

    private SingletonCImpl() {


    }

    /**
     * Defined at root level and used in two places: the worker factory below and
     * NotificationsViewModel through SwitchingProvider case 8. Each call creates a new
     * NotificationsRepository and error handler, so those two consumers never share state through
     * it.
     */
    private MarkNotificationsAsReadUseCase markNotificationsAsReadUseCase() {
      return new MarkNotificationsAsReadUseCase(new NotificationsRepository(), new BaseNetworkErrorHandler());
    }

    /**
     * Wraps a new MarkNotificationsAsReadUseCase, so each call makes a separate factory.
     */
    private CustomWorkerFactory customWorkerFactory() {
      return new CustomWorkerFactory(markNotificationsAsReadUseCase());
    }

    /**
     * Public entry used to inject the application object. It forwards to the private helper that
     * sets the worker factory.
     */
    @Override
    public void injectMailboxApplication(MailboxApplication mailboxApplication) {
      injectMailboxApplication2(mailboxApplication);
    }

    /**
     * Returns an empty set, so nothing in this graph contributes a value for this flag.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call gives a fresh builder, and each build() from it gives a fresh retained component,
     * so the caller decides how long a retained component lives.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Services get builders straight from the root, skipping the retained and activity levels.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Sets the application's workerFactory member through MailboxApplication_MembersInjector.
     * Calling injectMailboxApplication twice replaces it with a second, distinct
     * CustomWorkerFactory.
     */
    private MailboxApplication injectMailboxApplication2(MailboxApplication instance) {
      MailboxApplication_MembersInjector.injectWorkerFactory(instance, customWorkerFactory());
      return instance;
    }
  }

  /**
   * Retained component between the root and activity components. Its one piece of state is the
   * memoized ActivityRetainedLifecycle, and it creates the activity builders whose components
   * later make ViewModel builders that point back here.
   */
  private static final class ActivityRetainedCImpl extends MailboxApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Set once by initialize during construction; reads go through getActivityRetainedLifecycle.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      // Runs after singletonCImpl is assigned, since the switching provider copies that reference
      // when it is constructed.
      initialize();

    }

    /**
     * DoubleCheck.provider memoizes the wrapped provider: the first get() creates the lifecycle,
     * and later calls from any thread return that same instance. This is the only scoped binding
     * in the graph. Without the wrapper, each call to getActivityRetainedLifecycle would create a
     * new lifecycle object.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Repeated calls return the same instance for this component, while a different
     * ActivityRetainedCImpl returns its own.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Uses the same id-switch scheme as the ViewModel provider, here with one valid id.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      /**
       * Runs once per retained component, because the DoubleCheck wrapper caches its first result.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // Obtains the lifecycle from a static factory method that takes no arguments. The
          // returned object is what DoubleCheck keeps.
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 means the provider was set up wrongly, and it throws
          // AssertionError with that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
