/*
 * DialogFragment base class that applies a fixed dialog style, inflates the subclass layout into
 * rootView, and then calls initView and initData; it also routes loading indicators and toasts
 * through AppUtils.
 */
package app.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zenrarel.common.R
import com.zenrarel.common.base.BaseActivity
import app.util.AppUtils

abstract class BindPresenter : DialogFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws, because it is lateinit.
     */
    lateinit var rootView: View

    abstract fun getLayoutId(): Int
    open fun initView() {}
    open fun initData() {}


    fun hideLoading() {

        // Does nothing when the fragment is detached or its activity is not a BaseActivity;
        // showLoading behaves the same way.
        activity?.let {
            (it as? BaseActivity)?.let { base ->
                AppUtils.hideLoading(base)
            }
        }

    }

    fun showLoading() {

        activity?.let {
            (it as? BaseActivity)?.let { base ->
                AppUtils.showLoading(base)
            }
        }

    }


    fun toast(msg: String?) {
        AppUtils.showToast(context, msg)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is created, so it takes effect.
        setStyle(STYLE_NORMAL, R.style.ActionSheetDialogStyle)


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        rootView = inflater.inflate(getLayoutId(), container, false)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

}
