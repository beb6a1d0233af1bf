/*
 * Supplies a fixed list of fragments to a pager in list order. The page count is the list size.
 */
package app.delivery.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.base.ui.BaseFragment

/**
 * 主页面fragment适配器
 */
class FragmentsAdapter(fragmentManager: FragmentManager?, val fragments: List<BaseFragment>) :
    FragmentPagerAdapter(fragmentManager!!) {
    /**
     * The page count follows the list given at construction.
     */
    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * Returns the existing instance at that index instead of creating a new fragment.
     */
    override fun getItem(position: Int): Fragment = fragments[position]
}
