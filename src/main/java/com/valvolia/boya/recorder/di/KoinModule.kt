/*
 * Declares the Koin dependency graph for the app: view models in viewModelModule and the models
 * they depend on in module, joined in appModule for startup. Koin builds nothing here when the
 * modules are declared; an instance is created only when something first asks for it. Each get()
 * then looks up its constructor parameter's type among the definitions loaded with it. Because the
 * models are singles, view models that depend on the same model type also share that one instance
 * and whatever state it holds.
 */
package com.valvolia.boya.recorder.di

import com.belraro.atlas.ui.AlbumViewModel
import com.valvolia.boya.main.activities.AboutBoyaModel
import com.valvolia.boya.main.activities.AboutBoyaViewModel
import com.valvolia.boya.main.activities.AudioRecorderViewModel
import com.valvolia.boya.main.activities.EquipmentActivityViewModel
import com.valvolia.boya.main.activities.FileManageViewModel
import com.valvolia.boya.main.activities.GuideViewModel
import com.valvolia.boya.main.activities.LanguageActivityViewModel
import com.valvolia.boya.main.activities.PlayVideoActivityViewModel
import com.valvolia.boya.main.activities.SettingActivityViewModel
import com.valvolia.boya.main.activities.SettingSyStemActivityViewModel
import com.valvolia.boya.main.activities.UserPostActivityViewModel
import com.valvolia.boya.main.activities.VideoViewModel
import com.valvolia.boya.main.activities.WebPrivacyActivityViewModel
import com.valvolia.boya.main.activities.WelcomeViewModel
import com.valvolia.boya.main.fragments.AudioPlayFragmentViewModel
import com.valvolia.boya.main.fragments.ListFragmentViewModel
import com.valvolia.boya.main.fragments.ParameterAdjustFragmentViewModel
import com.valvolia.boya.main.fragments.SettingAudioFragmentViewModel
import com.valvolia.boya.main.fragments.SettingVideoFragmentViewModel
import com.valvolia.boya.media.model.MediaViewModel
import com.valvolia.boya.wifishare.WifiShareViewModel
import com.valvolia.boya.main.activities.AudioRecorderModel
import com.valvolia.boya.main.activities.EquipmentActivityModel
import com.valvolia.boya.main.activities.FileManageModel
import com.valvolia.boya.main.activities.GuideModel
import com.valvolia.boya.main.activities.LanguageActivityModel
import com.valvolia.boya.main.activities.PlayVideoActivityModel
import com.valvolia.boya.main.activities.SettingActivityModel
import com.valvolia.boya.main.activities.SettingSyStemActivityModel
import com.valvolia.boya.main.activities.UserPostActivityModel
import com.valvolia.boya.main.activities.VideoModel
import com.valvolia.boya.main.activities.WebPrivacyActivityModel
import com.valvolia.boya.main.activities.WelcomeModel
import com.valvolia.boya.main.fragments.AudioPlayFragmentModel
import com.valvolia.boya.main.fragments.ListFragmentModel
import com.valvolia.boya.main.fragments.ParameterAdjustFragmentModel
import com.valvolia.boya.main.fragments.SettingAudioFragmentModel
import com.valvolia.boya.main.fragments.SettingVideoFragmentModel
import com.valvolia.boya.media.model.MediaModel
import com.valvolia.common.base.BaseApp
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each viewModel entry gives every ViewModelStoreOwner its own instance, kept across configuration
 * changes. Each view model gets its model, a single of `module` below, through get().
 */
val viewModelModule = module {
    // Built without a model argument, so it resolves nothing from module.
    viewModel { WifiShareViewModel() }
    // Declared as single rather than viewModel, so one MediaViewModel is shared across the whole
    // app and is not tied to any ViewModelStoreOwner; it outlives individual screens and receives
    // the MediaModel single declared below.
    single {
        MediaViewModel(get())
    }
    viewModel { WelcomeViewModel(get()) }
    viewModel { GuideViewModel(get()) }
    viewModel { AudioPlayFragmentViewModel(get()) }
    viewModel { ListFragmentViewModel(get()) }
    viewModel { PlayVideoActivityViewModel(get()) }
    viewModel { AudioRecorderViewModel(get()) }
    viewModel { FileManageViewModel(get()) }
    viewModel { VideoViewModel(get()) }
    viewModel { LanguageActivityViewModel(get()) }
    viewModel { SettingAudioFragmentViewModel(get()) }
    viewModel { SettingVideoFragmentViewModel(get()) }
    viewModel { SettingActivityViewModel(get()) }
    viewModel { SettingSyStemActivityViewModel(get()) }
    viewModel { WebPrivacyActivityViewModel(get()) }
    viewModel { UserPostActivityViewModel(get()) }
    viewModel { EquipmentActivityViewModel(get()) }
    viewModel { ParameterAdjustFragmentViewModel(get()) }
    // Like WifiShareViewModel, it takes no dependency, and its class comes from the
    // com.belraro.atlas.ui package rather than this app's packages.
    viewModel { AlbumViewModel() }
    viewModel { AboutBoyaViewModel(get()) }
}

/**
 * Each single is created once, on its first resolution, and that same instance is handed to every
 * view model that requests its type.
 */
val module = module {
    // BaseApp.getContext() runs inside the lambda, so it is read when MediaModel is first resolved
    // rather than when this module is declared; the context must be available by that time.
    single { MediaModel(BaseApp.getContext()) }
    single { WelcomeModel() }
    single { GuideModel() }
    single { AudioPlayFragmentModel() }
    single { ListFragmentModel() }
    single { PlayVideoActivityModel() }
    single { AudioRecorderModel() }
    single { FileManageModel() }
    single { VideoModel() }
    single { LanguageActivityModel() }
    single { SettingAudioFragmentModel() }
    single { SettingVideoFragmentModel() }
    single { SettingActivityModel() }
    single { SettingSyStemActivityModel() }
    single { WebPrivacyActivityModel() }
    single { UserPostActivityModel() }
    single { EquipmentActivityModel() }
    single { ParameterAdjustFragmentModel() }
    single { AboutBoyaModel() }
}

/**
 * Both modules must be loaded together, or each get() above has no definition to resolve; their
 * order in the list doesn't matter because lookups happen lazily by type.
 */
val appModule = listOf(viewModelModule, module)
