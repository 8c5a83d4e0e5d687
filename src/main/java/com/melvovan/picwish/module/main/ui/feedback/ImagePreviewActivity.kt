/*
 * Shows the feedback images in a view pager, opened at the tapped index, and the close icon
 * finishes the screen. The list and index come from the extras that FeedbackActivity sets.
 */
package com.melvovan.picwish.module.main.ui.feedback

import android.os.Bundle
import android.view.View
import app.feedback.PreviewImageAdapter
import com.melvovan.picwish.data.ImageBean
import com.melvovan.picwish.lib.common.ui.BaseActivity
import com.melvovan.picwish.module.main.R.id
import com.melvovan.picwish.module.main.databinding.ActivityImagePreviewBinding

class ImagePreviewActivity :
    BaseActivity<ActivityImagePreviewBinding>(ActivityImagePreviewBinding::inflate),
    View.OnClickListener {

    override fun initView(savedInstanceState: Bundle?) {
        binding.clickListener = this

        intent ?: return
        // Without the list extra, setup stops here and the pager never gets an adapter.
        val imageClickList = intent.getParcelableArrayListExtra<ImageBean>("key_image_uri_list")
            ?: return
        // A missing position extra falls back to the first page.
        val position = intent?.getIntExtra("key_image_position", 0) ?: 0

        val previewPicAdapter = PreviewImageAdapter()
        binding.viewPager.adapter = previewPicAdapter
        if (imageClickList.isNotEmpty()) {
            previewPicAdapter.images.addAll(imageClickList)
            previewPicAdapter.notifyDataSetChanged()
        }
        // Passing false jumps straight to the tapped image with no scroll animation.
        binding.viewPager.setCurrentItem(position, false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            id.closeIv -> {
                finish()
            }
        }
    }
}
