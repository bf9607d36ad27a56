/*
 * Maps layout resource ids to binding objects for a tagged root view, and converts between tag
 * strings, layout ids and property names. INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a
 * local number from 1 to 27. getDataBinder switches on that number, checks that the view's tag
 * equals the matching "layout/..._0" string and constructs the matching BindingImpl. getLayoutId
 * goes the other way through InnerLayoutIdLookup, and convertBrIdToString uses InnerBrLookup to
 * turn BR numbers back into names. All tables are static, filled once during class initialization
 * and only read afterwards.
 */
package com.sysabex.bizce;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysabex.bizce.databinding.ActivityCreateProfileBindingImpl;
import com.sysabex.bizce.databinding.ActivityDetailBindingImpl;
import com.sysabex.bizce.databinding.ActivityDiscountDetailBindingImpl;
import com.sysabex.bizce.databinding.ActivityDiscountListBindingImpl;
import com.sysabex.bizce.databinding.ActivityDiscountSaveBindingImpl;
import com.sysabex.bizce.databinding.ActivityFlowerCameraBindingImpl;
import com.sysabex.bizce.databinding.ActivityMainBindingImpl;
import com.sysabex.bizce.databinding.ActivityMirrorBindingImpl;
import com.sysabex.bizce.databinding.ActivityOnboardingBindingImpl;
import com.sysabex.bizce.databinding.ActivityPrivilegelistdetailBindingImpl;
import com.sysabex.bizce.databinding.ActivitySmileCameraBindingImpl;
import com.sysabex.bizce.databinding.ActivitySplashBindingImpl;
import com.sysabex.bizce.databinding.ActivityWebViewBindingImpl;
import com.sysabex.bizce.databinding.BottomPopupLayoutBindingImpl;
import com.sysabex.bizce.databinding.FilterDialogLayoutBindingImpl;
import com.sysabex.bizce.databinding.FragmentContactUsBindingImpl;
import com.sysabex.bizce.databinding.FragmentExploredBindingImpl;
import com.sysabex.bizce.databinding.FragmentExploredDetailBindingImpl;
import com.sysabex.bizce.databinding.FragmentHomeBindingImpl;
import com.sysabex.bizce.databinding.FragmentProfileBindingImpl;
import com.sysabex.bizce.databinding.ItemDiscountBindingImpl;
import com.sysabex.bizce.databinding.ItemOnboardingPagerLayoutBindingImpl;
import com.sysabex.bizce.databinding.LayoutEtkBindingImpl;
import com.sysabex.bizce.databinding.LayoutLoadingBindingImpl;
import com.sysabex.bizce.databinding.LayoutProgressBarBindingImpl;
import com.sysabex.bizce.databinding.QrCodeActivityBindingImpl;
import com.sysabex.bizce.databinding.SortingDialogLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout it knows must agree across four places: a LAYOUT_ constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder and a tag key in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 27 with none at 0. SparseIntArray.get yields 0 for a missing key,
   * and getDataBinder reads 0 as "not one of these layouts". The numbers serve only as switch
   * labels and are never returned from this class.
   */
  private static final int LAYOUT_ACTIVITYCREATEPROFILE = 1;

  private static final int LAYOUT_ACTIVITYDETAIL = 2;

  private static final int LAYOUT_ACTIVITYDISCOUNTDETAIL = 3;

  private static final int LAYOUT_ACTIVITYDISCOUNTLIST = 4;

  private static final int LAYOUT_ACTIVITYDISCOUNTSAVE = 5;

  private static final int LAYOUT_ACTIVITYFLOWERCAMERA = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYMIRROR = 8;

  private static final int LAYOUT_ACTIVITYONBOARDING = 9;

  private static final int LAYOUT_ACTIVITYPRIVILEGELISTDETAIL = 10;

  private static final int LAYOUT_ACTIVITYSMILECAMERA = 11;

  private static final int LAYOUT_ACTIVITYSPLASH = 12;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 13;

  private static final int LAYOUT_BOTTOMPOPUPLAYOUT = 14;

  private static final int LAYOUT_FILTERDIALOGLAYOUT = 15;

  private static final int LAYOUT_FRAGMENTCONTACTUS = 16;

  private static final int LAYOUT_FRAGMENTEXPLORED = 17;

  private static final int LAYOUT_FRAGMENTEXPLOREDDETAIL = 18;

  private static final int LAYOUT_FRAGMENTHOME = 19;

  private static final int LAYOUT_FRAGMENTPROFILE = 20;

  private static final int LAYOUT_ITEMDISCOUNT = 21;

  private static final int LAYOUT_ITEMONBOARDINGPAGERLAYOUT = 22;

  private static final int LAYOUT_LAYOUTETK = 23;

  private static final int LAYOUT_LAYOUTLOADING = 24;

  private static final int LAYOUT_LAYOUTPROGRESSBAR = 25;

  private static final int LAYOUT_QRCODEACTIVITY = 26;

  private static final int LAYOUT_SORTINGDIALOGLAYOUT = 27;

  /**
   * Keyed by R.layout id and valued by the local numbers above. The capacity of 27 only sizes the
   * backing arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Each put links one R.layout id to its local number. For example, R.layout.activity_main is
    // stored with 7, which later selects the LAYOUT_ACTIVITYMAIN case. Put order does not matter,
    // since SparseIntArray keeps its keys sorted.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_profile, LAYOUT_ACTIVITYCREATEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail, LAYOUT_ACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_discount_detail, LAYOUT_ACTIVITYDISCOUNTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_discount_list, LAYOUT_ACTIVITYDISCOUNTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_discount_save, LAYOUT_ACTIVITYDISCOUNTSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flower_camera, LAYOUT_ACTIVITYFLOWERCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mirror, LAYOUT_ACTIVITYMIRROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privilegelistdetail, LAYOUT_ACTIVITYPRIVILEGELISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smile_camera, LAYOUT_ACTIVITYSMILECAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_popup_layout, LAYOUT_BOTTOMPOPUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_dialog_layout, LAYOUT_FILTERDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_us, LAYOUT_FRAGMENTCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explored, LAYOUT_FRAGMENTEXPLORED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explored_detail, LAYOUT_FRAGMENTEXPLOREDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discount, LAYOUT_ITEMDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_onboarding_pager_layout, LAYOUT_ITEMONBOARDINGPAGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_etk, LAYOUT_LAYOUTETK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading, LAYOUT_LAYOUTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_progress_bar, LAYOUT_LAYOUTPROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_code_activity, LAYOUT_QRCODEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sorting_dialog_layout, LAYOUT_SORTINGDIALOGLAYOUT);
  }

  /**
   * Reports the data-binding library's base-adapters mapper as the single dependency of this
   * mapper. A new one-element list is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view inflated from layoutId. The result is a new binding
   * for one of the 27 layouts, or null when layoutId is not among them. It throws when the view's
   * tag is missing or does not match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An id absent from the table comes back as 0, which skips the whole block and ends in the
    // final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so untagged views of other layouts still get null
      // rather than an exception. For these 27 layouts, a null tag throws before any case is
      // tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag with that layout's single string, then
      // either construct its binding from bindingComponent and view or throw. No case falls
      // through.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCREATEPROFILE: {
          // Calling equals on the literal means a tag of any type can be tested. A tag that is not
          // a String, or a String with another suffix, is simply unequal.
          if ("layout/activity_create_profile_0".equals(tag)) {
            return new ActivityCreateProfileBindingImpl(bindingComponent, view);
          }
          // The received tag is concatenated into the message, so the exception shows what the
          // view actually carried.
          throw new IllegalArgumentException("The tag for activity_create_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAIL: {
          if ("layout/activity_detail_0".equals(tag)) {
            return new ActivityDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISCOUNTDETAIL: {
          if ("layout/activity_discount_detail_0".equals(tag)) {
            return new ActivityDiscountDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_discount_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISCOUNTLIST: {
          if ("layout/activity_discount_list_0".equals(tag)) {
            return new ActivityDiscountListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_discount_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISCOUNTSAVE: {
          if ("layout/activity_discount_save_0".equals(tag)) {
            return new ActivityDiscountSaveBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_discount_save is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLOWERCAMERA: {
          if ("layout/activity_flower_camera_0".equals(tag)) {
            return new ActivityFlowerCameraBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_flower_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          // Trace for activity_main: layoutId R.layout.activity_main maps to 7, and case 7
          // requires the tag "layout/activity_main_0". With that tag, a new
          // ActivityMainBindingImpl is returned. If the same view carried
          // "layout/activity_detail_0", the method would throw instead.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMIRROR: {
          if ("layout/activity_mirror_0".equals(tag)) {
            return new ActivityMirrorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mirror is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVILEGELISTDETAIL: {
          if ("layout/activity_privilegelistdetail_0".equals(tag)) {
            return new ActivityPrivilegelistdetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_privilegelistdetail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMILECAMERA: {
          if ("layout/activity_smile_camera_0".equals(tag)) {
            return new ActivitySmileCameraBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_smile_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMPOPUPLAYOUT: {
          if ("layout/bottom_popup_layout_0".equals(tag)) {
            return new BottomPopupLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_popup_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERDIALOGLAYOUT: {
          if ("layout/filter_dialog_layout_0".equals(tag)) {
            return new FilterDialogLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for filter_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTUS: {
          if ("layout/fragment_contact_us_0".equals(tag)) {
            return new FragmentContactUsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPLORED: {
          if ("layout/fragment_explored_0".equals(tag)) {
            return new FragmentExploredBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_explored is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPLOREDDETAIL: {
          if ("layout/fragment_explored_detail_0".equals(tag)) {
            return new FragmentExploredDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_explored_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCOUNT: {
          if ("layout/item_discount_0".equals(tag)) {
            return new ItemDiscountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_discount is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONBOARDINGPAGERLAYOUT: {
          if ("layout/item_onboarding_pager_layout_0".equals(tag)) {
            return new ItemOnboardingPagerLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_onboarding_pager_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTETK: {
          if ("layout/layout_etk_0".equals(tag)) {
            return new LayoutEtkBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_etk is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADING: {
          if ("layout/layout_loading_0".equals(tag)) {
            return new LayoutLoadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPROGRESSBAR: {
          if ("layout/layout_progress_bar_0".equals(tag)) {
            return new LayoutProgressBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_progress_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_QRCODEACTIVITY: {
          if ("layout/qr_code_activity_0".equals(tag)) {
            return new QrCodeActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for qr_code_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SORTINGDIALOGLAYOUT: {
          if ("layout/sorting_dialog_layout_0".equals(tag)) {
            // This is case 27, the last one. A layout given a local number but no case would match
            // no label, and the method would fall through to return null.
            return new SortingDialogLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sorting_dialog_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId has no local number, telling the caller this mapper does not know
    // the layout.
    return null;
  }

  /**
   * The reverse of the tag check above. For example, "layout/fragment_home_0" gives
   * R.layout.fragment_home.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so its map is not initialized by
    // this call.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys initializes InnerLayoutIdLookup, filling its map exactly once under
    // Java's class-initialization rules.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives null from the HashMap. Mapping null to 0 avoids an unboxing
    // NullPointerException and matches the null-tag result.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for bindings spread over several root views. Only views[0] is examined, and every call
   * that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns before views[0] is read, so indexing cannot go out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, the first view must carry a tag, or a RuntimeException is thrown. The
      // tag's value is never compared.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a BR number into the property name it was assigned, using InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for a missing key, so 3 returns "profileViewModel" while 9 or -1
    // returns null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holder class whose static map is built on the first read of sKeys in getLayoutId, not when
   * DataBinderMapperImpl loads. Its keys are the exact strings getDataBinder compares tags with,
   * so both must list the same 27 layouts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Each key ends in "_0", the suffix the matching case in getDataBinder demands. A key
      // spelled differently would make getLayoutId return 0 for a tag that getDataBinder accepts.
      sKeys.put("layout/activity_create_profile_0", R.layout.activity_create_profile);
      sKeys.put("layout/activity_detail_0", R.layout.activity_detail);
      sKeys.put("layout/activity_discount_detail_0", R.layout.activity_discount_detail);
      sKeys.put("layout/activity_discount_list_0", R.layout.activity_discount_list);
      sKeys.put("layout/activity_discount_save_0", R.layout.activity_discount_save);
      sKeys.put("layout/activity_flower_camera_0", R.layout.activity_flower_camera);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_mirror_0", R.layout.activity_mirror);
      sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout/activity_privilegelistdetail_0", R.layout.activity_privilegelistdetail);
      sKeys.put("layout/activity_smile_camera_0", R.layout.activity_smile_camera);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/bottom_popup_layout_0", R.layout.bottom_popup_layout);
      sKeys.put("layout/filter_dialog_layout_0", R.layout.filter_dialog_layout);
      sKeys.put("layout/fragment_contact_us_0", R.layout.fragment_contact_us);
      sKeys.put("layout/fragment_explored_0", R.layout.fragment_explored);
      sKeys.put("layout/fragment_explored_detail_0", R.layout.fragment_explored_detail);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/item_discount_0", R.layout.item_discount);
      sKeys.put("layout/item_onboarding_pager_layout_0", R.layout.item_onboarding_pager_layout);
      sKeys.put("layout/layout_etk_0", R.layout.layout_etk);
      sKeys.put("layout/layout_loading_0", R.layout.layout_loading);
      sKeys.put("layout/layout_progress_bar_0", R.layout.layout_progress_bar);
      sKeys.put("layout/qr_code_activity_0", R.layout.qr_code_activity);
      sKeys.put("layout/sorting_dialog_layout_0", R.layout.sorting_dialog_layout);
    }
  }

  /**
   * Holder for BR names, loaded on the first convertBrIdToString call. Nothing checks its indexes
   * and names against BR's constants, so they must be kept in step by hand.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Entries 0 to 8 line up one-to-one with BR; for example, 8 is "viewModel" in both.
      sKeys.put(0, "_all");
      sKeys.put(1, "profileTitle");
      sKeys.put(2, "profileUpdateButtonText");
      sKeys.put(3, "profileViewModel");
      sKeys.put(4, "userBirthdayHint");
      sKeys.put(5, "userEmailHint");
      sKeys.put(6, "userNameHint");
      sKeys.put(7, "userSurnameHint");
      sKeys.put(8, "viewModel");
    }
  }
}
