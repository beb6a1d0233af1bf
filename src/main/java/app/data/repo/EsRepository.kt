/*
 * Gives callers the invite QR service plus inherited request-building and scheduling helpers.
 */
package app.data.repo

import app.delivery.api.InviteQrApi
import app.delivery.base.ApiRequestHelper

class EsRepository(val esService: InviteQrApi) : ApiRequestHelper()
