package app.delivery.adapter

import androidx.fragment.app.FragmentManager
import app.base.ui.BaseFragment
import e.n.a.z

/**
 * 主页面fragment适配器
 */
class FragmentsAdapter(fragmentManager: FragmentManager?, val fragments: List<BaseFragment>) :
    z(fragmentManager!!) {
    /**
     * Reports fragments.size. A null fragmentManager has already thrown at construction.
     */
    override fun c(): Int {
        return fragments.size
    }
}
