/*
 * Fragment base class that inflates the subclass's layout id and then runs its setup hooks in a
 * fixed order once the view exists.
 */
package app.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {


    abstract fun getLayoutId(): Int
    open fun initView() {}
    open fun observeData() {}
    open fun loadData() {}
    open fun initData() {}
    open fun clearCache() {}

    var dialog: BaseDialog? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutId(), container, false)

    }

    /**
     * The hooks run after the view is created, so initView can find child views; the order is
     * initView, observeData, loadData, initData.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeData()
        loadData()
        initData()
    }

}
