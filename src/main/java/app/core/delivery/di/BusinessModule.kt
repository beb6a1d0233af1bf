package app.core.delivery.di

import app.data.repo.EsRepository
import app.data.repo.UserRepository
import app.delivery.api.AccountApi
import app.delivery.api.BusinessApi
import app.delivery.api.InviteQrApi
import app.delivery.api.OrderApi
import app.delivery.api.PrintSettingApi
import app.delivery.api.StatisticsApi
import app.delivery.order.OrderViewModel
import app.delivery.order.repository.OrderServiceHolder
import app.delivery.stats.repository.StatsRepository
import app.delivery.stats.viewmodel.StatsViewModel
import app.delivery.viewmodel.DeliveryShopViewModel
import app.delivery.viewmodel.InviteViewModel
import app.login.model.RegRepository
import app.login2.LoginViewModel
import app.network.retrofit.RetrofitClient
import app.print.repository.PrintRepository
import app.print.viewmodel.PrintViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The screens share one instance of each ViewModel, so everything is a single, except
 * DeliveryShopViewModel, OrderViewModel, LoginViewModel, PrintViewModel and StatsViewModel: each screen, page and dialog that injects it gets
 * its own (its LiveData hold per-screen results: the statistics period pages, pages of one type, a finished form, a pay order; a dialog's menus and
 * updates, which it hands to its host through callbacks). The services come
 * from RetrofitClient's retrofit, which App.initHttpClient builds before Koin starts.
 */
val businessModule = module {
    single { RetrofitClient.retrofit!!.create(BusinessApi::class.java) }
    single { RetrofitClient.retrofit!!.create(OrderApi::class.java) }
    single { RetrofitClient.retrofit!!.create(InviteQrApi::class.java) }
    single { RetrofitClient.retrofit!!.create(AccountApi::class.java) }
    single { RetrofitClient.retrofit!!.create(PrintSettingApi::class.java) }
    single { RetrofitClient.retrofit!!.create(StatisticsApi::class.java) }

    single { UserRepository(get()) }
    single { OrderServiceHolder(get()) }
    single { EsRepository(get()) }
    single { RegRepository(get()) }
    single { PrintRepository(get()) }
    single { StatsRepository(get()) }

    factory { DeliveryShopViewModel(get()) }
    factory { OrderViewModel(get()) }
    single { InviteViewModel(get()) }
    factory { LoginViewModel(get()) }
    factory { PrintViewModel(get()) }
    factory { StatsViewModel(get()) }
}

val business: List<Module> = listOf(businessModule)
