package app.login.model

import app.delivery.api.AccountApi
import app.delivery.base.ApiRequestHelper

/**
 * 注册的Repository
 */
class RegRepository(val loginService: AccountApi) : ApiRequestHelper() {

}
