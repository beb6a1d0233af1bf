/*
 * Exposes the StatisticsApi service as dataService on top of ApiRequestHelper.
 */
package app.delivery.stats.repository

import app.delivery.api.StatisticsApi
import app.delivery.base.ApiRequestHelper

class StatsRepository(val dataService: StatisticsApi) : ApiRequestHelper()
