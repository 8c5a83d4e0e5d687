/*
 * Binds a Conversation to a row with its title, last message and a time label.
 */
package app.ui.adapter

import com.melvovan.picwish.module.main.R
import app.chat.model.Conversation
import conversation.AdapterHolder
import conversation.ConversationViewHolder
import java.text.SimpleDateFormat
import java.util.Calendar

class MessageAdapter(resLayout: Int, data: List<*>?) : AdapterHolder(resLayout, data) {

    /**
     * Both formats and Calendar.getInstance use the device's default time zone, so the today test
     * and the printed label agree.
     */
    var dateFormat = SimpleDateFormat("MM-dd")
    var timeFormat = SimpleDateFormat("H:mm")

    override fun convert(holder: ConversationViewHolder, item: Any) {
        val conversation = item as Conversation
        holder.setText2(R.id.tv_title, conversation.title)
        holder.setText2(R.id.tv_content, conversation.lastMessage)

        // updatedAt is treated as seconds; the Long factor keeps the millisecond value from
        // overflowing, e.g. 1700000000 becomes 1700000000000.
        val conversationTime = conversation.updatedAt * 1000L

        val currentCalendar = Calendar.getInstance()
        val messageCalendar = Calendar.getInstance().apply { timeInMillis = conversationTime }

        // Messages from today show only the time, older ones only the date
        if (currentCalendar.get(Calendar.YEAR) == messageCalendar.get(Calendar.YEAR) &&
            currentCalendar.get(Calendar.MONTH) == messageCalendar.get(Calendar.MONTH) &&
            currentCalendar.get(Calendar.DAY_OF_MONTH) == messageCalendar.get(Calendar.DAY_OF_MONTH)
        ) {
            // H:mm gives 24-hour time without a leading zero, such as 9:05 or 21:30; MM-dd gives,
            // for example, 03-07.
            holder.setText2(R.id.tv_time, timeFormat.format(conversation.updatedAt * 1000L))
        } else {
            holder.setText2(R.id.tv_time, dateFormat.format(conversation.updatedAt * 1000L))
        }
    }
}
