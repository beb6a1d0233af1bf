/*
 * Stores each search string as the dialog's remarkText, then reloads its delivery menu with that
 * text and the dialog's orderEntry.
 */
package app.ui.listener

class SearchTextHandler(private val owner: DeliveryMethodDialog): ((String) -> Unit){
    override fun invoke(str: String) {
        owner.remarkText = str
        val viewModel = owner.viewModel
        viewModel.loadDeliveryMenu(owner.orderEntry,  owner.remarkText)
    }
}
