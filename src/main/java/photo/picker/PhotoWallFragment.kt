/*
 * Shows a bottom-sheet photo picker that lists gallery images by bucket in a four-column grid and
 * hands the choice to a PhotoWallCallback. Arguments written by newInstance are read in
 * configureDialog, and setupViews then wires the views, the view model observers, the storage
 * permission request and a media content observer. Bucket data from the view model flows through
 * onItemClick into the photo adapter. The adapter reports selection counts back through
 * onPhotoSelected, which gates the confirm button. Camera shots go through an activity-result
 * launcher and reach the callback as a captured image.
 */
package photo.picker

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.util.AccountUtils
import app.gridspacing.GridSpacingDecoration
import com.permissionx.guolindev.PermissionX
import app.photo.ui.BucketAdapter
import app.photo.ui.BucketClickListener
import app.photo.bucket.PhotoBucketData
import app.photo.ui.PhotoWallAdapter
import app.photo.ui.PhotoWallListener
import app.photo.viewmodel.PhotoWallViewModel
import app.support.CommonUtils
import ui.base.BaseBottomSheetDialog
import app.ui.input.ContentChangeObserver
import app.ui.input.setVisible
import com.melvovan.picwish.module.photo.R
import com.melvovan.picwish.module.photo.data.MediaStoreImage
import com.melvovan.picwish.module.photo.databinding.BottomSheetPhotoWallBinding

class PhotoWallFragment :
    BaseBottomSheetDialog<BottomSheetPhotoWallBinding>(BottomSheetPhotoWallBinding::inflate),
    BucketClickListener,
    PhotoWallListener {

    val viewModel: PhotoWallViewModel by viewModels()

    private var maxSelectImages = 0
    private var multiImages = false
    private var defaultMultiSelection = false
    private var cameraImageUri: Uri? = null

    var callback: PhotoWallCallback? = null

    private var mediaObserver: ContentChangeObserver? = null

    val bucketAdapter by lazy {
        BucketAdapter(this)
    }

    val photoAdapter by lazy {
        // Lazy, so the selection mode and limit are read once on first access and fixed for the
        // adapter's lifetime; the fields must already hold the argument values by then.
        PhotoWallAdapter(this, multiImages && defaultMultiSelection, maxSelectImages)
    }

    /**
     * Registered at construction, as the Activity Result API requires. It reports only successful
     * captures, using the Uri stored by onCameraClick just before launch.
     */
    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success: Boolean ->
            if (success) {
                cameraImageUri?.also {
                    callback?.onImageCaptured(this, it)
                }
            }
        }

    override fun configureDialog() {
        super.configureDialog()

        arguments?.getInt(KEY_EXTRA_TYPE)
        // The 30 fallback applies only when there are no arguments at all; newInstance always
        // writes this key.
        maxSelectImages = arguments?.getInt(KEY_MAX_SELECT_IMAGES) ?: 30
        multiImages = arguments?.getBoolean(KEY_MULTI_IMAGES) ?: false
        defaultMultiSelection = arguments?.getBoolean(KEY_IS_DEFAULT_MULTI_SELECTION) ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.let { it.setOnShowListener(DialogShowListener(it)) }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // With multiImages true and default selection false, only the multi-select toggle shows,
        // unchecked. With both true, confirm shows and the hidden toggle is checked. With
        // multiImages false, both stay hidden.
        binding.confirmLayout.setVisible(multiImages && defaultMultiSelection)
        binding.multiSelectionCtv.isChecked = multiImages && defaultMultiSelection
        binding.multiSelectionCtv.setVisible(multiImages && !defaultMultiSelection)
        binding.continueDescTv.text = String.format(getString(R.string.key_max_select_images), maxSelectImages)
        // Stays disabled until onPhotoSelected reports at least one picked image.
        binding.confirmLayout.isEnabled = false

        binding.cancelTv.setOnClickListener {
            dismiss()
        }

        binding.confirmLayout.setOnClickListener {
            // Images are handed on in pick order.
            val images: ArrayList<Uri> = ArrayList(photoAdapter.selectedImages.map { it.contentUri })
            callback?.onImagesSelected(this, images)
        }

        binding.multiSelectionCtv.setOnClickListener {
            photoAdapter.toggle()
        }

        // Four equal columns with no spacing between cells.
        binding.photoRecycler.apply {
            setHasFixedSize(true)
            val interval = 0
            val spanCount = 4
            addItemDecoration(GridSpacingDecoration(spanCount, interval))
            layoutManager = GridLayoutManager(context, spanCount)
            adapter = photoAdapter
        }

        binding.bucketsRecycler.adapter = bucketAdapter

        viewModel.buckets.observe(this) { buckets ->
            val adapter = bucketAdapter.apply {
                setBuckets(buckets)
            }
            // Each bucket update re-applies the current bucket through onItemClick. The throwaway
            // View belongs to no holder, so the grid refreshes without scrolling the bucket strip.
            onItemClick(View(requireContext()), adapter.getCurrentBucket())
        }

        viewModel.images.observe(this) { images ->
            photoAdapter.setImages(images)
        }

        viewModel.loadSuccess.observe(this) { success ->
            binding.emptyTv.setVisible(!success)
        }

        // Without the storage permission declared in the manifest no images can be listed
        var hasStoragePermission = false
        // Scans the permissions declared in the app manifest. return@forEach only ends the current
        // lambda call, but the flag stays true once set.
        context?.run {
            val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
            packageInfo.requestedPermissions?.forEach { permission ->
                if (permission == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                    hasStoragePermission = true
                    return@forEach
                }
            }
        }

        // The permission request below still runs, so a grant can load images anyway.
        if (!hasStoragePermission) {
            binding.emptyTv.setVisible(true)
        }

        val permissions = CommonUtils.singletonListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val onGranted: () -> Unit = {
            viewModel.loadImages(requireContext())
        }
        val onDenied: () -> Unit = {
            binding.emptyTv.setVisible(true)
        }
        // The explanation and settings hooks do nothing. Only the final all-granted result decides
        // between loading images and showing the empty label.
        val permissionRequest = PermissionX.init(this).permissions(permissions)
        permissionRequest.onExplainRequestReason { _, _ -> }
        permissionRequest.onForwardToSettings { _, _ -> }
        permissionRequest.request { allGranted, _, _ -> if (allGranted) onGranted() else onDenied() }

        // Reloads images whenever anything under the external images URI or its descendants
        // changes. The isAdded check keeps requireContext from throwing after detach. Handler()
        // binds to the calling thread's looper, here the main thread.
        val contentObserver = context?.contentResolver?.run {
            val observer = ContentChangeObserver({ _ ->
                if (isAdded) {
                    viewModel.loadImages(requireContext())
                }
            }, Handler())
            registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer)
            observer
        }
        this.mediaObserver = contentObserver
    }

    override fun onItemClick(view: View, item: PhotoBucketData) {
        // The last argument is true when the multi-select toggle is unchecked.
        photoAdapter.updateImages(item.images, item.selected, !binding.multiSelectionCtv.isChecked)

        // A reload passes a view outside the list: the grid is refreshed, nothing to centre.
        val position = binding.bucketsRecycler.findContainingViewHolder(view)?.layoutPosition ?: return
        // Centres the tapped bucket: a 1000 px strip and a 200 px item give an offset of 1000/2 −
        // 200/2 = 400.
        val leftOffset = binding.bucketsRecycler.width / 2 - view.width / 2
        (binding.bucketsRecycler.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, leftOffset)
    }

    /**
     * Called by the photo adapter with the current selection count; zero disables confirm again.
     */
    override fun onPhotoSelected(totalPhotoCount: Int) {
        val result = totalPhotoCount > 0
        binding.confirmLayout.isEnabled = result
    }

    override fun onCameraClick() {
        try {
            // The Uri is saved before launch so the result callback can forward it. Any failure
            // creating it or launching the camera is only logged.
            val uri = AccountUtils.createTempImageUri(requireContext())
            cameraImageUri = uri
            takePictureLauncher.launch(uri)
        } catch (ex: Exception) {
            Log.e("", "Cannot launch take photo intent: $ex")
        }
    }

    override fun onPhotoCaptured(imageUri: Uri) {
        callback?.onImageCaptured(this, imageUri)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Pairs with the registration in setupViews so the resolver stops calling back into a
        // destroyed view.
        mediaObserver?.also { observer ->
            context?.contentResolver?.unregisterContentObserver(observer)
        }
    }

    companion object Builder {
        private const val KEY_MULTI_IMAGES = "key_multi_images"
        private const val KEY_MAX_SELECT_IMAGES = "key_max_select_images"
        private const val KEY_EXTRA_TYPE = "key_extra_type"
        private const val KEY_IS_DEFAULT_MULTI_SELECTION = "key_is_default_multi_selection"

        /**
         * The extra type is always written as 0. With the defaults, the picker is single or multi
         * per multiImages, with multi-select off and a 30-image limit.
         */
        fun newInstance(
            multiImages: Boolean,
            defaultMultiSelection: Boolean = false,
            maxSelectImages: Int = 30,
        ) = PhotoWallFragment().apply {
            arguments = bundleOf(
                KEY_MULTI_IMAGES to multiImages,
                KEY_MAX_SELECT_IMAGES to maxSelectImages,
                KEY_EXTRA_TYPE to 0,
                KEY_IS_DEFAULT_MULTI_SELECTION to defaultMultiSelection
            )
        }
    }
}
