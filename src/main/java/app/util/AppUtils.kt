/*
 * Screen helpers that share a little state: a player slot for voice prompts, a three-thread
 * decoding pool and a main-thread handler. Loading dialogs are cached on the BaseActivity or
 * BaseFragment that shows them, so showLoading and hideLoading on the same owner reach one
 * instance. loadImage decodes off the main thread, shrinking local images toward screen size, and
 * posts the bitmap back only if the view still wants that url.
 */
package app.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.fragment.app.Fragment
import app.base.dialog.LoadingDialog
import app.base.ui.BaseFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zenrarel.common.base.BaseActivity
import com.zenrarel.delivery.R
import java.io.IOException
import java.net.URL
import java.util.concurrent.Executors

/**
 * The app's helpers: toasts, the loading dialog, navigation, images, phone, keyboard and list refresh.
 */
object AppUtils {

    /** The one player shared by the voice prompts. */
    @JvmStatic
    var player: MediaPlayer? = null

    /**
     * Three worker threads decode images, and further requests wait in the pool's queue; daemon
     * threads do not keep the process from exiting.
     */
    private val imageLoader = Executors.newFixedThreadPool(3) { task ->
        Thread(task, "image-loader").apply { isDaemon = true }
    }
    /**
     * Decoded bitmaps come back through this handler because views may only be touched on the main
     * thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun showToast(context: Context?, msg: String?) {
        if (context == null || msg.isNullOrEmpty()) return
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    /** Shows the activity's loading dialog; a null message shows the default text. */
    @JvmStatic
    fun showLoading(activity: Activity?) {
        val base = activity as? BaseActivity ?: return
        if (base.isFinishing) return
        // The dialog is created on first use and stored on the activity, so hideLoading later
        // finds and dismisses this same instance.
        val dialog = base.loadingDialog ?: base.createLoadingDialog().also { base.loadingDialog = it }
        // The message is reset on every show, so text set on the cached dialog by an earlier
        // caller is not carried over.
        dialog.setMessage(null)
        if (!dialog.isShowing) dialog.show()
    }

    @JvmStatic
    fun showLoading(fragment: Fragment?) {
        // A fragment that is not a BaseFragment uses its activity's dialog; a null fragment ends
        // in showLoading(null), which does nothing.
        val owner = fragment as? BaseFragment ?: return showLoading(fragment?.activity)
        val context = owner.context ?: return
        val dialog = owner.dialog ?: LoadingDialog(context).also { owner.dialog = it }
        dialog.setMessage(null)
        if (!dialog.isShowing) dialog.show()
    }

    @JvmStatic
    fun hideLoading(activity: Activity?) {
        val dialog = (activity as? BaseActivity)?.loadingDialog ?: return
        if (dialog.isShowing) dialog.dismiss()
    }

    @JvmStatic
    fun hideLoading(fragment: Fragment?) {
        // This uses the same fallback as showLoading, so a fragment hides the dialog it showed.
        val owner = fragment as? BaseFragment ?: return hideLoading(fragment?.activity)
        val dialog = owner.dialog ?: return
        if (dialog.isShowing) dialog.dismiss()
    }

    @JvmStatic
    @JvmOverloads
    fun startActivity(context: Context, cls: Class<*>, extras: Bundle? = null) {
        val intent = Intent(context, cls)
        if (extras != null) intent.putExtras(extras)
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an activity, such as the application.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Shows the image at [url] (http(s) address, content/file uri or file path) in [iv]; an empty url
     * shows [placeholder] (when not 0). [round] is the corner radius in px.
     */
    @JvmStatic
    @JvmOverloads
    fun loadImage(iv: ImageView?, url: String?, placeholder: Int = 0, isCircle: Boolean = false, round: Int = 0) {
        if (iv == null) return
        // The tag is set before anything else, even for an empty url, so a load still running for
        // the view's earlier url is dropped when it finishes.
        iv.setTag(R.id.image_url_tag, url)
        // With placeholder 0 or below, the view keeps its current image until the new bitmap
        // arrives.
        if (placeholder > 0) iv.setImageResource(placeholder)
        if (url.isNullOrEmpty()) return
        val appContext = iv.context.applicationContext
        imageLoader.execute {
            // Any exception or a null bitmap ends the task quietly, leaving the placeholder in
            // place.
            val bitmap = try {
                decode(appContext, url)
            } catch (e: Exception) {
                null
            } ?: return@execute
            mainHandler.post {
                // The view may have been given another url meanwhile (recycled list rows).
                if (iv.getTag(R.id.image_url_tag) != url) return@post
                // isCircle wins over round; for example, round 12 without isCircle gives a 12 px
                // corner radius.
                if (isCircle || round > 0) {
                    val drawable = RoundedBitmapDrawableFactory.create(iv.resources, bitmap)
                    if (isCircle) drawable.isCircular = true else drawable.cornerRadius = round.toFloat()
                    iv.setImageDrawable(drawable)
                } else {
                    iv.setImageBitmap(bitmap)
                }
            }
        }
    }

    /**
     * Remote images are decoded at full size from one stream, while content and file uris and
     * plain paths go through sampled, which opens them twice.
     */
    private fun decode(context: Context, url: String): Bitmap? = when {
        url.startsWith("http://") || url.startsWith("https://") ->
            URL(url).openStream().use { BitmapFactory.decodeStream(it) }
        url.startsWith("content://") || url.startsWith("file://") -> Uri.parse(url).let { uri ->
            sampled(context) { options -> context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) } }
        }
        else -> sampled(context) { options -> BitmapFactory.decodeFile(url, options) }
    }

    /**
     * Runs [decode] once for the image's size, then again shrunk by powers of two until it is near
     * the screen size.
     */
    private fun sampled(context: Context, decode: (BitmapFactory.Options) -> Bitmap?): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        decode(bounds)
        val max = context.resources.displayMetrics.run { maxOf(widthPixels, heightPixels) }
        return decode(BitmapFactory.Options().apply {
            inSampleSize = 1
            // The first decode, with inJustDecodeBounds, returns no bitmap and only fills outWidth
            // and outHeight. The sample doubles while the halved size would still be at least max:
            // an 8000 px image on a 2340 px screen gets 2, since 8000/2 = 4000 ≥ 2340 but 8000/4 =
            // 2000 < 2340, so it decodes at 4000 px. If the bounds pass failed, outWidth is -1 and
            // the sample stays 1.
            while (max > 0 && maxOf(bounds.outWidth, bounds.outHeight) / (inSampleSize * 2) >= max) inSampleSize *= 2
        })
    }

    @JvmStatic
    fun loadRoundImage(iv: ImageView?, url: String?, placeholder: Int, round: Int) {
        loadImage(iv, url, placeholder, false, round)
    }

    @JvmStatic
    fun callPhone(context: Context, phone: String?) {
        if (phone.isNullOrEmpty()) return
        // ACTION_DIAL only opens the dialer with the number filled in; when no dialer exists, the
        // number is shown as a toast.
        startOrShow(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")), phone)
    }

    /** Starts [intent]; where no app handles it, shows [text] instead. */
    private fun startOrShow(context: Context, intent: Intent, text: String) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showToast(context, text)
        }
    }

    @JvmStatic
    fun isAppInstalled(context: Context, pkg: String): Boolean = try {
        context.packageManager.getPackageInfo(pkg, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** Opens the app [pkg]; [name] is its display name for the message when it cannot be opened. */
    @JvmStatic
    fun launchApp(context: Context, pkg: String, name: String?) {
        // This is null when the package is not installed or has no launcher activity; the toast
        // then uses name, or pkg when name is null.
        val intent = context.packageManager.getLaunchIntentForPackage(pkg)
        if (intent == null) {
            showToast(context, "请先安装${name ?: pkg}")
            return
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openUrl(context: Context, url: String?) {
        if (url.isNullOrEmpty()) return
        startOrShow(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)), url)
    }

    @JvmStatic
    fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun showKeyboard(activity: Activity, et: EditText) {
        et.requestFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity, et: EditText) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(et.windowToken, 0)
    }

    /** Ends the refresh and load-more animations once a page of [list] has arrived. */
    @JvmStatic
    fun updateRefreshState(layout: SmartRefreshLayout, list: List<*>?) {
        // Both animations are ended, whichever one is running, so one call serves pull-to-refresh
        // and load-more.
        layout.finishRefresh()
        layout.finishLoadMore()
    }

    @JvmStatic
    fun setTextBold(tv: TextView, bold: Boolean) {
        tv.typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    /** Selected text is bold and in its selected colour (the text colour's state list). */
    @JvmStatic
    fun setTextSelected(tv: TextView, selected: Boolean) {
        tv.isSelected = selected
        setTextBold(tv, selected)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun copyImage(context: Context, src: Uri, dst: Uri) {
        // A uri that cannot be opened becomes an IOException naming it.
        val input = context.contentResolver.openInputStream(src) ?: throw IOException("cannot read $src")
        input.use {
            val output = context.contentResolver.openOutputStream(dst) ?: throw IOException("cannot write $dst")
            // Both streams are closed by use even when the copy fails, the output first.
            output.use { out -> it.copyTo(out) }
        }
    }
}
