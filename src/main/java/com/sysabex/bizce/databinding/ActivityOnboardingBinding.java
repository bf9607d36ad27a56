/*
 * Exposes the seven views of the activity_onboarding layout as typed final fields: a ViewPager2, a
 * PageIndicatorView, two images, two TTextViews and the root ConstraintLayout. Static factories
 * either inflate that layout or wrap an existing tree built from it. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to their deprecated twins, which
 * call inflateInternal or bind. The protected constructor only stores the views that a subclass
 * finds and passes in.
 */
package com.sysabex.bizce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;
import com.sysabex.bizce.R;
import com.sysabex.bizce.customViews.TTextView;

/**
 * Suppressed because the public factories call the deprecated overloads that take a component.
 */
@SuppressWarnings("deprecation")
public abstract class ActivityOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageBgOnboarding;

  @NonNull
  public final AppCompatImageView imageIntro;

  @NonNull
  public final PageIndicatorView indicator;

  @NonNull
  public final ViewPager2 introPager;

  @NonNull
  public final TTextView nextOnBoardingText;

  @NonNull
  public final ConstraintLayout onboardingContainer;

  @NonNull
  public final TTextView skipOnBoardingText;

  /**
   * Parameters arrive in alphabetical order of field name, which differs from the order of the
   * layout slots, so a subclass must match each one by id.
   */
  protected ActivityOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageBgOnboarding, AppCompatImageView imageIntro,
      PageIndicatorView indicator, ViewPager2 introPager, TTextView nextOnBoardingText,
      ConstraintLayout onboardingContainer, TTextView skipOnBoardingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBgOnboarding = imageBgOnboarding;
    this.imageIntro = imageIntro;
    this.indicator = indicator;
    this.introPager = introPager;
    this.nextOnBoardingText = nextOnBoardingText;
    this.onboardingContainer = onboardingContainer;
    this.skipOnBoardingText = skipOnBoardingText;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached until the caller
    // adds it somewhere.
    return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding, null, false, component);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout parameters, and when attachToRoot is true the inflated tree is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding, root, attachToRoot, component);
  }

  public static ActivityOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from activity_onboarding, because the result is cast to this
    // type.
    return (ActivityOnboardingBinding)bind(component, view, R.layout.activity_onboarding);
  }
}
