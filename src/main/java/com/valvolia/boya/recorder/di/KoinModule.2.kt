package com.valvolia.boya.recorder.di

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
import org.koin.dsl.module

val viewModelModule = module {
}

/**
 * Each single is built lazily on first lookup and then shared for the rest of the Koin lifetime,
 * so any state a screen's model holds survives that screen being destroyed and reopened.
 */
val module = module {
    // BaseApp.getContext() runs only when MediaModel is first requested, so BaseApp must already
    // hold its context before anything injects MediaModel.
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
}

/**
 * Pass this list to startKoin.
 */
val appModule = listOf(viewModelModule, module)
