/*
 * Keeps the profile layout's views in step with a ProfileViewModel's observable hints and texts. A
 * bit mask, mDirtyFlags, records what changed: setting the view model, each property change
 * reported by the observable, and a full invalidation each set their own bit. executeBindings
 * later reads and clears the mask under a lock and rewrites only the views whose bits are set. The
 * included loading layout is held as a child binding, and pending work, invalidation and the
 * lifecycle owner are forwarded to it along with this binding's own.
 */
package com.sysabex.bizce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysabex.bizce.R;
import com.sysabex.bizce.ui.main.profile.ProfileViewModel;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots in the bindings array. Slot 1, the inner ConstraintLayout, includes the
        // loading layout, whose binding lands in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"layout_loading"},
            new int[] {8},
            new int[] {R.layout.layout_loading});
        // Views that have ids but no expressions are found by id and placed in slots 9 to 15,
        // after the tagged views in slots 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_profile_image, 9);
        sViewsWithIds.put(R.id.profile_user_edit_image_pen, 10);
        sViewsWithIds.put(R.id.profile_user_edit, 11);
        sViewsWithIds.put(R.id.editable_information_layout, 12);
        sViewsWithIds.put(R.id.edit_user_gender, 13);
        sViewsWithIds.put(R.id.edit_user_msisdn, 14);
        sViewsWithIds.put(R.id.profile_item_recycler, 15);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    private final com.sysabex.bizce.databinding.LayoutLoadingBinding mboundView8;
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows the mask to 0x100,
     * the bit that forces every view to refresh.
     */
    private long mDirtyFlags = -1L;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 16-element array using the include and
        // id tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, used for the view model's observable. Array
        // indices follow the slot numbers, for example the update button at 7 and the gender field
        // at 13.
        super(bindingComponent, root, 1
            , (com.sysabex.bizce.customViews.TButton) bindings[7]
            , (com.sysabex.bizce.customViews.TEditText) bindings[3]
            , (com.sysabex.bizce.customViews.TEditText) bindings[5]
            , (com.sysabex.bizce.customViews.TEditText) bindings[13]
            , (com.sysabex.bizce.customViews.TEditText) bindings[4]
            , (com.sysabex.bizce.customViews.TEditText) bindings[6]
            , (com.sysabex.bizce.customViews.TEditText) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.sysabex.bizce.customViews.TTextView) bindings[2]
            );
        // Views located through layout tags have those tags cleared once they are mapped. Views
        // found by id, in slots 9 to 15, are not touched.
        this.btnUpdateProfile.setTag(null);
        this.editProfileUserName.setTag(null);
        this.editUserBirthday.setTag(null);
        this.editUserLastname.setTag(null);
        this.editUserMailAdress.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (com.sysabex.bizce.databinding.LayoutLoadingBinding) bindings[8];
        // Registers the loading binding as a child so it is rebound together with this one.
        setContainedBinding(this.mboundView8);
        this.titleProfile.setTag(null);
        // Marks the root so the binding can be found from it later. invalidateAll then schedules
        // the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is pending work if any of this binding's own bits is set or the included
            // loading binding still has some.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 alone makes every mask in executeBindings match, because each mask
                // includes that bit.
                mDirtyFlags = 256L;
        }
        mboundView8.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id this class passes to notifyPropertyChanged for the view model. Any other id
        // is reported as not handled by returning false.
        if (3 == variableId) {
            setProfileViewModel((ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfileViewModel(@Nullable ProfileViewModel ProfileViewModel) {
        this.mProfileViewModel = ProfileViewModel;
        synchronized(this) {
            // Bit 0x2 is in every view mask, so a new model, including null, refreshes all six
            // bound views.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that the view model property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included loading layout gets the same owner, so its own bindings follow the same
        // lifecycle.
        mboundView8.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot and holds the view model's observable.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileViewModelObservable((com.sysabex.bizce.ui.main.profile.ProfileViewModel.ProfileObservable) object, fieldId);
        }
        return false;
    }
    // Maps a changed property of the observable to its dirty flag bit.
    private boolean onChangeProfileViewModelObservable(com.sysabex.bizce.ui.main.profile.ProfileViewModel.ProfileObservable ProfileViewModelObservable, int fieldId) {
        // Each reported field id sets one bit, and only the views that use that property test it.
        // For example, field id 6 sets 0x8, which matches only the user-name hint mask 0x10b, so
        // the other views are left alone. Field id 0 sets 0x1, which every mask includes, so it
        // refreshes them all. Any other id returns false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock means a change that arrives while views are
        // being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userBirthdayHint = null;
        java.lang.String profileUpdateButtonText = null;
        com.sysabex.bizce.ui.main.profile.ProfileViewModel.ProfileObservable profileViewModelObservable = null;
        java.lang.String userNameHint = null;
        java.lang.String userSurnameHint = null;
        java.lang.String profileTitle = null;
        java.lang.String userEmailHint = null;
        ProfileViewModel profileViewModel = mProfileViewModel;

        // 0x1ff covers every bit, so the observable is re-read on any change.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if (profileViewModel != null) {
                // read profileViewModel.observable
                profileViewModelObservable = profileViewModel.getObservable();
            }
            // Re-registering slot 0 moves the change listener to the observable the current model
            // holds. With a null model or observable the listener is dropped and every value below
            // stays null, so the views are cleared.
            updateRegistration(0, profileViewModelObservable);

            // Each mask is 0x103 plus the bit of one property: 0x183 adds 0x80, from field id 2,
            // for the button text. Similarly 0x107 is the title, 0x10b the name hint, 0x113 the
            // surname, 0x123 the birthday and 0x143 the email.
            if ((dirtyFlags & 0x183L) != 0) {

                    if (profileViewModelObservable != null) {
                        // read profileViewModel.observable.profileUpdateButtonText
                        profileUpdateButtonText = profileViewModelObservable.getProfileUpdateButtonText();
                    }
            }
            if ((dirtyFlags & 0x10bL) != 0) {

                    if (profileViewModelObservable != null) {
                        // read profileViewModel.observable.userNameHint
                        userNameHint = profileViewModelObservable.getUserNameHint();
                    }
            }
            if ((dirtyFlags & 0x113L) != 0) {

                    if (profileViewModelObservable != null) {
                        // read profileViewModel.observable.userSurnameHint
                        userSurnameHint = profileViewModelObservable.getUserSurnameHint();
                    }
            }
            if ((dirtyFlags & 0x107L) != 0) {

                    if (profileViewModelObservable != null) {
                        // read profileViewModel.observable.profileTitle
                        profileTitle = profileViewModelObservable.getProfileTitle();
                    }
            }
            if ((dirtyFlags & 0x143L) != 0) {

                    if (profileViewModelObservable != null) {
                        // read profileViewModel.observable.userEmailHint
                        userEmailHint = profileViewModelObservable.getUserEmailHint();
                    }
            }
            if ((dirtyFlags & 0x123L) != 0) {

                    if (profileViewModelObservable != null) {
                        // read profileViewModel.observable.userBirthdayHint
                        userBirthdayHint = profileViewModelObservable.getUserBirthdayHint();
                    }
            }
        }
        // The writes use the same masks as the reads, so a view is set only when its value was
        // just read. A value left null because its bit was clear is never written.
        if ((dirtyFlags & 0x183L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnUpdateProfile, profileUpdateButtonText);
        }
        if ((dirtyFlags & 0x10bL) != 0) {
            this.editProfileUserName.setHint(userNameHint);
        }
        if ((dirtyFlags & 0x123L) != 0) {
            this.editUserBirthday.setHint(userBirthdayHint);
        }
        if ((dirtyFlags & 0x113L) != 0) {
            this.editUserLastname.setHint(userSurnameHint);
        }
        if ((dirtyFlags & 0x143L) != 0) {
            this.editUserMailAdress.setHint(userEmailHint);
        }
        if ((dirtyFlags & 0x107L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleProfile, profileTitle);
        }
        // Runs the included loading binding's pending work after this binding's views are updated.
        executeBindingsOn(mboundView8);
    }
}
