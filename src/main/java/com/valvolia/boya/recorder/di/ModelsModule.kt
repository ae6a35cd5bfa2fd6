/*
 * Declares eighteen model types in the Koin module passed in, using one identical block per type.
 * Each block wraps a definition object, a function from Scope and DefinitionParameters to the
 * model, in a BeanDefinition with no scope name and no qualifier. It marks the bean Single and
 * declares it with eager creation and override both off. The view-model factories in this package
 * fetch these models by type through scope.get, so this function must have been applied to a
 * loaded module before those factories run, and each model type then resolves to one shared
 * instance per Koin context.
 */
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

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.DefinitionFactory
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/** Registers every model as an unqualified Koin singleton. */
internal object ModelsModule : Function1<Module, Unit> {
    /**
     * Only fills the module; no model is built here, since Koin calls each definition object
     * later, on the first request for its type.
     */
    override fun invoke(koinModule: Module) {
        // Used for both the scope-name and qualifier slots of every BeanDefinition below, so each
        // model is found by its type alone, as the scope.get<T>() calls in the factories expect.
        val qualifier: Qualifier? = null
        // The explicit Function2 type makes the compiler check that the object builds a MediaModel
        // from a Scope and parameters, so a mismatch fails to compile instead of failing at
        // lookup.
        val _MediaModelDefinition: Function2<Scope, DefinitionParameters, MediaModel> =
                MediaModelDefinition
        val _DefinitionFactory = DefinitionFactory
        // Single keeps one instance per Koin context: the first request for MediaModel runs the
        // definition, and later requests return that same object.
        val _Kind = Kind.Single
        // The class argument is the type Koin indexes the bean under, so it must name the model
        // itself for by-type lookups to find it.
        val _BeanDefinition = BeanDefinition<MediaModel>(qualifier, qualifier, MediaModel::class)
        // Definition and kind are set before the bean is handed to the module, so it is complete
        // by the time Koin loads and uses it.
        _BeanDefinition.definition = _MediaModelDefinition
        _BeanDefinition.kind = _Kind
        // Options(false, false) means not created at Koin start-up and not overriding, so a second
        // unqualified MediaModel definition is rejected rather than replacing this one.
        koinModule.declareDefinition(_BeanDefinition, Options(false, false))
        // From here on each block repeats the pattern, and only the model type, its definition
        // object and the numeric suffix change.
        val _WelcomeModelDefinition: Function2<Scope, DefinitionParameters, WelcomeModel> =
                WelcomeModelDefinition
        val _DefinitionFactory_0 = DefinitionFactory
        val _Kind_0 = Kind.Single
        val _BeanDefinition_0 = BeanDefinition<WelcomeModel>(qualifier, qualifier, WelcomeModel::class)
        _BeanDefinition_0.definition = _WelcomeModelDefinition
        _BeanDefinition_0.kind = _Kind_0
        koinModule.declareDefinition(_BeanDefinition_0, Options(false, false))
        // Block order does not affect lookup, because Koin resolves by type when an instance is
        // requested, not while this function runs.
        val _GuideModelDefinition: Function2<Scope, DefinitionParameters, GuideModel> =
                GuideModelDefinition
        val _DefinitionFactory_1 = DefinitionFactory
        val _Kind_1 = Kind.Single
        val _BeanDefinition_1 = BeanDefinition<GuideModel>(qualifier, qualifier, GuideModel::class)
        _BeanDefinition_1.definition = _GuideModelDefinition
        _BeanDefinition_1.kind = _Kind_1
        koinModule.declareDefinition(_BeanDefinition_1, Options(false, false))
        // Fragment models get the same Single kind as activity models, so a fragment recreated
        // later still receives the instance made the first time.
        val _AudioPlayFragmentModelDefinition:
                Function2<Scope, DefinitionParameters, AudioPlayFragmentModel> =
                AudioPlayFragmentModelDefinition
        val _DefinitionFactory_2 = DefinitionFactory
        val _Kind_2 = Kind.Single
        val _BeanDefinition_2 = BeanDefinition<AudioPlayFragmentModel>(qualifier, qualifier, AudioPlayFragmentModel::class)
        _BeanDefinition_2.definition = _AudioPlayFragmentModelDefinition
        _BeanDefinition_2.kind = _Kind_2
        koinModule.declareDefinition(_BeanDefinition_2, Options(false, false))
        // ListFragmentModel also has no qualifier, so asking for it under any named qualifier
        // would find nothing.
        val _ListFragmentModelDefinition:
                Function2<Scope, DefinitionParameters, ListFragmentModel> =
                ListFragmentModelDefinition
        val _DefinitionFactory_3 = DefinitionFactory
        val _Kind_3 = Kind.Single
        val _BeanDefinition_3 = BeanDefinition<ListFragmentModel>(qualifier, qualifier, ListFragmentModel::class)
        _BeanDefinition_3.definition = _ListFragmentModelDefinition
        _BeanDefinition_3.kind = _Kind_3
        koinModule.declareDefinition(_BeanDefinition_3, Options(false, false))
        // With isCreatedAtStart false, the definition object for PlayVideoActivityModel first runs
        // when something asks for the type.
        val _PlayVideoActivityModelDefinition:
                Function2<Scope, DefinitionParameters, PlayVideoActivityModel> =
                PlayVideoActivityModelDefinition
        val _DefinitionFactory_4 = DefinitionFactory
        val _Kind_4 = Kind.Single
        val _BeanDefinition_4 = BeanDefinition<PlayVideoActivityModel>(qualifier, qualifier, PlayVideoActivityModel::class)
        _BeanDefinition_4.definition = _PlayVideoActivityModelDefinition
        _BeanDefinition_4.kind = _Kind_4
        koinModule.declareDefinition(_BeanDefinition_4, Options(false, false))
        // The single AudioRecorderModel instance lives as long as the Koin context, not as long as
        // any one screen that asks for it.
        val _AudioRecorderModelDefinition:
                Function2<Scope, DefinitionParameters, AudioRecorderModel> =
                AudioRecorderModelDefinition
        val _DefinitionFactory_5 = DefinitionFactory
        val _Kind_5 = Kind.Single
        val _BeanDefinition_5 = BeanDefinition<AudioRecorderModel>(qualifier, qualifier, AudioRecorderModel::class)
        _BeanDefinition_5.definition = _AudioRecorderModelDefinition
        _BeanDefinition_5.kind = _Kind_5
        koinModule.declareDefinition(_BeanDefinition_5, Options(false, false))
        // Removing this block would make any later scope.get for FileManageModel throw, since no
        // other definition in this function supplies that type.
        val _FileManageModelDefinition:
                Function2<Scope, DefinitionParameters, FileManageModel> =
                FileManageModelDefinition
        val _DefinitionFactory_6 = DefinitionFactory
        val _Kind_6 = Kind.Single
        val _BeanDefinition_6 = BeanDefinition<FileManageModel>(qualifier, qualifier, FileManageModel::class)
        _BeanDefinition_6.definition = _FileManageModelDefinition
        _BeanDefinition_6.kind = _Kind_6
        koinModule.declareDefinition(_BeanDefinition_6, Options(false, false))
        // VideoViewModelFactory fetches this VideoModel, so every VideoViewModel it builds shares
        // the one instance.
        val _VideoModelDefinition: Function2<Scope, DefinitionParameters, VideoModel> =
                VideoModelDefinition
        val _DefinitionFactory_7 = DefinitionFactory
        val _Kind_7 = Kind.Single
        val _BeanDefinition_7 = BeanDefinition<VideoModel>(qualifier, qualifier, VideoModel::class)
        _BeanDefinition_7.definition = _VideoModelDefinition
        _BeanDefinition_7.kind = _Kind_7
        koinModule.declareDefinition(_BeanDefinition_7, Options(false, false))
        // LanguageActivityViewModelFactory depends on this declaration, and without it that
        // factory fails when Koin resolves its model.
        val _LanguageActivityModelDefinition:
                Function2<Scope, DefinitionParameters, LanguageActivityModel> =
                LanguageActivityModelDefinition
        val _DefinitionFactory_8 = DefinitionFactory
        val _Kind_8 = Kind.Single
        val _BeanDefinition_8 = BeanDefinition<LanguageActivityModel>(qualifier, qualifier, LanguageActivityModel::class)
        _BeanDefinition_8.definition = _LanguageActivityModelDefinition
        _BeanDefinition_8.kind = _Kind_8
        koinModule.declareDefinition(_BeanDefinition_8, Options(false, false))
        // Supplies the SettingAudioFragmentModel that SettingAudioFragmentViewModelFactory passes
        // to each view model it creates.
        val _SettingAudioFragmentModelDefinition:
                Function2<Scope, DefinitionParameters, SettingAudioFragmentModel> =
                SettingAudioFragmentModelDefinition
        val _DefinitionFactory_9 = DefinitionFactory
        val _Kind_9 = Kind.Single
        val _BeanDefinition_9 = BeanDefinition<SettingAudioFragmentModel>(qualifier, qualifier, SettingAudioFragmentModel::class)
        _BeanDefinition_9.definition = _SettingAudioFragmentModelDefinition
        _BeanDefinition_9.kind = _Kind_9
        koinModule.declareDefinition(_BeanDefinition_9, Options(false, false))
        // Supplies the model for SettingVideoFragmentViewModelFactory, so the type here and in
        // that factory's scope.get must be the same class.
        val _SettingVideoFragmentModelDefinition:
                Function2<Scope, DefinitionParameters, SettingVideoFragmentModel> =
                SettingVideoFragmentModelDefinition
        val _DefinitionFactory_10 = DefinitionFactory
        val _Kind_10 = Kind.Single
        val _BeanDefinition_10 = BeanDefinition<SettingVideoFragmentModel>(qualifier, qualifier, SettingVideoFragmentModel::class)
        _BeanDefinition_10.definition = _SettingVideoFragmentModelDefinition
        _BeanDefinition_10.kind = _Kind_10
        koinModule.declareDefinition(_BeanDefinition_10, Options(false, false))
        // SettingActivityViewModelFactory resolves this model by type with no qualifier, which
        // matches the null qualifier used here.
        val _SettingActivityModelDefinition:
                Function2<Scope, DefinitionParameters, SettingActivityModel> =
                SettingActivityModelDefinition
        val _DefinitionFactory_11 = DefinitionFactory
        val _Kind_11 = Kind.Single
        val _BeanDefinition_11 = BeanDefinition<SettingActivityModel>(qualifier, qualifier, SettingActivityModel::class)
        _BeanDefinition_11.definition = _SettingActivityModelDefinition
        _BeanDefinition_11.kind = _Kind_11
        koinModule.declareDefinition(_BeanDefinition_11, Options(false, false))
        // SettingSyStemActivityViewModelFactory reads this instance, and both sides refer to the
        // same imported class, so renaming it touches both files.
        val _SettingSyStemActivityModelDefinition:
                Function2<Scope, DefinitionParameters, SettingSyStemActivityModel> =
                SettingSyStemActivityModelDefinition
        val _DefinitionFactory_12 = DefinitionFactory
        val _Kind_12 = Kind.Single
        val _BeanDefinition_12 = BeanDefinition<SettingSyStemActivityModel>(qualifier, qualifier, SettingSyStemActivityModel::class)
        _BeanDefinition_12.definition = _SettingSyStemActivityModelDefinition
        _BeanDefinition_12.kind = _Kind_12
        koinModule.declareDefinition(_BeanDefinition_12, Options(false, false))
        // WebPrivacyActivityModel is declared with the same null qualifier, so only by-type
        // requests reach it.
        val _WebPrivacyActivityModelDefinition:
                Function2<Scope, DefinitionParameters, WebPrivacyActivityModel> =
                WebPrivacyActivityModelDefinition
        val _DefinitionFactory_13 = DefinitionFactory
        val _Kind_13 = Kind.Single
        val _BeanDefinition_13 = BeanDefinition<WebPrivacyActivityModel>(qualifier, qualifier, WebPrivacyActivityModel::class)
        _BeanDefinition_13.definition = _WebPrivacyActivityModelDefinition
        _BeanDefinition_13.kind = _Kind_13
        koinModule.declareDefinition(_BeanDefinition_13, Options(false, false))
        // UserPostActivityModel follows the same Single, non-eager, non-overriding declaration.
        val _UserPostActivityModelDefinition:
                Function2<Scope, DefinitionParameters, UserPostActivityModel> =
                UserPostActivityModelDefinition
        val _DefinitionFactory_14 = DefinitionFactory
        val _Kind_14 = Kind.Single
        val _BeanDefinition_14 = BeanDefinition<UserPostActivityModel>(qualifier, qualifier, UserPostActivityModel::class)
        _BeanDefinition_14.definition = _UserPostActivityModelDefinition
        _BeanDefinition_14.kind = _Kind_14
        koinModule.declareDefinition(_BeanDefinition_14, Options(false, false))
        // EquipmentActivityModel is declared once, and a second block for the same type in this
        // function would be rejected because override is off.
        val _EquipmentActivityModelDefinition:
                Function2<Scope, DefinitionParameters, EquipmentActivityModel> =
                EquipmentActivityModelDefinition
        val _DefinitionFactory_15 = DefinitionFactory
        val _Kind_15 = Kind.Single
        val _BeanDefinition_15 = BeanDefinition<EquipmentActivityModel>(qualifier, qualifier, EquipmentActivityModel::class)
        _BeanDefinition_15.definition = _EquipmentActivityModelDefinition
        _BeanDefinition_15.kind = _Kind_15
        koinModule.declareDefinition(_BeanDefinition_15, Options(false, false))
        // This is the last block; adding a model means copying one with a new suffix on every
        // local name, since Kotlin rejects two vals with the same name in one function.
        val _ParameterAdjustFragmentModelDefinition:
                Function2<Scope, DefinitionParameters, ParameterAdjustFragmentModel> =
                ParameterAdjustFragmentModelDefinition
        val _DefinitionFactory_16 = DefinitionFactory
        val _Kind_16 = Kind.Single
        val _BeanDefinition_16 = BeanDefinition<ParameterAdjustFragmentModel>(qualifier, qualifier, ParameterAdjustFragmentModel::class)
        _BeanDefinition_16.definition = _ParameterAdjustFragmentModelDefinition
        _BeanDefinition_16.kind = _Kind_16
        koinModule.declareDefinition(_BeanDefinition_16, Options(false, false))
    }
}
