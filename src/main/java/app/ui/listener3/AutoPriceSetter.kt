/*
 * Turns a choice among three automatic pricing modes into a signed settings request. The checked
 * id sets exactly one of three flags to 1 and the other two to 0. A post marker is then added, and
 * the body goes through the repository's scheduler wrapper before SettingCallback subscribes.
 */
package app.ui.listener3

import app.delivery.viewmodel.SettingCallback
import com.zenrarel.delivery.ui.user.SettingActivity

class AutoPriceSetter(private val activity: SettingActivity) : (Int) -> Unit {

    override fun invoke(checkedId: Int) {
        val mapData = mutableMapOf<String, Any>()
        // 按所选项设置自动价格
        when (checkedId) {
            // Example: checkedId 2 gives auto_optimal_price 0, min_price_two 1 and min_price_three
            // 0. Any id outside 1 to 3 adds none of these keys, so only post is sent.
            1 -> {
                mapData["auto_optimal_price"] = 1
                mapData["min_price_two"] = 0
                mapData["min_price_three"] = 0
            }
            2 -> {
                mapData["auto_optimal_price"] = 0
                mapData["min_price_two"] = 1
                mapData["min_price_three"] = 0
            }
            3 -> {
                mapData["auto_optimal_price"] = 0
                mapData["min_price_two"] = 0
                mapData["min_price_three"] = 1
            }
        }

        val viewModel = activity.viewModel
        // Loading is raised before the request, and SettingCallback handles the reply.
        viewModel.loading.value = true
        val repository = viewModel.repository
        mapData["post"] = 1
        repository.applySchedulers(repository.userService.getSettings(repository.buildSignedBody(mapData)))
            ?.subscribe(SettingCallback(viewModel))
    }
}
