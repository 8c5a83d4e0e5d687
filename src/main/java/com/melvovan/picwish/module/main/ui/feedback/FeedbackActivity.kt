/*
 * Collects a feedback message, a contact email and optional images, checks them, and submits them
 * through the view model while a loading dialog covers the screen. The adapter's image list is the
 * shared state. The photo wall fills it through onImagesSelected, a tap sends it to the preview
 * screen, and commit hands it to the upload task. The upload callbacks close the dialog, and only
 * a success closes the screen.
 */
package com.melvovan.picwish.module.main.ui.feedback

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import app.feedback.FeedbackImageAdapter
import app.feedback.FeedbackImageListener
import com.pelnemex.common.StringUtil
import com.pelnemex.common.network.NetWorkUtil
import com.melvovan.picwish.data.ImageBean
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvovan.picwish.lib.base.R.string
import com.melvovan.picwish.lib.common.ui.BaseActivity
import com.melvovan.picwish.module.main.R.id
import com.melvovan.picwish.module.main.databinding.ActivityFeedbackBinding
import app.dialog.LoadingDialog
import bg.CommonUtils.Companion.finishWithTransition
import bg.CommonUtils.Companion.launchRequest
import feedback.FeedbackState
import feedback.FeedbackUploadCallback
import feedback.FeedbackUploadTask
import attach.WeChatAttachListener
import photo.picker.PhotoWallCallback
import photo.picker.PhotoWallFragment
import toast.ToastUtils
import ui.ignoreSystemUI

class FeedbackActivity : BaseActivity<ActivityFeedbackBinding>(ActivityFeedbackBinding::inflate),
    View.OnClickListener, FeedbackImageListener, PhotoWallCallback {

    private val viewModel: FeedbackState by viewModels()
    private val imageAdapter by lazy { FeedbackImageAdapter(this) }
    /**
     * Built lazily once, so every commit reuses the same dialog; its text travels in the arguments
     * bundle under "loadingText".
     */
    private val loadingDialog by lazy {
        val loadingText = getString(string.key_feedback_committing)
        LoadingDialog().apply {
            arguments = bundleOf("loadingText" to loadingText)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.root.ignoreSystemUI()
        binding.clickListener = this

        binding.recyclerView.adapter = imageAdapter
        binding.recyclerView.isNestedScrollingEnabled = false

        supportFragmentManager.addFragmentOnAttachListener(WeChatAttachListener(this, 0))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            id.backIv -> {
                finishWithTransition()
            }

            // Commit feedback task.
            id.commitBtn -> {
                val content = binding.contentEditTv.text
                val email = binding.emailEditTv.text

                // Checks run in order: the message must be non-empty, then the email must be
                // non-blank and pass StringUtil.isEmail. Images are never required. For example,
                // message "hi" with email " " fails the trim check and shows the email reminder.
                if (TextUtils.isEmpty(content) && TextUtils.isEmpty(email) && imageAdapter.images.isEmpty()) {
                    ToastUtils.showToastById(this, string.key_feedback_blank_remind)
                } else if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToastById(this, string.key_feedback_blank_remind)
                } else if (TextUtils.isEmpty(email) || TextUtils.isEmpty(email?.trim()) || !StringUtil.isEmail(email.toString())) {
                    ToastUtils.showToastById(this, string.key_feedback_email_remind)
                } else {
                    // Connectivity is checked before the dialog is shown, so going offline returns
                    // without leaving a dialog open.
                    if (!NetWorkUtil.isConnectNet(this)) {
                        ToastUtils.showToastById(this, string.key_current_no_net)
                        return
                    }
                    // Both callbacks below dismiss this dialog with dismissAllowingStateLoss, so a
                    // result that arrives after the activity state is saved does not throw.
                    loadingDialog.show(supportFragmentManager, "")
                    viewModel.launchRequest(
                        FeedbackUploadTask(imageAdapter.images, this, email.toString(), content.toString()),
                        FeedbackUploadCallback(
                            {
                                loadingDialog.dismissAllowingStateLoss()
                                ToastUtils.showToastById(this, string.key_feedback_success2)
                                // Only success finishes the screen. On failure the typed text and
                                // images stay, so the user can commit again.
                                finish()
                            },
                            { _: Exception? ->
                                loadingDialog.dismissAllowingStateLoss()
                                ToastUtils.showToastById(this, string.key_feedback_failure)
                            }
                        )
                    )
                }
            }
        }
    }

    override fun onImageRemoved() {

    }

    /**
     * Sends the whole list plus the tapped index; the extra keys must match the ones
     * ImagePreviewActivity reads.
     */
    override fun onImageClick(position: Int) {
        val intent = Intent(this, ImagePreviewActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelableArrayList("key_image_uri_list", imageAdapter.images)
        bundle.putInt("key_image_position", position)
        intent.putExtras(bundle)
        startActivity(intent)
    }


    override fun onAddClick() {
        // The third argument is four minus the images already attached, so with one image it
        // passes 3.
        val photoWallFragment = PhotoWallFragment.newInstance(
            true,
            true,
            4 - imageAdapter.images.size
        )
        photoWallFragment.show(supportFragmentManager, "")
    }

    override fun onImagesSelected(dialog: PhotoWallFragment, imagesUriList: ArrayList<Uri>) {
        val newImageList = imagesUriList.map {
            ImageBean(it)
        }
        // New URIs are wrapped in ImageBean and appended after the existing images, then the whole
        // list is redrawn.
        imageAdapter.images.addAll(newImageList)
        imageAdapter.notifyDataSetChanged()
        // The isAdded check skips dismissing a picker that is no longer attached.
        if (dialog.isAdded) {
            dialog.dismissAllowingStateLoss()
        }
    }

    override fun onImageCaptured(dialog: BottomSheetDialogFragment, imageUri: Uri) {}
}
