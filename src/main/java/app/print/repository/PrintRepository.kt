/*
 * Exposes the print settings service with inherited request helpers such as buildSignedBody and
 * applySchedulers.
 */
package app.print.repository

import app.delivery.api.PrintSettingApi
import app.delivery.base.ApiRequestHelper

class PrintRepository(val printService: PrintSettingApi) : ApiRequestHelper()
