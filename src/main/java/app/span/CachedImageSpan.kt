/*
 * An ImageSpan that keeps a weak reference to its drawable so draw and getSize reuse it rather
 * than fetching it each time. draw shifts the image vertically against the paint's font metrics,
 * and getSize reports its width.
 */
package app.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import java.lang.ref.WeakReference

class CachedImageSpan(context: Context, resourceId: Int) : ImageSpan(context, resourceId) {
    // 缓存绘制好的 Drawable，减少重复加载
    var cachedDrawable: WeakReference<Drawable>? = null

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        // 获取缓存绘制的 Drawable
        val drawable = cachedDrawable?.get() ?: this.drawable.also {
            // If the cached drawable was collected, the base drawable is fetched again and
            // re-cached.
            cachedDrawable = WeakReference(it)
        }

        // 计算位置偏移
        canvas.save()
        // Integer division truncates; e.g. intrinsicHeight 40, descent 10, ascent -30, bottom 100,
        // bounds.bottom 40 gives (40-10-30)/2 + 100 - 40 = 60.
        var transY = ((drawable.intrinsicHeight - paint.fontMetricsInt.descent + paint.fontMetricsInt.ascent) / 2 +
                bottom - drawable.bounds.bottom).toFloat()
        canvas.translate(x, transY)
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {
        val drawable = cachedDrawable?.get() ?: this.drawable.also {
            cachedDrawable = WeakReference(it)
        }
        val rect = drawable.bounds
        // fm may be null when only the width is asked for; otherwise the line keeps the paint's
        // metrics, not the image height.
        fm?.apply {
            paint.fontMetricsInt.let {
                ascent = it.ascent
                descent = it.descent
                top = it.top
                bottom = it.bottom
            }
        }
        // Equals the width only when bounds start at left 0.
        return rect.right
    }

}
