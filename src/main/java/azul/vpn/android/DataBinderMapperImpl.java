/*
 * Turns an inflated layout root into its data-binding object. A static table maps each layout
 * resource id to a small internal id. getDataBinder looks that id up, checks that the root view's
 * tag names the same layout, and then builds the matching binding class. For some layouts it first
 * collects the child views with ViewDataBinding.mapBindings and casts each slot; the others go
 * straight to a constructor that takes only the root. After a mapped build it replaces the marker
 * tag with the binding itself and marks every flag dirty, and collectDependencies adds the mapper
 * from the data binding base-adapters library.
 */
package azul.vpn.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.ConnectStatusBindingImpl;
import app.databinding.ForgotPasswordBindingImpl;
import app.databinding.HomeBindingImpl;
import app.databinding.HomeFragmentBindingImpl;
import app.databinding.LoginBindingImpl;
import app.databinding.MainDrawerBindingImpl;
import app.databinding.RegisterBindingImpl;
import app.databinding.SearchFragmentBindingImpl;
import app.databinding.SplashBindingImpl;
import app.databinding.StatusBindingImpl;
import app.databinding.UpdatePassBindingImpl;


import roksa.vpn.android.R;

/**
 * Each supported layout needs three things: a constant, a table entry and a switch case. A layout
 * with no table entry does not fail; it makes getDataBinder return null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as a layout it does not know. A layout given the value 0 could never be
   * reached.
   */
  private static final int LAYOUT_ACTIVITYMAINV = 1;

  private static final int LAYOUT_ACTIVITYPROFILE = 2;

  private static final int LAYOUT_BOTTOMSHEETCOUNTRY = 3;

  private static final int LAYOUT_DIALOGPROGRESSLOADER = 4;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 5;

  private static final int LAYOUT_FRAGMENTLOGIN = 6;

  private static final int LAYOUT_FRAGMENTMAIN = 7;

  private static final int LAYOUT_FRAGMENTREGISTER = 8;

  private static final int LAYOUT_FRAGMENTUPDATEPASSWORD = 9;

  private static final int LAYOUT_ITEMSERVER = 10;

  private static final int LAYOUT_LAYOUTSECOND = 11;

  /**
   * Sized for the eleven entries the static block adds. Keys are R.layout ids and values run from
   * 1 to 11.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Runs once, when the class is initialized, so the table is full before any getDataBinder call
    // reads it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_v, LAYOUT_ACTIVITYMAINV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_country, LAYOUT_BOTTOMSHEETCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progress_loader, LAYOUT_DIALOGPROGRESSLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_password, LAYOUT_FRAGMENTUPDATEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_server, LAYOUT_ITEMSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_second, LAYOUT_LAYOUTSECOND);
  }

  /**
   * Example: for R.layout.item_server the table gives 10. The tag must be the string
   * layout/item_server_0, mapBindings then fills 15 slots, and a StatusBindingImpl is returned. An
   * id that is not in the table skips the switch entirely.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, android.view.View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag check comes before the switch. A known layout whose root carries no tag therefore
      // fails before its name is ever compared.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Four layouts map child views through mapBindings. The other seven pass only the root view
      // to a constructor.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAINV: {
          // Calling equals on the literal means a tag of some other type just fails to match. Such
          // a tag falls through to the IllegalArgumentException below.
          if ("layout/activity_main_v_0".equals(tag)) {
            // The count 14 sizes the array, so indexes run from 0 to 13. If a view is added to the
            // layout, this count must grow, or reading the new slot throws
            // ArrayIndexOutOfBoundsException.
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 14, null, MainDrawerBindingImpl.viewIdMap);
            // Entries the binding does not keep are still cast, so a wrong view type fails here.
            DrawerLayout drawer0 = (DrawerLayout) bindings[0];
            Guideline guideline3 = (Guideline) bindings[3];
            Guideline guideline2 = (Guideline) bindings[2];
            AppCompatImageView image4 = (AppCompatImageView) bindings[4];
            AppCompatImageView image7 = (AppCompatImageView) bindings[7];
            AppCompatImageView image9 = (AppCompatImageView) bindings[9];
            AppCompatImageView image10 = (AppCompatImageView) bindings[10];
            AppCompatImageView image8 = (AppCompatImageView) bindings[8];
            LottieAnimationView lottie12 = (LottieAnimationView) bindings[12];
            LottieAnimationView lottie1 = (LottieAnimationView) bindings[1];
            FragmentContainerView container11 = (FragmentContainerView) bindings[11];
            TextView text5 = (TextView) bindings[5];
            TextView text6 = (TextView) bindings[6];
            WebView web13 = (WebView) bindings[13];
            // Arguments reach the constructor by position, so their order must follow its
            // parameter list.
            MainDrawerBindingImpl binding = new MainDrawerBindingImpl(null, view, drawer0, image7, image9, image10,
                image8, lottie12, lottie1, text5, text6, web13);
            // Minus one sets all 64 bits, so every tracked flag reads as changed.
            binding.dirtyFlags = -1L;
            // Clearing the layout marker means a second call for the same root finds no tag. That
            // call then throws "view must have a tag" instead of building a second binding.
            view.setTag(null);
            // Stores the binding under the R.id.dataBinding key. That keyed tag is separate from
            // the plain tag just cleared.
            view.setTag(R.id.dataBinding, binding);
            // Runs after the tag swap, so the binding is already reachable from the root when it
            // is invalidated.
            binding.invalidateAll();
            return binding;
          }
          // Reached when a tag is present but names a different layout or variant. The message
          // includes the tag that was received.
          throw new IllegalArgumentException("The tag for activity_main_v is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            // Only the root is passed. No child views are mapped here, and unlike the mapped cases
            // there is no tag swap, no flag setting and no invalidation.
            return new SearchFragmentBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCOUNTRY: {
          if ("layout/bottom_sheet_country_0".equals(tag)) {
            // Uses 31 slots, indexes 0 to 30. Index 30 is the highest one read below.
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 31, null, HomeFragmentBindingImpl.viewIdMap);
            // Entries the binding does not keep are still cast, so a wrong view type fails here.
            AdView ad23 = (AdView) bindings[23];
            TextView text18 = (TextView) bindings[18];
            MaterialButton button16 = (MaterialButton) bindings[16];
            MaterialButton button29 = (MaterialButton) bindings[29];
            SwitchCompat switch27 = (SwitchCompat) bindings[27];
            ConstraintLayout layout15 = (ConstraintLayout) bindings[15];
            ConstraintLayout layout4 = (ConstraintLayout) bindings[4];
            ConstraintLayout layout24 = (ConstraintLayout) bindings[24];
            ImageView image3 = (ImageView) bindings[3];
            AppCompatImageView image6 = (AppCompatImageView) bindings[6];
            ImageView image10 = (ImageView) bindings[10];
            LottieAnimationView lottie20 = (LottieAnimationView) bindings[20];
            LinearLayoutCompat linear26 = (LinearLayoutCompat) bindings[26];
            ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
            ConstraintLayout layout19 = (ConstraintLayout) bindings[19];
            ConstraintLayout layout11 = (ConstraintLayout) bindings[11];
            LottieAnimationView lottie12 = (LottieAnimationView) bindings[12];
            LottieAnimationView lottie17 = (LottieAnimationView) bindings[17];
            ProgressBar progress5 = (ProgressBar) bindings[5];
            ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
            RecyclerView recycler28 = (RecyclerView) bindings[28];
            TextView text13 = (TextView) bindings[13];
            TextView text7 = (TextView) bindings[7];
            TextView text8 = (TextView) bindings[8];
            TextView text25 = (TextView) bindings[25];
            TextView text9 = (TextView) bindings[9];
            TextView text21 = (TextView) bindings[21];
            TextView text14 = (TextView) bindings[14];
            TextView text30 = (TextView) bindings[30];
            View view2 = (View) bindings[2];
            View view22 = (View) bindings[22];
            // Twenty of the mapped views are passed, after null and the root.
            HomeFragmentBindingImpl binding = new HomeFragmentBindingImpl(null, view, text18, button16, button29,
                layout15, layout4, image3, image6, layout1, layout19, layout11, progress5, layout0, recycler28,
                text13, text7, text8, text9, text30, view2, view22);
            binding.dirtyFlags = -1L;
            view.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_country is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROGRESSLOADER: {
          if ("layout/dialog_progress_loader_0".equals(tag)) {
            return new SplashBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for dialog_progress_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
          if ("layout/fragment_forgot_password_0".equals(tag)) {
            return new ForgotPasswordBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new LoginBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new HomeBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new RegisterBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEPASSWORD: {
          if ("layout/fragment_update_password_0".equals(tag)) {
            return new UpdatePassBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVER: {
          if ("layout/item_server_0".equals(tag)) {
            // This class exposes its id map as sViewsWithIds and its flags as mDirtyFlags. The
            // other mapped bindings use the names viewIdMap and dirtyFlags, so code copied between
            // cases must change both names.
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 15, null, StatusBindingImpl.sViewsWithIds);
            // Entries the binding does not keep are still cast, so a wrong view type fails here.
            ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
            View view14 = (View) bindings[14];
            AppCompatImageView image7 = (AppCompatImageView) bindings[7];
            ImageView image8 = (ImageView) bindings[8];
            ImageView image9 = (ImageView) bindings[9];
            AppCompatImageView image2 = (AppCompatImageView) bindings[2];
            ImageView image10 = (ImageView) bindings[10];
            ImageView image11 = (ImageView) bindings[11];
            AppCompatImageView image13 = (AppCompatImageView) bindings[13];
            LinearLayoutCompat linear3 = (LinearLayoutCompat) bindings[3];
            TextView text6 = (TextView) bindings[6];
            TextView text5 = (TextView) bindings[5];
            TextView text12 = (TextView) bindings[12];
            TextView text4 = (TextView) bindings[4];
            TextView text1 = (TextView) bindings[1];
            // Takes null, the root and six of the fifteen mapped views, in constructor order.
            StatusBindingImpl binding = new StatusBindingImpl(null, view, layout0, view14, image7, image2, text6,
                text5);
            binding.mDirtyFlags = -1L;
            view.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_server is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSECOND: {
          if ("layout/layout_second_0".equals(tag)) {
            // Same 14-slot pattern as activity_main_v, but read with ConnectStatusBindingImpl's id
            // map.
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 14, null, ConnectStatusBindingImpl.viewIdMap);
            // Entries the binding does not keep are still cast, so a wrong view type fails here.
            ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
            ImageView image8 = (ImageView) bindings[8];
            ImageView image9 = (ImageView) bindings[9];
            AppCompatImageView image2 = (AppCompatImageView) bindings[2];
            ImageView image10 = (ImageView) bindings[10];
            ImageView image11 = (ImageView) bindings[11];
            AppCompatImageView image13 = (AppCompatImageView) bindings[13];
            LottieAnimationView lottie6 = (LottieAnimationView) bindings[6];
            LottieAnimationView lottie5 = (LottieAnimationView) bindings[5];
            LinearLayoutCompat linear3 = (LinearLayoutCompat) bindings[3];
            TextView text7 = (TextView) bindings[7];
            TextView text12 = (TextView) bindings[12];
            TextView text4 = (TextView) bindings[4];
            TextView text1 = (TextView) bindings[1];
            ConnectStatusBindingImpl binding = new ConnectStatusBindingImpl(null, view, layout0, image2, lottie6,
                lottie5, text7);
            binding.dirtyFlags = -1L;
            view.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_second is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the table has no entry for layoutId, since every case above either returns
    // or throws.
    return null;
  }

  /**
   * Variant for a layout whose root is several views. An empty array gives null, and for a known
   * layout only views[0] is checked for a tag. Every path here ends in null or that exception.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, android.view.View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    // Uses the same lookup and the same null-tag rule as the single-view method, applied to the
    // first view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Builds a new one-element list on each call.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is fully qualified because that class shares its simple name with this one, so an
    // import would clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    static {
      // The lookup is built but not retained.
      SparseArray<String> sKeys = new SparseArray<String>(3);
      sKeys.put(0, "_all");
      sKeys.put(1, "dividerVisibility");
      sKeys.put(2, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    static {
      // The lookup is built but not retained.
      HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);
      sKeys.put("layout/activity_main_v_0", R.layout.activity_main_v);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/bottom_sheet_country_0", R.layout.bottom_sheet_country);
      sKeys.put("layout/dialog_progress_loader_0", R.layout.dialog_progress_loader);
      sKeys.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
      sKeys.put("layout/fragment_update_password_0", R.layout.fragment_update_password);
      sKeys.put("layout/item_server_0", R.layout.item_server);
      sKeys.put("layout/layout_second_0", R.layout.layout_second);
    }
  }
}
