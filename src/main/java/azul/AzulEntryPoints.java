package azul;

import v2ray.service.VpnServiceInjector;
import azul.dialog.ClickCallbacks;
import azul.notification.NotificationInjector;
import azul.ui.homei.ActivityInjector;
import azul.ui.homei.MainFragmentInjector;
import azul.ui.login.LoginFragmentInjector;
import azul.ui.login.forgotpass.ForgotPasswordFragmentInjector;
import azul.ui.login.register.RegisterFragmentInjector;
import azul.ui.login.updateinfo.UpdateInfoFragmentInjector;
import azul.ui.tools.profiledownloader.ProfileDownloaderInjector;

/**
 * Groups the component base classes. Every one of them implements te.a_2.
 */
public final class AzulEntryPoints {

  /**
   * Empty marker interface with no methods.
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
   * Supplies injection for activities and the profile downloader through the injector interfaces
   * it implements.
   */
  public static abstract class ActivityComponentBase implements ActivityInjector, ProfileDownloaderInjector, oe.a_2, re.a_2, dagger.hilt.android.internal.managers.i_2, te.a_2  {

    public interface ActivityComponentBuilder extends qe.a_2  {
    }
  }

  public static abstract class AzulAppComponentBase implements AzulApplicationInjector, pe.a_2, dagger.hilt.android.internal.managers.c_2, dagger.hilt.android.internal.managers.k_2, te.a_2  {
  }

  /**
   * Supplies the fragment injectors, login, register, forgot-password, update-info and main, plus
   * the dialog click callbacks.
   */
  public static abstract class AzulBaseActivity implements ClickCallbacks, MainFragmentInjector, LoginFragmentInjector, ForgotPasswordFragmentInjector, RegisterFragmentInjector, UpdateInfoFragmentInjector, oe.c_2, re.b_2, te.a_2  {

    public interface AzulBaseActivityBuilder extends qe.c_2  {
    }
  }

  /**
   * Of these bases, only this one implements VpnServiceInjector, the type Hilt_V2RayVpnService
   * casts its component to.
   */
  public static abstract class AzulBroadcastComponentBase implements VpnServiceInjector, NotificationInjector, n5.c_2, oe.d_2, te.a_2  {

    public interface AzulBroadcastComponentBuilder extends qe.d_2  {
    }
  }

  public static abstract class FragmentComponentBase implements te.a_2  {

    public interface FragmentComponentBuilder  {
    }
  }

  /**
   * Implements only te.a_2, with no injector interfaces.
   */
  public static abstract class ServiceComponentBase implements te.a_2  {

    public interface ServiceComponentBuilder  {
    }
  }

  public static abstract class ViewComponentBase implements oe.e_2, re.e_2, te.a_2  {

    public interface ViewComponentBuilder extends qe.e_2  {
    }
  }

  public static abstract class ViewModelComponentBase implements oe.b_2, dagger.hilt.android.internal.managers.a_2, dagger.hilt.android.internal.managers.e_2, te.a_2  {

    public interface ViewModelComponentBuilder extends qe.b_2  {
    }
  }
}
