/*
 * Fills the views of one list item. The Injector holds its view holder weakly, and each setter
 * finds a view by id inside the holder's item view through using, changes it and returns the same
 * Injector, so calls chain. If no view matches the id, or the root view is not of the requested
 * type, the change is skipped and a debug line is logged. Helpers such as show, visible and gone
 * pass through visibility, which also goes through using.
 */
package br.ixdavio.easyadapter

import android.graphics.drawable.Drawable
import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import android.support.annotation.IdRes
import android.support.annotation.StringRes
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import java.lang.ref.WeakReference

class Injector(viewHolder: EasyViewHolder) {

    /**
     * Held weakly so the Injector does not keep the holder alive. Because using dereferences it
     * with !!, the holder must still be reachable while setters run.
     */
    private val holder = WeakReference(viewHolder)

    // A resId of 0 targets the item view itself.
    fun <T : View> using(@IdRes resId: Int, body: T.() -> Unit): Injector {
        // For the root id the item view is cast with as?, so a mismatched type gives null rather
        // than an exception.
        val view: T? = if (resId == EasyAdapter.ROOT_VIEW) holder.get()!!.itemView as? T
        else holder.get()!!.itemView.findViewById(resId)

        // Runs the body on the found view or logs. Both paths reach return this, which keeps
        // chaining going.
        view?.let { body(view) } ?: Log.d("TAG", "No view found with id $resId")

        return this
    }

    fun text(@IdRes resId: Int, @StringRes stringRes: Int) =

        using<TextView>(resId) {
            // A string resource of 0 clears the text instead of being looked up.
            if (stringRes == 0) this.text = null
            else this.setText(stringRes)
        }

    fun text(@IdRes resId: Int, sequence: CharSequence?) =

        using<TextView>(resId) {
            this.text = sequence
        }

    fun textString(@IdRes resId: Int, s: String?) =

        using<TextView>(resId) {
            this.text = s
        }

    fun emptyText(@IdRes resId: Int) =

        using<TextView>(resId) {
            this.text = ""
        }

    fun textColor(@IdRes resId: Int, color: Int) =

        using<TextView>(resId) {
            this.setTextColor(color)
        }

    fun textColorRes(@IdRes resId: Int, @ColorRes colorRes: Int) =

        using<TextView>(resId) {
            this.setTextColor(context.resources.getColor(colorRes))
        }

    fun textSize(@IdRes resId: Int, size: Float) =

        using<TextView>(resId) {
            this.textSize = size
        }

    fun textSize(@IdRes resId: Int, unit: Int, size: Float) =

        using<TextView>(resId) {
            this.setTextSize(unit, size)
        }

    fun image(@IdRes resId: Int, @DrawableRes drawableRes: Int) =

        using<ImageView>(resId) {
            this.setImageResource(drawableRes)
        }

    fun image(@IdRes resId: Int, drawable: Drawable?) =

        using<ImageView>(resId) {
            this.setImageDrawable(drawable)
        }

    fun noImage(@IdRes resId: Int) =

        using<ImageView>(resId) {
            this.setImageDrawable(null)
        }

    fun background(@IdRes resId: Int, @DrawableRes drawableRes: Int) =

        using<View>(resId) {
            this.setBackgroundResource(drawableRes)
        }

    fun backgroundColor(@IdRes resId: Int, color: Int) =

        using<View>(resId) {
            this.setBackgroundColor(color)
        }

    fun backgroundColorRes(@IdRes resId: Int, @ColorRes colorRes: Int) =

        using<View>(resId) {
            this.setBackgroundColor(context.resources.getColor(colorRes))
        }

    fun visibility(@IdRes resId: Int, i: Int) =

        using<View>(resId) {
            this.visibility = i
        }

    /**
     * False maps to GONE, not INVISIBLE, so the hidden view gives up its layout space.
     */
    fun show(@IdRes resId: Int, show: Boolean) =

        visibility(resId, if (show) View.VISIBLE else View.GONE)

    fun visible(@IdRes resId: Int) =

        visibility(resId, View.VISIBLE)

    fun invisible(@IdRes resId: Int) =

        visibility(resId, View.INVISIBLE)

    fun gone(@IdRes resId: Int) =

        visibility(resId, View.GONE)

    fun enabled(@IdRes resId: Int, enabled: Boolean) =

        using<View>(resId) {
            this.isEnabled = enabled
        }

    fun glide(@IdRes resId: Int, url: String) =

        using<ImageView>(resId) {
            // Glide loads the URL asynchronously, tied to the view's context, and sets the image
            // when it is ready.
            Glide.with(this.context)
                .load(url)
                .into(this)
        }

    fun glide(@IdRes resId: Int, url: String, width: Int, height: Int) =

        using<ImageView>(resId) {
            Glide.with(this.context)
                .load(url)
                .override(width, height)
                .into(this)
        }

    fun <T : View> click(@IdRes resId: Int, listener: (view: T) -> Unit) =

        using<View>(resId) {
            // The view is looked up as a plain View, and the cast to T happens only when the click
            // fires.
            this.setOnClickListener { listener(it as T) }
        }

    fun <T : View> longClick(@IdRes resId: Int, listener: (view: T) -> Boolean) =

        using<View>(resId) {
            // The listener's Boolean goes back to Android, where true marks the long click as
            // consumed.
            this.setOnLongClickListener { listener(it as T) }
        }

}
