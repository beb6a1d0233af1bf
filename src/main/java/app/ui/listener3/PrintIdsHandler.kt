/*
 * Joins the ids of the selected entries with commas and saves the result as print_ids through
 * saveSettingException; for example, ids 3 and 7 give "3,7".
 */
package app.ui.listener3

import com.zenrarel.delivery.entity.SelectEntry
import com.zenrarel.delivery.ui.user.SettingExceptionActivity

class PrintIdsHandler(private val activity: SettingExceptionActivity) : Function1<List<SelectEntry>, Unit> {
    override fun invoke(selectedIds: List<SelectEntry>) {
        val ids = StringBuffer()
        for (entry in selectedIds) {
            ids.append(entry.id).append(",")
        }
        // With no entries the buffer stays empty, so an empty string is saved.
        var printIds = ids.toString()
        // drop the trailing separator
        if (ids.length > 1) {
            ids.deleteCharAt(ids.length - 1)
            printIds = ids.toString()
        }
        activity.viewModel.saveSettingException("print_ids", printIds)
    }
}
