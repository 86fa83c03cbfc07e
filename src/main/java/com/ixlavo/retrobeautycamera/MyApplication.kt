/*
 * Starts Koin when the process starts, then loads the stored take results. onCreate stops any
 * running Koin and starts it again with appModule. That module holds one shared Moshi and one
 * view-model factory per page; each factory takes its first argument from get(), and pages that
 * take arguments pass them as a Koin parameter. TakeResultStore is filled only after Koin is up.
 */
package com.ixlavo.retrobeautycamera

import android.app.Application
import com.ixlavo.retrobeautycamera.data.bean.TakeResultStore
import com.ixlavo.retrobeautycamera.module.home.HomeVm
import com.ixlavo.retrobeautycamera.module.image_result.ImageResultVm
import com.ixlavo.retrobeautycamera.module.main.MainVm
import com.ixlavo.retrobeautycamera.module.mine.MineVm
import com.ixlavo.retrobeautycamera.module.mine.VipVm
import com.ixlavo.retrobeautycamera.module.pintu.PinTuVm
import com.ixlavo.retrobeautycamera.module.show.ShowVm
import com.ixlavo.retrobeautycamera.module.take1.Take1Vm
import com.ixlavo.retrobeautycamera.module.take2.Take2Vm
import com.ixlavo.retrobeautycamera.module.take2.result.ResultViewModel
import com.ixlavo.retrobeautycamera.module.take3.Take3Vm
import com.ixlavo.retrobeautycamera.module.take3.result.AddBgViewModel
import com.ixlavo.retrobeautycamera.module.take_result.TakeResultVm
import com.ixlavo.retrobeautycamera.module.xiutu.XiuTuVm
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

class MyApplication : Application() {

    private val appModule = module {
        // single keeps one Moshi for the whole process; KotlinJsonAdapterFactory lets it map
        // Kotlin classes by reflection.
        single { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }

        viewModel { MainVm(get()) }
        viewModel { HomeVm(get()) }
        viewModel { MineVm(get()) }
        viewModel { VipVm(get()) }
        viewModel { PinTuVm(get()) }
        // The pages pass their Bundle (arguments) as the parameter.
        viewModel { params -> ImageResultVm(get(), params.get()) }
        // getOrNull lets these pages open with no argument, and their view model then receives
        // null; the factories that use params.get() fail when the page passes nothing.
        viewModel { params -> ShowVm(get(), params.getOrNull()) }
        viewModel { params -> Take1Vm(get(), params.getOrNull()) }
        viewModel { params -> Take2Vm(get(), params.getOrNull()) }
        viewModel { params -> Take3Vm(get(), params.getOrNull()) }
        viewModel { params -> AddBgViewModel(get(), params.get()) }
        viewModel { params -> TakeResultVm(get(), params.get()) }
        viewModel { params -> XiuTuVm(get(), params.get()) }
        viewModel { params -> ResultViewModel(get(), params.get()) }
    }

    override fun onCreate() {
        super.onCreate()
        // A test runner makes a new Application for each test in one process.
        stopKoin()
        startKoin {
            androidContext(this@MyApplication)
            modules(appModule)
        }
        // Application.onCreate finishes before any activity is created, so the list is in the
        // store before the first page asks for it.
        TakeResultStore.application = this
        TakeResultStore.loadList(this)
    }
}
