/*
 * Shows a bottom-anchored dialog that walks the user through a three-level address choice. A tap
 * on a province or city entry records it, clears the levels below it and asks viewModel for the
 * next level by that entry's code. The view model's three address lists each refill the one shared
 * adapter and set which of the line_province, line_city and line_area markers show. A tap on any
 * other entry ends the walk, closes the dialog and hands all three picks to onAddressSelected.
 */
package app.ui.listener

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import app.delivery.adapter.UserAddressAdapter
import app.base.ui.BindPresenter
import app.login2.LoginViewModel
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.UserAddressEntry
import org.koin.android.ext.android.inject

class AddressPickerDialog(context: Activity ) : BindPresenter() {
    val viewModel by inject<LoginViewModel>()
    override fun getLayoutId(): Int {
        return R.layout.dialog_user_address
    }

    val adapter by lazy { UserAddressAdapter() }
    /**
     * Receives the three stored picks at the end of the walk.
     */
    var onAddressSelected: ((province: UserAddressEntry?, city: UserAddressEntry?, area: UserAddressEntry?) -> Unit)? = null

    var  selectedProvince: UserAddressEntry? = null //省
    var  selectedCity: UserAddressEntry? = null //市/县

    var selectedArea:  UserAddressEntry? = null //县/区


    /**
     * Sets the window to full width and derives its height from the real display height,
     * multiplying before the integer division: a 1624 px tall screen gives 1624 * 556 / 812 = 1112
     * px. Does nothing while the dialog has no window.
     */
    fun setupWindow() {
        dialog?.window?.apply {
            val attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }

            val wm = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val dm = DisplayMetrics()
            wm.defaultDisplay.getRealMetrics(dm)
            //高度取屏幕高度的 556/812
            val height = dm.heightPixels * 556/812
            attributes.height = height
            setAttributes(attributes)
            setGravity(Gravity.BOTTOM)

        }
    }
    override fun initView() {
        setupWindow()
        requireView().findViewById<RecyclerView>(R.id.rv_content).adapter = adapter

        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as? UserAddressEntry
            if (item != null) {
                // isProvince is checked before isCity, and an entry with neither flag is taken as
                // the final level.
                if (item.isProvince) {
                    selectedProvince = item
                    selectedCity = null
                    selectedArea = null
                    requireView().findViewById<View>(R.id.line_city).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.line_area).visibility = View.GONE
                    // Level 2 is requested with the province code, and the addressesSecond
                    // observer then swaps in the new list.
                    viewModel.loadAddresses(item.code, 2)
                } else if (item.isCity) {
                    selectedCity = item
                    selectedArea = null
                    requireView().findViewById<View>(R.id.line_area).visibility = View.VISIBLE
                    viewModel.loadAddresses(item.code, 3)
                } else {
                    selectedArea = item
                    // The dialog closes before the callback runs, but the fields still hold the
                    // picks, so the callback receives them.
                    this@AddressPickerDialog.dismiss()
                    onAddressSelected?.invoke(selectedProvince, selectedCity, selectedArea)
                }
            }
        }

        viewModel.apply {
            // Each observer replaces the whole adapter list with its own level's entries; the
            // three observers differ only in which markers they show.
            addresses.observe(this@AddressPickerDialog) {
                requireView().findViewById<View>(R.id.line_province).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.line_city).visibility = View.GONE
                requireView().findViewById<View>(R.id.line_area).visibility = View.GONE
                adapter.setList(it)
            }
            addressesSecond.observe(this@AddressPickerDialog) {
                requireView().findViewById<View>(R.id.line_province).visibility = View.GONE
                requireView().findViewById<View>(R.id.line_city).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.line_area).visibility = View.GONE
                adapter.setList(it)
            }
            addressesThird.observe(this@AddressPickerDialog) {
                requireView().findViewById<View>(R.id.line_province).visibility = View.GONE
                requireView().findViewById<View>(R.id.line_city).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.line_area).visibility = View.VISIBLE
                adapter.setList(it)
            }

        }

        //开始加载第一级地址数据
        requireView().findViewById<View>(R.id.line_province).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.line_city).visibility = View.GONE
        requireView().findViewById<View>(R.id.line_area).visibility = View.GONE
        // The root level is requested with parent code "0" at level 1, and its result arrives
        // through the addresses observer.
        viewModel.loadAddresses("0", 1)
    }
}
