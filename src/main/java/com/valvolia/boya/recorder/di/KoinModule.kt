package com.valvolia.boya.recorder.di

import com.belraro.atlas.ui.AlbumViewModel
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
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each viewModel entry gives every ViewModelStoreOwner its own instance, kept across configuration
 * changes. None of these constructors takes arguments, so no definition here depends on another.
 */
val viewModelModule = module {
    viewModel { WifiShareViewModel() }
    // Registered with single rather than viewModel, so every caller shares one MediaViewModel for
    // the life of the Koin container. It is not kept in any ViewModelStore, so no screen's
    // lifecycle clears it.
    single {
        MediaViewModel()
    }
    viewModel { WelcomeViewModel() }
    viewModel { GuideViewModel() }
    viewModel { AudioPlayFragmentViewModel() }
    viewModel { ListFragmentViewModel() }
    viewModel { PlayVideoActivityViewModel() }
    viewModel { AudioRecorderViewModel() }
    viewModel { FileManageViewModel() }
    viewModel { VideoViewModel() }
    viewModel { LanguageActivityViewModel() }
    viewModel { SettingAudioFragmentViewModel() }
    viewModel { SettingVideoFragmentViewModel() }
    viewModel { SettingActivityViewModel() }
    viewModel { SettingSyStemActivityViewModel() }
    viewModel { WebPrivacyActivityViewModel() }
    viewModel { UserPostActivityViewModel() }
    viewModel { EquipmentActivityViewModel() }
    viewModel { ParameterAdjustFragmentViewModel() }
    viewModel { AlbumViewModel() }
}
