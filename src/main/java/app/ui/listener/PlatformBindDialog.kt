/*
 * Collects a pasted grant code to bind a store to a platform. OK rejects an empty code; otherwise
 * it URL-encodes the code and sends it with the platform id and a fallback shop id to
 * checkGrantCode, and the verify result, loading state and errors come back through observers. The
 * tips text is shown with two phrases turned into colored links, one to an in-app web page and one
 * to an external grant URL.
 */
package app.ui.listener

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.base.ui.BindPresenter
import app.util.AppUtils
import app.delivery.viewmodel.DeliveryShopViewModel
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.PlatformNavEntry
import com.zenrarel.delivery.ui.WebViewActivity
import org.koin.android.ext.android.inject
import java.net.URLEncoder

// 平台绑定对话框
class PlatformBindDialog(val navEntry: PlatformNavEntry) :
    BindPresenter() {
    val viewModel: DeliveryShopViewModel by inject()
    override fun getLayoutId(): Int = R.layout.dialog_bind_platform
    override fun initView() {
        requireView().findViewById<ImageView>(R.id.img_del_name).setOnClickListener {
            requireView().findViewById<EditText>(R.id.et_bind_code).setText("")
        }
        requireView().findViewById<ImageView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<AppCompatButton>(R.id.tv_bind)
            .let {
                it.setOnClickListener {
                    val bindCode =
                        requireView().findViewById<EditText>(R.id.et_bind_code).text.toString()
                    if (bindCode.isEmpty()) {
                        AppUtils.showToast(requireContext(), "请填写复制的内容后再点击【确定】")
                        return@setOnClickListener
                    }
                    val paramMaps: MutableMap<String, Any> = mutableMapOf()
                    paramMaps["platform_id"] = navEntry.platform_id
                    // Takes the first non-empty id in order: apply_mt_shop_id, apply_ele_shop_id,
                    // last_apply_shop_id, then wm_shop_id; for example empty, 88, 77 gives 88.
                    paramMaps["shop_id"] = navEntry.apply_mt_shop_id.ifEmpty {
                        navEntry.apply_ele_shop_id.ifEmpty {
                            navEntry.last_apply_shop_id.ifEmpty {
                                navEntry.wm_shop_id.toString()
                            }
                        }
                    }
                    // The pasted code is URL-encoded as UTF-8 before it goes into the request, so
                    // spaces or symbols in it are escaped.
                    paramMaps["grant_code"] = URLEncoder.encode(bindCode, "utf-8")
                    viewModel.checkGrantCode(paramMaps)
                }
                return@let
            }

        val builder = SpannableStringBuilder()
        builder.append(navEntry.tips)
        val start_caozuo =
            navEntry.tips.indexOf("操作说明")
        // The span lengths match the searched phrases, 4 and 6 characters. Only the first
        // occurrence of each is linked, and a missing phrase gives -1, which the checks below
        // skip.
        val end_caozuo = start_caozuo + 4
        val start_getid =
            navEntry.tips.indexOf("找到门店ID")
        val end_getid = start_getid + 6
        // Opens the instructions page in WebViewActivity, passing h5_url under the url key.
        if (start_caozuo >= 0) builder.setSpan(object :ClickableSpan(){
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("url",navEntry.h5_url)
                activity?.let {
                    AppUtils.startActivity(it, WebViewActivity::class.java,bundle)
                }
            }
        },start_caozuo,end_caozuo,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (start_caozuo >= 0) builder.setSpan(ForegroundColorSpan(Color.parseColor("#F49B2A")),start_caozuo,end_caozuo,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Opens grant_url through AppUtils rather than the in-app web view.
        if (start_getid >= 0) builder.setSpan(object :ClickableSpan(){
            override fun onClick(widget: View) {
                AppUtils.openUrl(requireContext(), navEntry.grant_url)
            }
        },start_getid,end_getid,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (start_getid >= 0) builder.setSpan(ForegroundColorSpan(Color.parseColor("#F49B2A")),start_getid,end_getid,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the ClickableSpans would be drawn, but taps on them would not
        // fire.
        requireView().findViewById<TextView>(R.id.tv_bind_tips).movementMethod=LinkMovementMethod.getInstance()
        requireView().findViewById<TextView>(R.id.tv_bind_tips).text= builder



        //viewModel
        viewModel.errorMessage.observe(this, FragmentToastObserver(this))
        viewModel.loading.observe(this, ToggleObserverX(this))
        viewModel.verifyResult.observe(this, GrantUrlObserver(this))

    }

}
