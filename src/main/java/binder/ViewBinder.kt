package binder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.drakeet.multitype.ItemViewDelegate
import java.lang.reflect.ParameterizedType

/**
 * List item delegate whose rows are view bindings: create inflates the binding class given as the
 * subclass's first type argument, bindView fills a row from its item.
 */
abstract class ViewBinder<VB : ViewBinding, T> : ItemViewDelegate<T, ViewHolder<VB>>() {

    abstract fun bindView(holder: ViewHolder<VB>, item: T)

    /** Inflates VB through the generated static inflate(LayoutInflater, ViewGroup, boolean). */
    open fun create(inflater: LayoutInflater, parent: ViewGroup): ViewHolder<VB> {
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        val inflate = bindingClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        @Suppress("UNCHECKED_CAST")
        return ViewHolder(inflate.invoke(null, inflater, parent, false) as VB)
    }

    final override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder<VB> =
        create(LayoutInflater.from(context), parent)

    final override fun onBindViewHolder(holder: ViewHolder<VB>, item: T) {
        bindView(holder, item)
    }
}
