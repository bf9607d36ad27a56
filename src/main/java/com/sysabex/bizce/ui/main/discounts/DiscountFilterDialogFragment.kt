/*
 * Shows a bottom sheet where the user picks discount filters by city, category and brand, plus a
 * switch for their own shared posts, and hands the choices to a listener. When the view is
 * created, the three option lists are filled from filter state saved in preferences, or from the
 * view model's fetched field lists when nothing is saved, and each list gets a checkbox adapter.
 * The adapters and the fragment's lists hold the same model objects, so a tap on a row changes the
 * flag that Apply later reads. Apply reports the selected names, saves every option with its flag
 * and closes the sheet; Clear only resets flags on screen. The four section headers work as an
 * accordion in which at most one section is open.
 */
package com.sysabex.bizce.ui.main.discounts

import android.app.Dialog
import android.os.Bundle
import android.transition.Fade
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recycler.ConfigAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sysabex.bizce.R
import com.sysabex.bizce.data.cms.CmsManager
import com.sysabex.bizce.data.cms.PageManager
import com.sysabex.bizce.data.prefs.PrefHelper
import com.sysabex.bizce.databinding.FilterDialogLayoutBinding
import com.sysabex.bizce.model.DiscountFilterModel
import com.sysabex.bizce.model.DiscountFilterSavedModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.recycler.setUp

/**
 * The listener has a default value, so Kotlin also generates a no-argument constructor; an
 * instance built through that constructor gets a null listener.
 */
class DiscountFilterDialogFragment(val listener: DiscountBottomSheetListener? = null) : BottomSheetDialogFragment() {

    private lateinit var binding: FilterDialogLayoutBinding
    /**
     * Apply reports through this field, not through listener directly, so nothing is reported
     * until onCreateView has copied the listener here.
     */
    private var discountBottomSheetListener: DiscountBottomSheetListener? = null

    private val cmsManager: CmsManager by inject()
    private val prefHelper: PrefHelper by inject()
    /**
     * Master option lists. Their elements are the same objects the adapters bind, so row taps and
     * Clear both change what Apply reads and saves.
     */
    private val allCityList = ArrayList<DiscountFilterModel>()
    private val allBrandList = ArrayList<DiscountFilterModel>()
    private val allCategoryList = ArrayList<DiscountFilterModel>()
    private val viewModel by viewModel<DiscountListViewModel>()
    /**
     * Clear uses these to call notifyDataSetChanged after it resets flags. They stay null until
     * setDiscountFilter builds the adapters, which in the fetch branch waits for the response.
     */
    private var filterDialogAdapterCity: ConfigAdapter<DiscountFilterModel>? = null
    private var filterDialogAdapterCategories: ConfigAdapter<DiscountFilterModel>? = null
    private var filterDialogAdapterBrands: ConfigAdapter<DiscountFilterModel>? = null
    /**
     * Backing state of the own-shared-posts switch; set from saved options before the switch is
     * bound, then updated on every switch change.
     */
    private var isMySharedChecked = false
    /**
     * Last filter state read from preferences; it is only set when saved options exist.
     */
    private var savedList: DiscountFilterSavedModel? = null
    /**
     * Open state of each accordion section. Opening a section clears the other three flags, so at
     * most one of the four is true at any time.
     */
    private var showCity = false
    private var showCategory = false
    private var showBrand = false
    private var showshared = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before onCreateDialog builds the dialog, or the custom sheet theme
        // is not applied.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // A sheet the system re-creates (after a rotation) has no listener to report to, so it closes.
        if (listener == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(true)
            setCancelable(false)
            // Once the sheet is shown, its container is forced fully expanded and made
            // non-hideable, so it opens at full height and cannot be swiped into the hidden state.
            setOnShowListener { dialog ->
                val bottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet =
                    bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behaviour = BottomSheetBehavior.from(it)
                    behaviour?.apply {
                        isHideable = false
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding has to exist before any of the setup calls below touch its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.filter_dialog_layout, container, false)
        setFilterLayoutText()
        // setDiscountFilter must run before isMySharedPermission. In the saved branch it sets
        // isMySharedChecked synchronously, so the switch starts in the saved state; in the fetch
        // branch the switch starts off.
        setDiscountFilter()
        isMySharedPermission()
        bindFilterDialogApply()
        bindFilterDialogClear()
        // Each header toggles its own section; manageCityActions shows the pattern all four
        // follow.
        binding.filterDialogCityContainer.setOnClickListener {
            manageCityActions()
        }
        binding.filterDialogCategoryContainer.setOnClickListener {
            manageCategoryActions()
        }
        binding.filterDialogBrandContainer.setOnClickListener {
            manageBrandActions()
        }
        binding.filterDialogSharedContainer.setOnClickListener {
            manageSharedActions()
        }

        // The listener is copied only after all views and click handlers are set up.
        discountBottomSheetListener = listener

        return binding.root
    }

    /**
     * Looks up a text by key on the discount list page and passes default through to CmsManager.
     */
    private fun getCmsString(key: String, default: String? = null) = cmsManager.getString(discountPageManager, key, default)
    private val discountPageManager get() = PageManager.DiscountListBizcePageManager

    /**
     * Fills the three section headers, the shared header and both buttons with CMS texts; the
     * shared header key lies outside the discount.filter group.
     */
    private fun setFilterLayoutText() {
        binding.textDialogCity.text = getCmsString("discount.filter.city.title")
        binding.textDialogCategory.text = getCmsString("discount.filter.category.title")
        binding.textDialogBrand.text = getCmsString("discount.filter.brand.title")
        binding.textDialogShared.text = getCmsString("filter.mypost.title")
        binding.btnFilterDialogClear.text = getCmsString("filter.clear.button")
        binding.btnFilterDialogApply.text = getCmsString("filter.approve.button")

    }

    /**
     * Toggles the city section. The Fade targets only the city list and lasts 0 ms when opening
     * and 100 ms when closing, so the list appears at once but fades out. beginDelayedTransition
     * is called before the visibility changes so it can capture the starting layout. Opening hides
     * the other three sections, rotates the city arrow by 180° and resets the other arrows and
     * flags; closing changes only the city list and its arrow.
     */
    private fun manageCityActions() {
        showCity = !showCity
        val transition = Fade()
        transition.duration = if (showCity) 0L else 100L
        transition.addTarget(R.id.recycler_dialog_filter_city)
        TransitionManager.beginDelayedTransition(binding.filterDialogRootContainer, transition)
        if (showCity) {
            binding.recyclerDialogFilterCity.visibility = View.VISIBLE
            binding.recyclerDialogFilterCategory.visibility = View.GONE
            binding.recyclerDialogFilterBrand.visibility = View.GONE
            binding.sharedOptionsContainer.visibility = View.GONE
            binding.imageArrowCity.rotation = 180f
            binding.imageArrowCategory.rotation = 0.0f
            binding.imageArrowBrand.rotation = 0.0f
            showCategory = false
            showBrand = false
            showshared = false
        } else {
            binding.recyclerDialogFilterCity.visibility = View.GONE
            binding.imageArrowCity.rotation = 0.0f
        }
    }

    /**
     * Same accordion step as manageCityActions, applied to the category list and arrow.
     */
    private fun manageCategoryActions() {
        showCategory = !showCategory
        val categoryTransition = Fade()
        categoryTransition.duration = if (showCategory) 0L else 100L
        categoryTransition.addTarget(R.id.recycler_dialog_filter_category)
        TransitionManager.beginDelayedTransition(
            binding.filterDialogRootContainer, categoryTransition
        )
        if (showCategory) {
            binding.recyclerDialogFilterCategory.visibility = View.VISIBLE
            binding.recyclerDialogFilterCity.visibility = View.GONE
            binding.recyclerDialogFilterBrand.visibility = View.GONE
            binding.sharedOptionsContainer.visibility = View.GONE
            binding.imageArrowCategory.rotation = 180f
            binding.imageArrowCity.rotation = 0.0f
            binding.imageArrowBrand.rotation = 0.0f
            showCity = false
            showBrand = false
            showshared = false
        } else {
            binding.recyclerDialogFilterCategory.visibility = View.GONE
            binding.imageArrowCategory.rotation = 0.0f
        }
    }

    /**
     * Same accordion step as manageCityActions, applied to the brand list and arrow.
     */
    private fun manageBrandActions() {
        showBrand = !showBrand
        val sharedTransition = Fade()
        sharedTransition.duration = if (showBrand) 0L else 100L
        sharedTransition.addTarget(R.id.recycler_dialog_filter_brand)
        TransitionManager.beginDelayedTransition(binding.filterDialogRootContainer, sharedTransition)
        if (showBrand) {
            binding.recyclerDialogFilterBrand.visibility = View.VISIBLE
            binding.recyclerDialogFilterCity.visibility = View.GONE
            binding.recyclerDialogFilterCategory.visibility = View.GONE
            binding.sharedOptionsContainer.visibility = View.GONE
            binding.imageArrowBrand.rotation = 180f
            binding.imageArrowCity.rotation = 0.0f
            binding.imageArrowCategory.rotation = 0.0f
            showCity = false
            showCategory = false
            showshared = false
        } else {
            binding.recyclerDialogFilterBrand.visibility = View.GONE
            binding.imageArrowBrand.rotation = 0.0f
        }
    }

    /**
     * Same pattern for the shared options container. That section has no arrow, so opening only
     * resets the three list arrows and closing changes only its visibility.
     */
    private fun manageSharedActions() {
        showshared = !showshared
        val brandTransition = Fade()
        brandTransition.duration = if (showshared) 0L else 100L
        brandTransition.addTarget(R.id.shared_options_container)
        TransitionManager.beginDelayedTransition(binding.filterDialogRootContainer, brandTransition)
        if (showshared) {
            binding.sharedOptionsContainer.visibility = View.VISIBLE
            binding.recyclerDialogFilterCity.visibility = View.GONE
            binding.recyclerDialogFilterBrand.visibility = View.GONE
            binding.recyclerDialogFilterCategory.visibility = View.GONE
            binding.imageArrowCity.rotation = 0.0f
            binding.imageArrowCategory.rotation = 0.0f
            binding.imageArrowBrand.rotation = 0.0f
            showCity = false
            showCategory = false
            showBrand = false
        } else {
            binding.sharedOptionsContainer.visibility = View.GONE
        }
    }

    /**
     * Builds the city adapter over models. Each bind sets the text, the checked state and the font
     * from item.isSelected in both branches, because a recycled row still holds the previous row's
     * state. Selected rows use the bold font, the others the regular one.
     */
    private fun createAdapterCity(models: List<DiscountFilterModel>) {

        binding.recyclerDialogFilterCity.also {
            filterDialogAdapterCity = it.setUp {
                layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                layout(R.layout.filter_dialog_layout_item)
                items = models
                bindIndexed { item, position ->
                    this.findViewById<CheckBox>(R.id.checkbox_filter_options).text = item.itemName
                    if (item.isSelected) {
                        this.findViewById<CheckBox>(R.id.checkbox_filter_options).typeface =
                            ResourcesCompat.getFont(this.context, R.font.greycliffcf_bold)
                        this.findViewById<CheckBox>(R.id.checkbox_filter_options).isChecked = true
                    } else {
                        this.findViewById<CheckBox>(R.id.checkbox_filter_options).typeface =
                            ResourcesCompat.getFont(this.context, R.font.greycliffcf_regular)
                        this.findViewById<CheckBox>(R.id.checkbox_filter_options).isChecked = false

                    }
                    // The handler reads the flag as it was before the tap, then sets the box, the
                    // font and the flag to the opposite value. Example: tapping an unselected row
                    // makes it checked and bold and sets isSelected to true; a second tap reverts
                    // all three.
                    this.findViewById<CheckBox>(R.id.checkbox_filter_options).setOnClickListener {
                        if (models[position].isSelected) {
                            this.findViewById<CheckBox>(R.id.checkbox_filter_options).isChecked =
                                false
                            this.findViewById<CheckBox>(R.id.checkbox_filter_options).typeface =
                                ResourcesCompat.getFont(this.context, R.font.greycliffcf_regular)
                            models[position].isSelected = false
                        } else {
                            this.findViewById<CheckBox>(R.id.checkbox_filter_options).isChecked =
                                true
                            this.findViewById<CheckBox>(R.id.checkbox_filter_options).typeface =
                                ResourcesCompat.getFont(this.context, R.font.greycliffcf_bold)
                            models[position].isSelected = true
                        }

                    }
                }
            }
        }
    }

    /**
     * Same bind and tap scheme as createAdapterCity, over the category models.
     */
    private fun createAdapterCategories(models: List<DiscountFilterModel>) {
        binding.recyclerDialogFilterCategory.also {
            filterDialogAdapterCategories = it.setUp {
                layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                layout(R.layout.filter_dialog_layout_item)
                items = models
                bindIndexed { item, position ->
                    this.findViewById<CheckBox>(R.id.checkbox_filter_options).text = item.itemName
                    if (item.isSelected) {
                        this.findViewById<CheckBox>(R.id.checkbox_filter_options).typeface =
                            ResourcesCompat.getFont(this.context, R.font.greycliffcf_bold)
                        this.findViewById<CheckBox>(R.id.checkbox_filter_options).isChecked = true
                    } else {
                        this.findViewById<CheckBox>(R.id.checkbox_filter_options).typeface =
                            ResourcesCompat.getFont(this.context, R.font.greycliffcf_regular)
                        this.findViewById<CheckBox>(R.id.checkbox_filter_options).isChecked = false
                    }
                    this.findViewById<CheckBox>(R.id.checkbox_filter_options).setOnClickListener {
                        // The flag changed here belongs to the object also held in
                        // allCategoryList, so Apply sees the new selection.
                        if (models[position].isSelected) {
                            this.findViewById<CheckBox>(R.id.checkbox_filter_options).isChecked =
                                false
                            this.findViewById<CheckBox>(R.id.checkbox_filter_options).typeface =
                                ResourcesCompat.getFont(this.context, R.font.greycliffcf_regular)
                            models[position].isSelected = false
                        } else {
                            this.findViewById<CheckBox>(R.id.checkbox_filter_options).isChecked =
                                true
                            this.findViewById<CheckBox>(R.id.checkbox_filter_options).typeface =
                                ResourcesCompat.getFont(this.context, R.font.greycliffcf_bold)
                            models[position].isSelected = true
                        }

                    }
                }
            }
        }
    }

    /**
     * Same bind and tap scheme as createAdapterCity, over the brand models.
     */
    private fun createAdapterBrands(models: List<DiscountFilterModel>) {
        binding.recyclerDialogFilterBrand.also {
            filterDialogAdapterBrands = it.setUp {
                layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                layout(R.layout.filter_dialog_layout_item)
                items = models
                bindIndexed { item, position ->
                    this.findViewById<CheckBox>(R.id.checkbox_filter_options).text = item.itemName
                    if (item.isSelected) {
                        this.findViewById<CheckBox>(R.id.checkbox_filter_options).typeface =
                            ResourcesCompat.getFont(this.context, R.font.greycliffcf_bold)
                        this.findViewById<CheckBox>(R.id.checkbox_filter_options).isChecked = true
                    } else {
                        this.findViewById<CheckBox>(R.id.checkbox_filter_options).typeface =
                            ResourcesCompat.getFont(this.context, R.font.greycliffcf_regular)
                        this.findViewById<CheckBox>(R.id.checkbox_filter_options).isChecked = false
                    }
                    this.findViewById<CheckBox>(R.id.checkbox_filter_options).setOnClickListener {
                        if (models[position].isSelected) {
                            this.findViewById<CheckBox>(R.id.checkbox_filter_options).isChecked =
                                false
                            this.findViewById<CheckBox>(R.id.checkbox_filter_options).typeface =
                                ResourcesCompat.getFont(this.context, R.font.greycliffcf_regular)
                            models[position].isSelected = false
                        } else {
                            this.findViewById<CheckBox>(R.id.checkbox_filter_options).isChecked =
                                true
                            this.findViewById<CheckBox>(R.id.checkbox_filter_options).typeface =
                                ResourcesCompat.getFont(this.context, R.font.greycliffcf_bold)
                            models[position].isSelected = true
                        }

                    }
                }
            }
        }
    }

    /**
     * Puts the current isMySharedChecked on the switch, then keeps the field in step with every
     * toggle of the switch.
     */
    private fun isMySharedPermission() {
        binding.imageSwitchShared.isChecked = isMySharedChecked
        binding.imageSwitchShared.setOnCheckedChangeListener { _, isChecked ->
            isMySharedChecked = isChecked
        }
    }

    /**
     * Fills the three master lists and builds their adapters. With saved options, each list is
     * replaced by the saved models with their flags, and the switch state is restored, all
     * synchronously. Without them, a fetch is requested and the observer wraps each returned name
     * in a new DiscountFilterModel, then builds the adapters once the response arrives.
     */
    private fun setDiscountFilter() {
        if (prefHelper.getDiscountFilterOptions() !== null) {
            savedList = prefHelper.getDiscountFilterOptions()
            savedList?.let { savedList ->
                allCityList.clear()
                allCityList.addAll(savedList.savedCityList)
                allCategoryList.clear()
                allCategoryList.addAll(savedList.savedCategoryList)
                allBrandList.clear()
                allBrandList.addAll(savedList.savedBrandList)
                isMySharedChecked = savedList.savedSharedOptions
                // toList gives each adapter its own list, but its elements are still the objects
                // in the master lists, so taps in the adapters reach Apply.
                createAdapterCity(allCityList.toList())
                createAdapterCategories(allCategoryList.toList())
                createAdapterBrands(allBrandList.toList())
            }

        } else {
            // The fetch is requested and then observed, with this fragment as the lifecycle owner;
            // the lists are filled when the response value is delivered.
            viewModel.getDiscountListField()
            viewModel.discountListFieldResponse.observe(this) { discountFilterResponse ->
                for (i in 0 until discountFilterResponse.cityList.size) {
                    allCityList.add(
                        DiscountFilterModel(
                            discountFilterResponse.cityList[i]
                        )
                    )
                }
                for (i in 0 until discountFilterResponse.brandList.size) {
                    allBrandList.add(
                        DiscountFilterModel(
                            discountFilterResponse.brandList[i]
                        )
                    )
                }
                for (i in 0 until discountFilterResponse.categoryList.size) {
                    allCategoryList.add(
                        DiscountFilterModel(
                            discountFilterResponse.categoryList[i]
                        )
                    )
                }

                createAdapterCity(allCityList.toList())
                createAdapterCategories(allCategoryList.toList())
                createAdapterBrands(allBrandList.toList())
            }
        }
    }

    /**
     * On Apply, collects the names of the selected items of each list in list order. Example:
     * cities A (selected), B and C (selected) give ["A", "C"]; a list with nothing ticked is sent
     * as an empty list.
     */
    private fun bindFilterDialogApply() {
        binding.btnFilterDialogApply.setOnClickListener {
            val selectedCityList = ArrayList<String>()
            val selectedBrandList = ArrayList<String>()
            val selectedCategoryList = ArrayList<String>()

            for (i in 0 until allCityList.size) {
                if (allCityList[i].isSelected) {
                    selectedCityList.add(allCityList[i].itemName)
                }
            }
            for (i in 0 until allBrandList.size) {
                if (allBrandList[i].isSelected) {
                    selectedBrandList.add(allBrandList[i].itemName)
                }
            }
            for (i in 0 until allCategoryList.size) {
                if (allCategoryList[i].isSelected) {
                    selectedCategoryList.add(allCategoryList[i].itemName)
                }
            }
            // Cities, brands and categories go out first, then the switch state, and
            // onFilterListener last, so the receiver holds every value before it filters.
            discountBottomSheetListener?.onSelectedCitiesListener(selectedCityList)
            discountBottomSheetListener?.onSelectedBrandsListener(selectedBrandList)
            discountBottomSheetListener?.onSelectedCategoriesListener(selectedCategoryList)
            discountBottomSheetListener?.onSelectedSharedListener(isMySharedChecked)
            discountBottomSheetListener?.onFilterListener()

            // The full lists are saved, unselected items included, so the next opening takes the
            // saved branch of setDiscountFilter and shows the same ticks.
            prefHelper.saveDiscountFilterOptions(
                DiscountFilterSavedModel(
                    allCityList, allCategoryList, allBrandList, isMySharedChecked
                )
            )
            // The sheet closes only after the results have been reported and saved.
            dismiss()
        }
    }

    /**
     * Resets every selection on screen without reporting or saving anything; the reset is only
     * stored if Apply follows. Empty lists are skipped. The switch is turned off only when it is
     * on, and its change listener then sets isMySharedChecked to false as well.
     */
    private fun bindFilterDialogClear() {
        binding.btnFilterDialogClear.setOnClickListener {

            if (allCityList.isNotEmpty()) {
                setCityList()
            }

            if (allCategoryList.isNotEmpty()) {
                setCategoryList()
            }

            if (!allBrandList.isNullOrEmpty()) {
                setAllBrandList()
            }

            if (binding.imageSwitchShared.isChecked) {
                isMySharedChecked = false
                binding.imageSwitchShared.isChecked = false
            }
        }
    }

    /**
     * Clears every city flag, then redraws all rows so that bind applies the unchecked state and
     * the regular font.
     */
    private fun setCityList() {
        for (i in 0 until allCityList.size) {
            allCityList[i].isSelected = false
        }
        filterDialogAdapterCity?.notifyDataSetChanged()
    }

    /**
     * Same reset as setCityList, for the category flags and adapter.
     */
    private fun setCategoryList() {
        for (i in 0 until allCategoryList.size) {
            allCategoryList[i].isSelected = false
        }
        filterDialogAdapterCategories?.notifyDataSetChanged()
    }

    /**
     * Same reset as setCityList, for the brand flags and adapter.
     */
    private fun setAllBrandList() {
        for (i in 0 until allBrandList.size) {
            allBrandList[i].isSelected = false
        }
        filterDialogAdapterBrands?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Receives the results of Apply: each list method gets the selected names,
     * onSelectedSharedListener gets the switch state, and onFilterListener is called after all of
     * them.
     */
    interface DiscountBottomSheetListener {
        fun onSelectedBrandsListener(list: ArrayList<String>)
        fun onSelectedCategoriesListener(list: ArrayList<String>)
        fun onSelectedCitiesListener(list: ArrayList<String>)
        fun onSelectedSharedListener(isChecked: Boolean)
        fun onFilterListener()
    }
}
