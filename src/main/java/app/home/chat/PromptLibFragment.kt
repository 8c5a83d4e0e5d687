/*
 * Shows a library of prompt templates that the user can filter by tags, and returns the chosen
 * template to the calling activity. Tags come from Services.updateApi.loadTags into
 * promptsLiveData and fill the shared tags list behind the flow-layout adapter. Every tag
 * selection or deselection edits selectedTagIds and calls loadPromptTemplates again. That request
 * delivers into templateLiveData, whose observer refills templateList, refreshes the recycler
 * adapter and switches between the list and the empty-state text. templateList is shared by index
 * with PromptAdapter, so it is changed in place and never reassigned.
 */
package app.home.chat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.model.Prompt
import app.chat.model.PromptList
import app.chat.model.PromptTags
import app.chat.model.Tag
import app.network2.BaseApiRequest
import app.network3.Services
import app.stream.TagsMapperOne
import app.ui.adapter.PromptAdapter
import app.vip.VipManager
import common2.AuthUtils
import com.melvovan.picwish.module.main.R
import com.melvovan.picwish.module.main.databinding.FragmentPromptLibBinding
import com.zhy.http.okhttp.model.State
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import http.builder.RequestBuilder
import ui.base.BaseFragment
import java.util.LinkedHashMap

class PromptLibFragment : BaseFragment<FragmentPromptLibBinding>(FragmentPromptLibBinding::inflate) {

    /**
     * Backing list of the tag adapter, which is cleared and refilled in place by the tag observer.
     * It must be declared before tagFlowAdapter, because that adapter captures it while the
     * fragment is being constructed.
     */
    @JvmField
    val tags: MutableList<Tag> = mutableListOf()
    private var flowHeight: Int = 0

    private var pending: Boolean = false

    private val promptsLiveData = MutableLiveData<PromptTags>()
    private val loadState = MutableLiveData<State>()

    private val templateLiveData = MutableLiveData<PromptList>()
    private val templateState = MutableLiveData<State>()

    /**
     * Ids of the currently selected tags, kept in selection order; deselecting a tag removes the
     * first matching id.
     */
    private val selectedTagIds: MutableList<String> = mutableListOf()

    @JvmField
    val templateList: MutableList<Prompt> = mutableListOf()
    var promptAdapter: PromptAdapter? = null

    companion object {
        const val initialIndex = 0
    }

    @JvmField
    val tagFlowAdapter = object : TagAdapter<Tag>(tags) {
        override fun getView(parent: FlowLayout?, position: Int, item: Tag?): View {
            val view =
                layoutInflater.inflate(R.layout.item_prompt_tag, parent, false).apply {
                    if (this is TextView) {
                        text = item?.tag
                    }
                }
            return view
        }

        // Each selection adds the tag's id and reloads right away, so selecting tags with ids 3
        // and 7 sends tag_id "3,7".
        override fun onSelected(position: Int, view: View) {
            super.onSelected(position, view)
            selectedTagIds.add(tags[position].tagId)
            loadPromptTemplates()
        }

        override fun unSelected(position: Int, view: View) {
            super.unSelected(position, view)
            selectedTagIds.remove(tags[position].tagId)
            loadPromptTemplates()
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.idFlowlayout.adapter = tagFlowAdapter

        Services.updateApi.loadTags(promptsLiveData, loadState)
        loadPromptTemplates()

        // Registering the observer after the load starts still works, because LiveData hands its
        // latest value to a newly active observer.
        promptsLiveData.observe(this) { tags ->
            this.tags.clear()
            tags?.items?.let {
                this.tags.addAll(it)
            }
            tagFlowAdapter.notifyDataChanged()
        }

        // The listener removes itself on the first layout pass, so flowHeight records the tag
        // area's initial height only once.
        binding.idFlowlayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.idFlowlayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                flowHeight = binding.idFlowlayout.height
            }
        })

        templateLiveData.observe(this) { it: PromptList? ->
            templateList.clear()
            it?.items?.let {
                templateList.addAll(it)
            }
            promptAdapter?.notifyDataSetChanged()

            // A null or empty response shows tvNoData and hides the list.
            if (templateList.isNotEmpty()) {
                binding.tvNoData.visibility = View.GONE
                binding.rePrompt.visibility = View.VISIBLE
            } else {
                binding.tvNoData.visibility = View.VISIBLE
                binding.rePrompt.visibility = View.GONE
            }
        }

        promptAdapter = PromptAdapter(R.layout.item_chat_template, templateList)
        binding.rePrompt.layoutManager = LinearLayoutManager(context)
        binding.rePrompt.adapter = promptAdapter
        // Returns the tapped template's content to the caller as the "template" extra with
        // RESULT_OK, then closes the host activity.
        promptAdapter?.setOnItemClickListener { adapter, view, position ->
            val template = templateList[position].content
            requireActivity().apply {
                setResult(Activity.RESULT_OK, Intent().putExtra("template", template))
                finish()
            }
        }
        // Child clicks flip isFavorites on a copied Prompt and put the copy back at the same
        // position; no request is sent here, so only templateList changes.
        promptAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val copy = templateList[position].copy(
                isFavorites = !templateList[position].isFavorites
            )
            templateList[position] = copy
            promptAdapter?.notifyItemChanged(position)
        }
        // A refresh reloads with the current tag selection and stops the spinner at once, without
        // waiting for the response.
        binding.refreshLayout.setOnRefreshListener {
            pending = false
            binding.tvNoData.visibility = View.GONE
            binding.rePrompt.visibility = View.VISIBLE
            loadPromptTemplates()
            binding.refreshLayout.isRefreshing = false
        }
        // Collapsing sets the height to 0 as well as GONE. Expanding restores WRAP_CONTENT so the
        // layout measures the tags again.
        binding.ivTagArrow.setOnClickListener {
            if (binding.idFlowlayout.visibility == View.VISIBLE) {
                binding.idFlowlayout.visibility = View.GONE
                binding.ivTagArrow.setImageResource(R.mipmap.ic_arrow_down)
                binding.idFlowlayout.updateLayoutParams {
                    height = 0
                }
            } else {
                binding.idFlowlayout.visibility = View.VISIBLE
                binding.ivTagArrow.setImageResource(R.mipmap.ic_arrow_up)
                binding.idFlowlayout.updateLayoutParams {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }
        binding.rlSubscribe.setOnClickListener { AuthUtils.openVipPage(this) }
        binding.llNewChat.setOnClickListener {
            activity?.finish()
        }
    }

    /**
     * Always asks for page 1 with up to 50 templates. tag_id is added only when at least one tag
     * is selected, as a comma-joined list in selection order. The loading state is posted before
     * the request, and the callback is handed templateLiveData and templateState for the outcome.
     */
    fun loadPromptTemplates() {
        val api = Services.updateApi
        val tagIds = selectedTagIds
        val liveData = templateLiveData
        val state = templateState
        // LinkedHashMap keeps the parameters in insertion order before BaseApiRequest.mergeHeaders
        // combines them with values from api.
        val params: MutableMap<String, String> = LinkedHashMap()
        params["page"] = 1.toString()
        params["per_page"] = 50.toString()
        if (tagIds.isNotEmpty()) {
            params["tag_id"] = tagIds.joinToString(",")
        }
        state.postValue(State.loading())
        val url = api.arkUrl() + "/propmt-templates"
        RequestBuilder().apply {
            this.url = url
            headers = api.authHeaders()
            this.params = BaseApiRequest.mergeHeaders(api, params)
        }.build().execute(
            BaseApiRequest.LiveDataCallback<PromptList>(liveData, state, PromptList::class.java, TagsMapperOne(api))
        )
    }

    /**
     * Refreshes VIP info on every resume and retries the tag load only while the tag list is still
     * empty, for example after a failed or empty first load.
     */
    override fun onResume() {
        super.onResume()
        VipManager.getInstance().requestVipInfo()
        if (tags.size == 0) {
            Services.updateApi.loadTags(promptsLiveData, loadState)
        }
    }

}
