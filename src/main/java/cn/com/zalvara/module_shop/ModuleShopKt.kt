/*
 * Registers the shop feature's object graph with Koin, so screens can obtain view models without
 * building them by hand. A single shop network service is created once from a shared Retrofit
 * wrapper. Each repository is a singleton built on that service, and each view model is created
 * through the view model factory with its matching repository. Koin resolves definitions lazily
 * when they are first requested, so the order of the blocks does not matter.
 */
package cn.com.zalvara.module_shop

import cn.com.zalvara.lib_common.net.KtRetrofit
import cn.com.zalvara.module_shop.net.ShopService
import cn.com.zalvara.module_shop.ui.repo.AddressRepo
import cn.com.zalvara.module_shop.ui.repo.CartRepo
import cn.com.zalvara.module_shop.ui.repo.CategoryRepo
import cn.com.zalvara.module_shop.ui.repo.CreateOrderRepo
import cn.com.zalvara.module_shop.ui.repo.GoodDetailRepo
import cn.com.zalvara.module_shop.ui.repo.GoodEvaluateRepo
import cn.com.zalvara.module_shop.ui.repo.HomeRepo
import cn.com.zalvara.module_shop.ui.repo.LoginRepo
import cn.com.zalvara.module_shop.ui.repo.MainRepo
import cn.com.zalvara.module_shop.ui.repo.MemberRepo
import cn.com.zalvara.module_shop.ui.repo.MineRepo
import cn.com.zalvara.module_shop.ui.repo.OrderRepo
import cn.com.zalvara.module_shop.ui.repo.ProfileRepo
import cn.com.zalvara.module_shop.ui.repo.SearchRepo
import cn.com.zalvara.module_shop.ui.repo.VIPRepo
import cn.com.zalvara.module_shop.ui.vm.AddressViewModel
import cn.com.zalvara.module_shop.ui.vm.CartViewModel
import cn.com.zalvara.module_shop.ui.vm.CategoryViewModel
import cn.com.zalvara.module_shop.ui.vm.CreateOrderViewModel
import cn.com.zalvara.module_shop.ui.vm.GoodDetailViewModel
import cn.com.zalvara.module_shop.ui.vm.GoodEvaluateViewModel
import cn.com.zalvara.module_shop.ui.vm.HomeViewModel
import cn.com.zalvara.module_shop.ui.vm.LoginViewModel
import cn.com.zalvara.module_shop.ui.vm.MainViewModel
import cn.com.zalvara.module_shop.ui.vm.MemberViewModel
import cn.com.zalvara.module_shop.ui.vm.MineViewModel
import cn.com.zalvara.module_shop.ui.vm.OrderViewModel
import cn.com.zalvara.module_shop.ui.vm.ProfileViewModel
import cn.com.zalvara.module_shop.ui.vm.SearchViewModel
import cn.com.zalvara.module_shop.ui.vm.VIPViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val moduleShop = module {

    single {
        // The URL is passed as an injection parameter to the KtRetrofit definition. This module
        // does not define KtRetrofit, so it must be loaded together with a module that does, or
        // the first request for ShopService fails.
        get<KtRetrofit>() {
            parametersOf("https://mall.example")
        }.getService(ShopService::class.java)
    }



    // Repositories are singletons, so every view model of the same kind shares one repository
    // instance and whatever state it holds.
    single {
        MainRepo(get<ShopService>())
    }
    // viewModel ties each instance to the requesting owner's ViewModelStore, so it survives
    // configuration changes instead of being rebuilt like a plain factory.
    viewModel {
        MainViewModel(get<MainRepo>())
    }


    single{
        HomeRepo(get<ShopService>())
    }
    viewModel{
        HomeViewModel(get<HomeRepo>())
    }

    single{
        CategoryRepo(get<ShopService>())
    }
    viewModel{
        CategoryViewModel(get<CategoryRepo>())
    }

    single { MemberRepo(get<ShopService>()) }
    viewModel { MemberViewModel(get<MemberRepo>()) }

    single { CartRepo(get<ShopService>()) }
    viewModel { CartViewModel(get<CartRepo>()) }

    single { MineRepo(get<ShopService>()) }
    viewModel { MineViewModel(get<MineRepo>()) }

    // Here get() has no type argument, so Koin infers the requested type from the constructor's
    // parameter.
    single { LoginRepo(get()) }
    viewModel { LoginViewModel(get()) }

    single{ GoodDetailRepo(get()) }
    viewModel{ GoodDetailViewModel(get()) }

    single{ AddressRepo(get()) }
    viewModel{ AddressViewModel(get()) }

    single{ CreateOrderRepo(get()) }
    viewModel{ CreateOrderViewModel(get()) }

    single{ ProfileRepo(get()) }
    viewModel{ ProfileViewModel(get()) }

    single{ OrderRepo(get()) }
    viewModel{ OrderViewModel(get()) }

    single{ SearchRepo(get()) }
    viewModel{ SearchViewModel(get()) }

    single { GoodEvaluateRepo(get()) }
    viewModel { GoodEvaluateViewModel(get()) }

    single { VIPRepo(get()) }
    viewModel{ VIPViewModel(get()) }
}
