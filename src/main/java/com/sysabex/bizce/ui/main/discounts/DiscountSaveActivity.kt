/*
 * Lets the user compose a discount post and send it to the view model. populateUI requests the
 * form data, fills the city and brand spinners and the category strip when
 * viewModel.discountListFieldResponse emits, wires the buttons, and observes the loading and
 * send-result streams. Photos come from the gallery or the camera: DiscountPhotoFragment calls
 * back, Dexter checks the permission, startActivityForResult launches the picker, and
 * onActivityResult compresses the file and appends it to imageList. On send, canAddDiscount checks
 * the spinner indices, both text fields and imageList; the form then becomes a JSON
 * DiscountAddItemRequestDto plus one multipart part per image.
 */
package com.sysabex.bizce.ui.main.discounts

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager

import app.recycler.ConfigAdapter
import app.recycler.setUp

import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.single.PermissionListener
import com.sysabex.bizce.R
import com.sysabex.bizce.base.BaseBindingActivity
import com.sysabex.bizce.client.dto.discount.CategoryIconDto
import com.sysabex.bizce.client.dto.discount.DiscountAddItemRequestDto
import com.sysabex.bizce.customViews.TButton
import com.sysabex.bizce.customViews.TEditText
import com.sysabex.bizce.customViews.TTextView
import com.sysabex.bizce.databinding.ActivityDiscountSaveBinding
import com.sysabex.bizce.extensions.betterSmoothScrollToPosition
import com.sysabex.bizce.extensions.bindImageDiscount
import com.sysabex.bizce.extensions.bindimageUrl
import com.sysabex.bizce.extensions.setUp
import com.sysabex.bizce.extensions.showErrorDialog
import com.sysabex.bizce.extensions.showSuccessDialog
import com.sysabex.bizce.extensions.showWarningDialog
import com.sysabex.bizce.util.TUtil
import com.sysabex.bizce.util.images.FileCompressor
import com.sysabex.bizce.util.images.ImageUtil

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.io.File
import java.io.IOException
import java.util.Locale

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Implements DiscountBottomSheetListener so the photo bottom sheet can report which source was
 * tapped through onButtonClickedChooseFile.
 */
class DiscountSaveActivity : BaseBindingActivity<ActivityDiscountSaveBinding>(), DiscountPhotoFragment.DiscountBottomSheetListener {

    private val viewModel by viewModel<DiscountListViewModel>()
    private lateinit var layoutManagerImageList: LinearLayoutManager
    private lateinit var layoutManagerCategory: LinearLayoutManager
    /**
     * Stays true until the user first confirms a brand of their own. After that, index 1 of
     * spinnerBrands holds the typed brand and later entries overwrite it instead of inserting
     * again.
     */
    private var isNotOtherValue = true
    private var adapterSpinnerCities: ArrayAdapter<String>? = null
    private var adapterSpinnerBrands: ArrayAdapter<String>? = null
    private var discountCategoryListAdapter: ConfigAdapter<CategoryIconDto>? = null
    private var dialogSettings : Dialog? = null
    /**
     * Holds the latest success or error dialog so the okListener lambdas, built before the dialog
     * exists, can dismiss it.
     */
    var dialog: Dialog?= null
    /**
     * Position of the chosen category in the category adapter. It starts at 0, so the first
     * category is preselected, and it is read when the request is built.
     */
    var selectedItemMenu = 0
    /**
     * Set to the last brand entry after loading, which is the appended "Diğer" item. The brand
     * spinner draws an edit icon beside the row with this text.
     */
    private var lastBrandName = ""
    /**
     * For the camera, this is set to the capture target before launch and replaced by the
     * compressed file in loadFromCamera. For the gallery, it is the compressed copy of the picked
     * image.
     */
    private var mPhotoFile: File? = null
    private var cameraPhotoFile: File? = null
    private var mCompressor: FileCompressor? = null
     var adapterDiscountImageList : ConfigAdapter<File>? = null
    /**
     * Compressed photos chosen so far. It is also the items list handed to the image adapter, so
     * adding or removing here and notifying the adapter updates the strip.
     */
    var imageList : ArrayList<File> = ArrayList()
    /**
     * Filled from imageList on each send. It is cleared only in the error dialog's OK action.
     */
    var multiPartList : ArrayList<MultipartBody.Part> = ArrayList()
    /**
     * Index 0 of both spinners is the placeholder title, so a value of 0 means nothing has been
     * chosen yet.
     */
    private var selectionIndexCity: Int = 0
    private var selectionIndexBrands: Int = 0
    private val spinnerBrands = ArrayList<String>()
    private val spinnerCities = ArrayList<String>()
    companion object {

        // Request codes that onActivityResult uses to tell a gallery pick from a camera capture.
        const val RESULT_LOAD_FILES= 1011
        const val RESULT_LOAD_CAMERA_FILES=1012
        fun newIntent(context: Context) = Intent(context, DiscountSaveActivity::class.java)
    }
    /**
     * Runs the checks in order and shows only the first failing warning, returning false for it.
     * Example: with a city chosen but the brand still on 0, only the brand warning appears. With a
     * null binding, the text-length comparisons are null == 0, which is false, so those two checks
     * pass.
     */
    private fun canAddDiscount(binding: ActivityDiscountSaveBinding?): Boolean {
        return when {
            selectionIndexCity == 0 -> {
                showWarningDialog(description = getDiscountListCmsString("add.discount.city.combo.warning").orEmpty(),
                      )
                false
            }
            selectionIndexBrands == 0 -> {
				showWarningDialog(description = getDiscountListCmsString("add.discount.brand.combo.warning").orEmpty(),
                     )
                false

            }
            // Only an empty field fails; text of spaces alone has length above 0 and passes.
            binding?.discountAddSubTitle?.text?.length == 0 -> {
                showWarningDialog(description = getDiscountListCmsString("add.discount.short.title.warning").orEmpty(),
                     )
                false
            }
            binding?.discountAddDescription?.text?.length == 0 -> {
				showWarningDialog(description = getDiscountListCmsString("add.discount.detail.warning").orEmpty(),
				  )
                false
            }
            imageList.isEmpty() -> {
				showWarningDialog(description = getDiscountListCmsString("add.discount.image.warning").orEmpty(),
				  )
                false
            }
            else -> true
        }
    }
    override fun getContentViewLayoutResId() = R.layout.activity_discount_save
    /**
     * Placeholders are inserted at index 0 before any data arrives, so they stay first once the
     * loaded values are appended.
     */
    override fun populateUI(savedInstanceState: Bundle?) {
        setViewTexts(mBinding)
        mCompressor = FileCompressor(this)
        layoutManagerImageList = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        layoutManagerCategory = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        spinnerCities.add(0, getDiscountListCmsString("add.discount.city.combo.title").orEmpty())
        spinnerBrands.add(0, getDiscountListCmsString("add.discount.brand.combo.title").orEmpty())
        // Starts the fetch; the spinners and categories are filled later in the
        // discountListFieldResponse observer.
        viewModel.getDiscountListField()
        viewModel.loading.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        // Each emission appends to the existing lists. Example: cities [A, B] and brands [X] give
        // spinnerCities [city title, A, B] and spinnerBrands [brand title, X, Diğer].
        viewModel.discountListFieldResponse.observe(this) {
            spinnerCities.addAll(it.cityList)
            spinnerBrands.addAll(it.brandList)
            spinnerBrands.add("Diğer")

            createCategoryListAdapter(it.categoryIconListDto.toMutableList())
            // Read after the extra entry is appended, so it always captures that entry and not the
            // last loaded brand.
            lastBrandName = spinnerBrands.last()

            fillSpinnerCities()
            fillSpinnerBrands()
        }

        // true means the upload succeeded. analyticsSender reads viewModel.discountAddItem, which
        // the send button stores right after calling sendDiscountItem.
        viewModel.isSuccessSentDiscountItem.observe(this){
            if (it) {

                analyticsSender.sendDiscountShareAddEvent(viewModel.discountAddItem)
                val okListener = {
                    dialog?.dismiss()
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                }
                // On OK, the screen returns RESULT_OK with an empty Intent to its caller and
                // closes.
                dialog = showSuccessDialog(onPositiveButtonClick = okListener, description = getDiscountListCmsString("add.discount.success.msg").orEmpty(), positiveButtonText = getDiscountListCmsString("add.discount.success.button").orEmpty())
            } else{

                // Clearing the parts on OK means the next send rebuilds them from imageList
                // without carrying the failed batch along.
                val okListener = {
                    dialog?.dismiss()
                    multiPartList.clear()
                }
                dialog = showErrorDialog(onPositiveButtonClick = okListener, description = getDiscountListCmsString("add.discount.fail.msg").orEmpty(), positiveButtonText = getDiscountListCmsString("add.discount.fail.button").orEmpty())
            }

        }


        mBinding?.buttonCloseDiscountAdd?.setOnClickListener {
            finish()
        }


        mBinding?.discountAddChooseFile?.setOnClickListener {
            // The limit is checked before picking. With four photos one more can be added,
            // reaching five, and after that the warning is shown instead.
            if (imageList.size < 5) {
                val addPhotoBottomDialogFragment: DiscountPhotoFragment =
                        DiscountPhotoFragment(
                                this
                        )
                addPhotoBottomDialogFragment.show(supportFragmentManager, "discountBottomSheet")
            } else {
                showWarningDialog(description = getDiscountListCmsString("add.discount.image.limit.warning").orEmpty(),
                  )
            }
        }
        mBinding?.buttonSendDiscount?.setOnClickListener {
            if (canAddDiscount(mBinding)) {
                var shortTitle: String? = null
                var description: String? = null
                var discountCategory: String? = null

                var city: String? = null
                var brand: String? = null
                // The category, city and brand values are the displayed strings. For a typed
                // brand, that is the text stored at index 1 of spinnerBrands.
                discountCategory =
                    discountCategoryListAdapter?.getItem(selectedItemMenu)?.category.toString()
                city = mBinding?.spinnerDiscountAddCity?.selectedItem.toString()
                brand = mBinding?.spinnerDiscountAddBrand?.selectedItem.toString()
                shortTitle = mBinding?.discountAddSubTitle?.text.toString()
                description = mBinding?.discountAddDescription?.text.toString()


                val discountAddItem = DiscountAddItemRequestDto(
                    title = shortTitle,
                    description = description,
                    category = discountCategory,
                    city = city,
                    brand = brand
                )
                discountAddItem.clientVersion = "4.2.0"
                // Sends the numeric API level of the device, for example "33".
                discountAddItem.osVersion = Build.VERSION.SDK_INT.toString()
                val discountAddItemJson = TUtil.getRequestAsString(discountAddItem)




                var i = 0
                while (i < imageList.size) {
                    val filename = imageList[i].name
                    val imageUri = Uri.fromFile(imageList[i])


                    val fileForApi = MultipartBody.Part.createFormData(
                        "images",
                        filename,
                        RequestBody.create(getMimeType(imageUri).toMediaTypeOrNull(), imageList[i])
                    )

                    multiPartList.add(fileForApi)

                    i++
                }
                // The request is sent only when serialisation produced a string. The DTO is kept
                // on the view model for the success analytics event.
                if (discountAddItemJson != null) {
                    viewModel.sendDiscountItem(discountAddItemJson, multiPartList)
                    viewModel.discountAddItem = discountAddItem

                }


            }
        }
    }

    /**
     * Builds the horizontal category strip through the setUp DSL. Each bind marks the row whose
     * position equals selectedItemMenu as selected, shows its label at full opacity, and dims
     * every other label to 0.3.
     */
    private fun createCategoryListAdapter(list: List<CategoryIconDto>) {
        discountCategoryListAdapter =
            mBinding?.recyclerDiscountAddCategory?.setUp<CategoryIconDto> {
                viewType = R.layout.discount_top_layout_item
                layoutManager = layoutManagerCategory
                items = list
                bindIndexed { item, position ->




                    findViewById<ConstraintLayout>(R.id.root_add_discount_category).isSelected =
                        selectedItemMenu == position
                    findViewById<TTextView>(R.id.text_discount_top_item).text = item.category
                    val icon = findViewById<AppCompatImageView>(R.id.image_discount_top_item)

                    icon.bindimageUrl(item.icon)

                    if (findViewById<ConstraintLayout>(R.id.root_add_discount_category).isSelected)

                        findViewById<TTextView>(R.id.text_discount_top_item).alpha = 1f

                    else

                        findViewById<TTextView>(R.id.text_discount_top_item).alpha = 0.3f

                    // Only the icon reacts to taps; the tapped position becomes the new selection.
                    icon.setOnClickListener {
                        setRecyclerCategoryMenu(position)
                    }


                }

            }
    }



    /**
     * Records the new category index, scrolls the strip, then rebinds every item so the highlight
     * and the label opacity move to the new row.
     */
    fun setRecyclerCategoryMenu(item: Int) {

        selectedItemMenu = item

        // The first two items are shown by scrolling to the start, since they sit at the left edge
        // anyway.
        if (selectedItemMenu == 0 || selectedItemMenu == 1) {

            mBinding?.recyclerDiscountAddCategory?.betterSmoothScrollToPosition(0)

        } else {
            scrollRecycler()
        }

        discountCategoryListAdapter?.notifyDataSetChanged()


    }




    /**
     * Scrolls one step beyond the picked item, toward the side it lies on, so its neighbour
     * becomes visible. Example: with items 2 to 6 visible the center is 4. Picking 3 scrolls to 2,
     * and picking 5 scrolls to 6.
     */
    private fun scrollRecycler() {

        val center = (layoutManagerCategory.findFirstVisibleItemPosition() + layoutManagerCategory.findLastVisibleItemPosition()) / 2

        if (center > selectedItemMenu) {
            mBinding?.recyclerDiscountAddCategory?.betterSmoothScrollToPosition(selectedItemMenu - 1)
        } else {
            mBinding?.recyclerDiscountAddCategory?.betterSmoothScrollToPosition(selectedItemMenu + 1)
        }


    }





    private fun getMimeType(uri: Uri): String {
        val mimeType: String = if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            val cr = contentResolver
            cr.getType(uri).toString()
        } else {
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    fileExtension.lowercase(Locale.ROOT)
            ).toString()
        }
        return mimeType
    }



    /**
     * Turns the picked gallery URI into a file path and compresses that file. The first photo
     * creates the image adapter over imageList; later photos only append and notify the existing
     * adapter.
     */
    private fun loadFromFile(data: Intent) {
        val uri = data.data

        try {
            // An IOException from compression is caught below, so imageList is left unchanged.
            mPhotoFile = mCompressor?.compressToFile(File(uri?.let { getRealPathFromUri(it) }))
            if (imageList.isEmpty()) {
                if (mPhotoFile != null) {
                    imageList.add(mPhotoFile!!)
                }


                createImageListAdapter()
            } else {
                if (mPhotoFile != null) {
                    imageList.add(mPhotoFile!!)
                }
                adapterDiscountImageList?.notifyDataSetChanged()
            }


        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    /**
     * Needs no Intent data: the camera wrote into the file that discountDispatchTakePictureIntent
     * stored in mPhotoFile. That file is compressed and appended the same way as a gallery pick.
     */
    private fun loadFromCamera() {

        try {
            mPhotoFile = mPhotoFile?.let { mCompressor?.compressToFile(it) }
            if (imageList.isEmpty()) {
                if (mPhotoFile != null) {
                    imageList.add(mPhotoFile!!)
                }

                createImageListAdapter()
            } else {
                if (mPhotoFile != null) {
                    imageList.add(mPhotoFile!!)
                }
                adapterDiscountImageList?.notifyDataSetChanged()
            }


        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Looks up the MediaStore DATA column for the URI. It returns an empty string when the cursor
     * has no row or lacks that column, and use closes the cursor on every path.
     */
    private fun getRealPathFromUri(uri: Uri): String {
        val projection =
            arrayOf(MediaStore.Images.Media.DATA)
        val cursor =
            contentResolver?.query(uri, projection, null, null, null)
        cursor!!.use {
            if (!it.moveToFirst()) return ""
            val columnIndex = it.getColumnIndex(projection[0])
            if (columnIndex < 0) return ""
            return it.getString(columnIndex).orEmpty()
        }
    }
    /**
     * The tags come from DiscountPhotoFragment; any other value is ignored.
     */
    override fun onButtonClickedChooseFile(clicked: String) {

        if (clicked == "discountGallery") {
            getImageGallery()
        } else if (clicked == "discountCamera") {
            permissionCamera()
        }


    }



    /**
     * Asks for storage read access, then opens the system image picker, whose result arrives with
     * RESULT_LOAD_FILES. The rationale callback continues the request without showing an
     * explanation, and a denial is only logged.
     */
    private fun getImageGallery() {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(object : PermissionListener {
                    override fun onPermissionGranted(response: PermissionGrantedResponse) {
                        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        try {
                            startActivityForResult(intent, RESULT_LOAD_FILES)
                        } catch (ex: java.lang.Exception) {
                            Log.d("RESULT_LOAD_IMAGE_EX", ex.localizedMessage)
                        }
                    }

                    override fun onPermissionDenied(response: PermissionDeniedResponse) {
                        Log.d("RESULT_LOAD_IMAGE_EX", response.toString())
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permission: PermissionRequest,
                        token: PermissionToken
                    ) {
                        token.continuePermissionRequest()

                    }


                }).check()
    }

    /**
     * If CAMERA is granted, the capture starts. If it is permanently denied, a dialog offers the
     * app settings. A denial that is not permanent does nothing.
     */
    private fun permissionCamera() {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.CAMERA
                )
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>, token: PermissionToken) {
                        token.continuePermissionRequest()

                    }

                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        if (report.areAllPermissionsGranted()) {

                            discountDispatchTakePictureIntent()



                        } else if (report.isAnyPermissionPermanentlyDenied) {

                            showPermissionDialog()
                        }

                    }


                }).check()
    }
    /**
     * The positive button calls goToSettings and then dismisses the dialog; the negative button
     * uses the CMS cancel text.
     */
    private fun showPermissionDialog(){
        val cameraAccessText = getDiscountListCmsString("add.discount.camera.access.text")
        val cancelText = getDiscountListCmsString("add.discount.other.brand.cancel")
        val settingsText = getDiscountListCmsString("add.discount.camera.settings")
        val settingsListener: () -> Unit = {

            goToSettings()
            dialogSettings?.dismiss()
        }
        dialogSettings = showWarningDialog(description = cameraAccessText.orEmpty(), onPositiveButtonClick = settingsListener, positiveButtonText = settingsText.orEmpty(), negativeButtonText = cancelText)
    }



    /**
     * Starts a capture only when an app can handle ACTION_IMAGE_CAPTURE and a target file could be
     * created; otherwise the tap has no effect.
     */
    private fun discountDispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)


        if (packageManager?.let { takePictureIntent.resolveActivity(it) } != null) {
            // Create the File where the photo should go
            try {
                cameraPhotoFile = ImageUtil.createImageFile(this)
            } catch (ex: IOException) {
                // Error occurred while creating the File
                ex.printStackTrace()
            }
            // Continue only if the File was successfully created
            if (cameraPhotoFile != null) {
                // FileProvider turns the file into a content URI that the camera app may write to.
                // getUriForFile throws if no provider is registered under this authority or the
                // file lies outside its configured paths.
                val discountPhotoURI = FileProvider.getUriForFile(
                        this,
                        "com.sysabex.akk.provider",
                        cameraPhotoFile as File
                )
                // Stored so that loadFromCamera knows which file the capture filled.
                mPhotoFile = cameraPhotoFile

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, discountPhotoURI)
                startActivityForResult(takePictureIntent, RESULT_LOAD_CAMERA_FILES)




            }
        }


    }

    /**
     * The adapter's items are imageList itself, not a copy. Each row shows the photo and a remove
     * button.
     */
    private fun createImageListAdapter() {
        adapterDiscountImageList = mBinding?.recyclerDiscountImageList?.setUp<File> {
            viewType = R.layout.discount_image_list_layout_item
            layoutManager = layoutManagerImageList
            items = imageList
            bindIndexed { item, position ->
                findViewById<AppCompatImageView>(R.id.choosen_image_discount).bindImageDiscount(item)

                findViewById<AppCompatImageView>(R.id.image_remove_choosen_item).setOnClickListener {
                    // position is the index from the last bind. notifyDataSetChanged rebinds every
                    // row, so the remaining rows get fresh indices after a removal.
                    imageList.removeAt(position)
                    adapterDiscountImageList?.notifyDataSetChanged()

                }


            }

        }
    }



    /**
     * The city spinner shows the placeholder in the light font and real cities in the regular
     * font. The placeholder is found by comparing the row text with the same CMS string used in
     * populateUI.
     */
    private fun fillSpinnerCities() {
        mBinding?.let {
            adapterSpinnerCities = it.spinnerDiscountAddCity.setUp(items = spinnerCities, bindHolder = { view, item ->

                val tv = view as TextView
                tv.text = item

                if (item == getDiscountListCmsString("add.discount.city.combo.title")) {
                    tv.typeface = tv.context?.let { it1 -> ResourcesCompat.getFont(it1, R.font.greycliffcf_light) }
                    tv.setTypeface(tv.typeface)
                } else {

                    tv.typeface = tv.context?.let { it1 -> ResourcesCompat.getFont(it1, R.font.greycliffcf_regular) }
                    tv.setTypeface(tv.typeface)
                }
            }, dropdownBindHolder = { view, item ->
                val tv = view as TextView
                tv.text = item
            })

            it.spinnerDiscountAddCity.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(p0: AdapterView<*>?) {
                    Log.d("onNothingSelected", "onNothingSelected")

                }

                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                    // Stores the raw position, so choosing the placeholder again resets the value
                    // to 0 and fails canAddDiscount.
                    selectionIndexCity = p2
                }


            }

        }

    }

    /**
     * Same font rule as the city spinner. In addition, the row whose text equals lastBrandName
     * gets an edit icon to mark it as the entry for a custom brand.
     */
    private fun fillSpinnerBrands() {
        mBinding?.let {
            adapterSpinnerBrands = it.spinnerDiscountAddBrand.setUp(items = spinnerBrands, bindHolder = { view, item ->

                val tv = view as TextView
                tv.text = item

                if (item == getDiscountListCmsString("add.discount.brand.combo.title")) {
                    tv.typeface = tv.context?.let { it1 -> ResourcesCompat.getFont(it1, R.font.greycliffcf_light) }
                    tv.setTypeface(tv.typeface)
                } else {

                    tv.typeface = tv.context?.let { it1 -> ResourcesCompat.getFont(it1, R.font.greycliffcf_regular) }
                    tv.setTypeface(tv.typeface)
                }

                if (item == lastBrandName) {
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_spinner_edit, 0)
                } else {
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }, dropdownBindHolder = { view, item ->
                val tv = view as TextView
                tv.text = item
            })

            it.spinnerDiscountAddBrand.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(p0: AdapterView<*>?) {
                    Log.d("onNothingSelected", "onNothingSelected")

                }

                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {

                    // No view is laid out yet when a re-created screen restores the selection.
                    val tv = p1 as? TextView
                    // Once a choice is made, the closed spinner shows the down-arrow drawable in
                    // place of any edit icon on that view.
                    tv?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_s_down, 0)

                    // The last entry lets the user type a brand of their own
                    if (position == spinnerBrands.size - 1) {
                        showAlertOtherCategories()


                    } else {
                        // Not updated for the last entry, so it still holds the previous choice
                        // while the custom-brand dialog is open. The dialog's cancel paths restore
                        // the spinner to this index.
                        selectionIndexBrands = position
                    }
                }


            }

        }

    }

    /**
     * Asks for a brand name. Confirming inserts it at index 1 the first time and overwrites index
     * 1 afterwards. Example: [title, X, Diğer] with "Y" becomes [title, Y, X, Diğer], and a later
     * "Z" gives [title, Z, X, Diğer]. The spinner then selects index 1.
     */
    private fun showAlertOtherCategories() {
        val dialogSettingsLayout = AlertDialog.Builder(this)
        val view = layoutInflater.inflate(R.layout.alert_other_category_layout, null)
        dialogSettingsLayout.setView(view)
        val cancelButton: TButton
        val positiveButton: TButton
        val titleOtherBrandAlert: TTextView = view.findViewById(R.id.titleOtherAlert)
        val inputBrandText: TEditText = view.findViewById(R.id.input_other_categories)




        val dialogBrand = dialogSettingsLayout.create()
        // Runs for back presses and outside touches as well as the explicit cancel() calls. The
        // previous selection is restored only while the spinner still points at the last entry;
        // after a confirmed entry it sits on 1.
        dialogBrand.setOnCancelListener {
            if (mBinding?.spinnerDiscountAddBrand?.selectedItemPosition == spinnerBrands.size - 1) {
                mBinding?.spinnerDiscountAddBrand?.setSelection(selectionIndexBrands)
            }
        }
        cancelButton = view.findViewById(R.id.cancel_category_alert_button)
        positiveButton = view.findViewById(R.id.positive_category_alert_button)
        positiveButton.text = getDiscountListCmsString("add.discount.other.brand.approve")
        cancelButton.text = getDiscountListCmsString("add.discount.other.brand.cancel")
        titleOtherBrandAlert.text = getDiscountListCmsString("add.discount.other.brand.alert.title")


        cancelButton.setOnClickListener {
            // Moves the spinner back before cancelling, so the cancel listener finds it off the
            // last entry and does nothing more.
            mBinding?.spinnerDiscountAddBrand?.setSelection(selectionIndexBrands)

            dialogBrand.cancel()
        }

        positiveButton.setOnClickListener {


            // An empty input shows an error on the field and keeps the dialog open.
            if ("${inputBrandText.text}".isNotEmpty()) {

                if (isNotOtherValue) {
                    spinnerBrands.add(1, "${inputBrandText.text}")
                    isNotOtherValue = false
                } else {
                    spinnerBrands[1] = "${inputBrandText.text}"
                }
                // Selecting index 1 lets the spinner's listener record the typed brand as
                // selectionIndexBrands.
                mBinding?.spinnerDiscountAddBrand?.setSelection(1)

                dialogBrand.cancel()

            } else {
                inputBrandText.error = getDiscountListCmsString("add.discount.other.brand.warning")
            }


        }

        dialogBrand.show()
    }

    /**
     * Fills the title, the field hints and the upper-cased send label from CMS strings; nothing is
     * set when the binding is null.
     */
    private fun setViewTexts(binding: ActivityDiscountSaveBinding?) {
        binding?.let {
            binding.titleDiscountAdd.setText(getDiscountListCmsString("add.discount.title"))

            binding.discountAddSubTitle.hint = getDiscountListCmsString("add.discount.short.title")
            binding.discountAddDescription.hint = getDiscountListCmsString("add.discount.detail.title")
            binding.buttonSendDiscount.text = getDiscountListCmsString("add.discount.add.item")?.uppercase(Locale.getDefault())

        }
    }

     /**
      * Results other than RESULT_OK are ignored, so a cancelled pick or capture adds nothing. The
      * gallery path needs the returned URI, while the camera path relies on the EXTRA_OUTPUT file.
      */
     override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            if (requestCode == RESULT_LOAD_FILES && data != null) {
                loadFromFile(data)
            } else if (requestCode == RESULT_LOAD_CAMERA_FILES) {
                loadFromCamera()
            }
        }

    }



}
