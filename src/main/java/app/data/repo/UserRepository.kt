/*
 * Exposes the business service alongside the request-building and scheduling helpers inherited
 * from ApiRequestHelper.
 */
package app.data.repo

import app.delivery.api.BusinessApi
import app.delivery.base.ApiRequestHelper

class UserRepository(val userService: BusinessApi)  : ApiRequestHelper()
