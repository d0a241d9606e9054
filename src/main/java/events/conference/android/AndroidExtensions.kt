/*
 * Extension helpers for Android UI, Rx and formatting code. Rx items are logged as they pass,
 * adapter updates are diffed by item equality, and views are animated with an optional completion
 * callback. Drawables are drawn to bitmaps and sampled for a palette color, and toasts, snackbars,
 * day names and notification colors get short wrappers. The functions share no state and work only
 * on their receiver and arguments.
 */
package events.conference.android

import android.app.Activity
import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Build
import android.support.annotation.AnimRes
import android.support.annotation.ColorInt
import android.support.annotation.StringRes
import android.support.design.widget.Snackbar
import android.support.v7.graphics.Palette
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import events.onn.android.di.ApplicationComponent
import org.joda.time.LocalDate
import rx.Observable
import timber.log.Timber
import java.util.Locale

/**
 * Logs each emitted item at debug level under the given prefix and re-emits it unchanged, so it
 * can sit anywhere in a chain.
 */
fun <T> Observable<T>.log(message:String):Observable<T>
        = map {
    Timber.d("$message: $it")
    it
}

/**
 * The adapter's backing data should already match the new list, because the diff's insert, remove,
 * move and change events are sent to it immediately.
 */
fun RecyclerView.Adapter<*>.notifyDataSetChangedAnimated(oldDataSet: List<Any>, newDataset: List<Any>) {
    DiffUtil.calculateDiff(createDiffUtilCallback(oldDataSet, newDataset)).dispatchUpdatesTo(this)
}

fun RecyclerView.Adapter<*>.createDiffUtilCallback(oldIds: List<Any>, newIds: List<Any>):DiffUtil.Callback {
    return object:DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Items match by equals, so plain ids or data classes both work as list entries.
            return oldIds[oldItemPosition] == newIds[newItemPosition]
        }

        override fun getNewListSize(): Int {
            return newIds.count()
        }

        override fun getOldListSize(): Int {
            return oldIds.count()
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Equal items also count as unchanged in content, so an item that stays equal never
            // gets a change event and is not rebound.
            return areItemsTheSame(oldItemPosition, newItemPosition)
        }

    }
}

val View.layoutInflater get() = LayoutInflater.from(context)

fun View.animate(context:Context, @AnimRes animationRes:Int, completion:(()->Unit)? = null) {
    // Setting this replaces any animation the view already held, together with that animation's
    // listener.
    this.animation = AnimationUtils.loadAnimation(context, animationRes)
    animation.setAnimationListener(object: Animation.AnimationListener{
        override fun onAnimationRepeat(animation: Animation) {
        }

        override fun onAnimationEnd(animation: Animation) {
            // The listener is cleared before the callback runs, so this animation object no longer
            // refers to the callback.
            animation.setAnimationListener(null)
            completion?.invoke()
        }

        override fun onAnimationStart(animation: Animation) {
        }
    })
    animate()
}

/**
 * Throws ClassCastException if the application context is not an App instance.
 */
fun Context.getAppComponent(): ApplicationComponent = (applicationContext as App).appComponent

val Context.isNetworkAvailable: Boolean get() {
    val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetworkInfo = connectivityManager.activeNetworkInfo
    // When there is no active network, the info is null and the result is false.
    return activeNetworkInfo?.isConnectedOrConnecting ?: false
}

fun Drawable.convertToBitmap(width:Int, height:Int): Bitmap {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // Drawing uses the drawable's bounds, so they are set to fill the bitmap; the change stays on
    // the drawable after the call.
    setBounds(0, 0, width, height)
    draw(canvas)
    return bitmap
}

fun Drawable.getPaletteColor(@ColorInt defColor:Int):Int {
    // The palette is built from a 32x32 copy. A result equal to defColor is read as a missing
    // swatch, so the search falls through vibrant, light muted, dark vibrant, dark muted, light
    // vibrant and muted, and returns defColor if none is found.
    val palette = Palette.from(convertToBitmap(32, 32)).generate()
    var result = palette.getVibrantColor(defColor)
    if (result == defColor) {
        result = palette.getLightMutedColor(defColor)
    }
    if (result == defColor) {
        result = palette.getDarkVibrantColor(defColor)
    }
    if (result == defColor) {
        result = palette.getDarkMutedColor(defColor)
    }
    if (result == defColor) {
        result = palette.getLightVibrantColor(defColor)
    }
    if (result == defColor) {
        result = palette.getMutedColor(defColor)
    }
    return result
}

/**
 * The short variants use LENGTH_SHORT and the Long variants LENGTH_LONG. Activity variants pass
 * the activity as the context, and View variants pass the view's context.
 */
fun Activity.showToast(@StringRes resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
}

fun Activity.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Activity.showToastLong(@StringRes resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_LONG).show()
}

fun Activity.showToastLong(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

fun View.showToast(@StringRes resId: Int) {
    Toast.makeText(this.context, resId, Toast.LENGTH_SHORT).show()
}

fun View.showToast(message: String) {
    Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show()
}

fun View.showToastLong(@StringRes resId: Int) {
    Toast.makeText(this.context, resId, Toast.LENGTH_LONG).show()
}

fun View.showToastLong(message: String) {
    Toast.makeText(this.context, message, Toast.LENGTH_LONG).show()
}

fun View.showSnackBar(message:String) {
    Snackbar.make(this, message, Snackbar.LENGTH_SHORT).show()
}

/**
 * Capitalizes the first letter for locales whose day names are lowercase, so French "lundi"
 * becomes "Lundi".
 */
fun LocalDate.dayAsText() = dayOfWeek().getAsText(Locale.getDefault()).capitalize()

fun Notification.Builder.setColorSafe(color:Int):Notification.Builder {
    // Below Lollipop the color is skipped. The builder is returned in both cases, so calls can
    // still be chained.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        setColor(color)
    }
    return this
}
