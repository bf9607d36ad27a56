/*
 * Holds the data-binding views for the profile screen: the update button, editable fields, images,
 * list and title, plus the profile view model that supplies their text. The binding logic and
 * setProfileViewModel are implemented by a subclass. This abstract type only stores the views and
 * routes inflate and bind calls into the data binding library with the profile layout id. The
 * overloads without a component fill in DataBindingUtil's default component, while the deprecated
 * ones take it explicitly.
 */
package com.sysabex.bizce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysabex.bizce.R;
import com.sysabex.bizce.customViews.TButton;
import com.sysabex.bizce.customViews.TEditText;
import com.sysabex.bizce.customViews.TTextView;
import com.sysabex.bizce.ui.main.profile.ProfileViewModel;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final TButton btnUpdateProfile;

  @NonNull
  public final TEditText editProfileUserName;

  @NonNull
  public final TEditText editUserBirthday;

  @NonNull
  public final TEditText editUserGender;

  @NonNull
  public final TEditText editUserLastname;

  @NonNull
  public final TEditText editUserMailAdress;

  @NonNull
  public final TEditText editUserMsisdn;

  @NonNull
  public final ConstraintLayout editableInformationLayout;

  @NonNull
  public final AppCompatImageView imageProfileImage;

  @NonNull
  public final RecyclerView profileItemRecycler;

  @NonNull
  public final AppCompatImageView profileUserEdit;

  @NonNull
  public final AppCompatImageView profileUserEditImagePen;

  @NonNull
  public final TTextView titleProfile;

  /**
   * Stored here so getProfileViewModel works for any subclass. The subclass setter assigns it and
   * schedules a rebind.
   */
  @Bindable
  protected ProfileViewModel mProfileViewModel;

  /**
   * Views arrive already located, so the constructor only stores them. _localFieldCount tells the
   * base class how many observable slots to reserve for change listeners.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton btnUpdateProfile, TEditText editProfileUserName, TEditText editUserBirthday,
      TEditText editUserGender, TEditText editUserLastname, TEditText editUserMailAdress,
      TEditText editUserMsisdn, ConstraintLayout editableInformationLayout,
      AppCompatImageView imageProfileImage, RecyclerView profileItemRecycler,
      AppCompatImageView profileUserEdit, AppCompatImageView profileUserEditImagePen,
      TTextView titleProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdateProfile = btnUpdateProfile;
    this.editProfileUserName = editProfileUserName;
    this.editUserBirthday = editUserBirthday;
    this.editUserGender = editUserGender;
    this.editUserLastname = editUserLastname;
    this.editUserMailAdress = editUserMailAdress;
    this.editUserMsisdn = editUserMsisdn;
    this.editableInformationLayout = editableInformationLayout;
    this.imageProfileImage = imageProfileImage;
    this.profileItemRecycler = profileItemRecycler;
    this.profileUserEdit = profileUserEdit;
    this.profileUserEditImagePen = profileUserEditImagePen;
    this.titleProfile = titleProfile;
  }

  /**
   * The subclass stores the model, marks it changed and schedules a rebind. Null is accepted.
   */
  public abstract void setProfileViewModel(@Nullable ProfileViewModel profileViewModel);

  @Nullable
  public ProfileViewModel getProfileViewModel() {
    return mProfileViewModel;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overloads like this one supply the default component and forward to the
    // deprecated forms below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the profile layout and lets the library pick the binding class for
    // that layout id, which is why the result is typed as this abstract class.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated: the library resolves the binding for the profile
    // layout id, and the result is cast to this type.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
