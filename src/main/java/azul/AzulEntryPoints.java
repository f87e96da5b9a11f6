/*
 * Abstract bases for a Hilt component hierarchy, each tied to one Hilt component interface and to
 * the injector interfaces of its scope. Builder entry points link the levels: the singleton base
 * hands out activity-retained and service builders, the activity-retained base hands out the
 * activity builder, and the activity base hands out the fragment builder. Each lower component is
 * therefore built from the one above it.
 */
package azul;

import v2ray.service.VpnServiceInjector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import azul.dialog.ClickCallbacks;
import azul.notification.NotificationInjector;
import azul.ui.homei.ActivityInjector;
import azul.ui.homei.MainFragmentInjector;
import azul.ui.login.LoginFragmentInjector;
import azul.ui.login.forgotpass.ForgotPasswordFragmentInjector;
import azul.ui.login.register.RegisterFragmentInjector;
import azul.ui.login.updateinfo.UpdatePassFragmentInjector;
import azul.ui.tools.profiledownloader.ProfileDownloaderInjector;

/**
 * Groups the component base classes. Every one of them implements GeneratedComponent.
 */
public final class AzulEntryPoints {

  /**
   * These marker interfaces declare no members, and none of the component bases below implements
   * them.
   */
  public interface ActivityMarker {
  }

  public interface ApplicationMarker {
  }

  public interface BroadcastMarker {
  }

  public interface FragmentMarker {
  }

  public interface ServiceMarker {
  }

  public interface ViewMarker {
  }

  public interface ViewModelMarker {
  }

  /**
   * Activity-scoped base: it injects activities and the profile downloader, supplies view-model
   * factories for activities, and hands out the fragment builder.
   */
  public static abstract class ActivityComponentBase implements ActivityInjector, ProfileDownloaderInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent  {

    public interface ActivityComponentBuilder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder  {
    }
  }

  /**
   * Root singleton base and the first component to exist: it injects the application and exposes
   * the builders for activity-retained and service components.
   */
  public static abstract class AzulAppComponentBase implements AzulApplicationInjector, SingletonComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent  {
  }

  /**
   * FragmentComponent makes this the fragment-scoped base, whatever its name says; it injects the
   * main, login, forgot-password, register and update-password fragments and the dialog click
   * callbacks.
   */
  public static abstract class AzulBaseActivity implements ClickCallbacks, MainFragmentInjector, LoginFragmentInjector, ForgotPasswordFragmentInjector, RegisterFragmentInjector, UpdatePassFragmentInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent  {

    public interface AzulBaseActivityBuilder extends FragmentComponentBuilder  {
    }
  }

  /**
   * Service-scoped base: Hilt_V2RayVpnService reaches it through ServiceComponentManager and casts
   * it to VpnServiceInjector.
   */
  public static abstract class AzulBroadcastComponentBase implements VpnServiceInjector, NotificationInjector, ServiceComponent, GeneratedComponent  {

    public interface AzulBroadcastComponentBuilder extends ServiceComponentBuilder  {
    }
  }

  /**
   * Implements only GeneratedComponent, and its nested builder extends no Hilt builder type.
   */
  public static abstract class FragmentComponentBase implements GeneratedComponent  {

    public interface FragmentComponentBuilder  {
    }
  }

  /**
   * Implements only GeneratedComponent, with no injector interfaces.
   */
  public static abstract class ServiceComponentBase implements GeneratedComponent  {

    public interface ServiceComponentBuilder  {
    }
  }

  /**
   * View-model-scoped base, with the entry point from which HiltViewModelFactory reads its
   * factories.
   */
  public static abstract class ViewComponentBase implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent  {

    public interface ViewComponentBuilder extends ViewModelComponentBuilder  {
    }
  }

  /**
   * Activity-retained base: it hands out the activity builder and exposes the retained lifecycle.
   */
  public static abstract class ViewModelComponentBase implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent  {

    public interface ViewModelComponentBuilder extends ActivityRetainedComponentBuilder  {
    }
  }
}
