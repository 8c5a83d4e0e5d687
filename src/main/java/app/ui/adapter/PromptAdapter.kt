/*
 * Binds a Prompt row and styles it as selected when its adapter position equals selectedPosition,
 * switching backgrounds, the use button's text colour and the hover image's visibility. Each bind
 * also registers the use button in the holder's idSet and gives it a TemplateClickListener.
 */
package app.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.picwish.module.main.R
import app.chat.model.Prompt
import conversation.AdapterHolder
import conversation.TemplateClickListener
import conversation.ConversationViewHolder

class PromptAdapter(resLayout: Int, data: List<*>) : AdapterHolder(resLayout, data) {

    /**
     * NO_POSITION means no row is selected; it is read only while binding, so rows show a change
     * only after they are rebound.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    override fun convert(holder: ConversationViewHolder, item: Any) {
        val prompt = item as Prompt
        holder.setText2(R.id.tv_prompt_title, prompt.title)
        holder.setText2(R.id.tv_prompt_content, prompt.content)

        // Both branches set the same four properties, so a recycled row never keeps the other
        // state.
        if (selectedPosition == holder.adapterPosition) {
            holder.setBackgroundRes(
                R.id.fl_content, R.drawable.shape_prompt_item_select
            )
            holder.setBackgroundRes(
                R.id.tv_use, R.drawable.shape_prompt_use_select
            )
            holder.findView<TextView>(R.id.tv_use).setTextColor(Color.WHITE)
            holder.setInvisible(R.id.iv_hover, true)
        } else {
            holder.setBackgroundRes(
                R.id.fl_content, R.drawable.shape_prompt_item
            )
            holder.setBackgroundRes(
                R.id.tv_use, R.drawable.shape_prompt_use_normal
            )
            holder.findView<TextView>(R.id.tv_use).setTextColor(Color.parseColor("#7C8194"))
            holder.setInvisible(R.id.iv_hover, false)
        }

        val ids = intArrayOf(R.id.tv_use)
        for (id in ids) {
            holder.idSet.add(id)
            val view = holder.findView<View>(id)
            if (view != null) {
                if (!view.isClickable) view.isClickable = true
                // setOnClickListener replaces the listener from any earlier bind with one tied to
                // this holder.
                view.setOnClickListener(TemplateClickListener(holder))
            }
        }
    }
}
