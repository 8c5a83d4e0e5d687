/*
 * Supplies a RecyclerView with six fixed category tiles built in the constructor, each with a
 * drawable, a title localized from the given context and a fixed English description.
 * onCreateViewHolder inflates the data-bound item layout. onBindViewHolder passes the item to the
 * binding, sets a bottom margin only on the last row of a two-column layout, and attaches a
 * CategoryClickListener made from this adapter and the item.
 */
package category

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.picwish.lib.base.R as R2
import com.melvovan.picwish.module.main.R
import com.melvovan.picwish.module.main.databinding.ItemUserCategoryBinding

class CategoryAdapter(
    context: Context,
    val listener: (CategoryData) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled once in init; getItemCount and onBindViewHolder both read it, so its order is the
     * on-screen order.
     */
    val items: MutableList<CategoryData> = ArrayList()

    init {
        items.add(
            CategoryData(
                R.drawable.ic_category1,
                context.getString(R2.string.key_reselling),
                "Reselling"
            )
        )
        items.add(
            CategoryData(
                R.drawable.ic_category2,
                context.getString(R2.string.key_creator),
                "Creator"
            )
        )
        items.add(
            CategoryData(
                R.drawable.ic_category3,
                context.getString(R2.string.key_eCommerce),
                "eCommerce"
            )
        )
        items.add(
            CategoryData(
                R.drawable.ic_category4,
                context.getString(R2.string.key_small_business),
                "Small business"
            )
        )
        items.add(
            CategoryData(
                R.drawable.ic_category5,
                context.getString(R2.string.key_having_fun),
                "Having Fun"
            )
        )
        items.add(
            CategoryData(
                R.drawable.ic_category6,
                context.getString(R2.string.key_other),
                "Other"
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        i: Int
    ) {
        // The cast holds because onCreateViewHolder only ever creates CategoryViewHolder.
        val viewHolder = holder as CategoryViewHolder
        val categoryData = items[i]
        // Items sit two per row; only the last row gets a bottom margin
        val row = i / 2
        // With six items, lastRow is (6 - 1) / 2 = 2, so positions 4 and 5 get the margin. At
        // density 2.75, 30 dp gives 82.5 + 0.5, truncated to 83 px. Other rows are set to 0
        // explicitly because a recycled holder keeps the margin from its last binding.
        val lastRow = (itemCount - 1) / 2
        (viewHolder.binding.root.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
            (if (row != lastRow) 0 else (Resources.getSystem().displayMetrics.density * 30 + 0.5f).toInt())
        viewHolder.binding.categoryData = categoryData
        viewHolder.binding.root.setOnClickListener(CategoryClickListener(this, categoryData))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        i: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself; the view type is
        // ignored since there is only one layout.
        return CategoryViewHolder(
            ItemUserCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class CategoryViewHolder(itemUserCategoryBinding: ItemUserCategoryBinding) :
        RecyclerView.ViewHolder(itemUserCategoryBinding.root) {
        val binding: ItemUserCategoryBinding
            get() = field

        init {
            binding = itemUserCategoryBinding
        }
    }
}
