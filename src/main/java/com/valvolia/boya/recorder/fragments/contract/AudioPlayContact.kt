package com.valvolia.boya.recorder.fragments.contract

/**
 * Nests empty Model, View and Presenter interfaces, used by AudioPlayModel and AudioPlayPresenter.
 */
interface AudioPlayContact {
    interface Model {

    }
    interface View {

    }
    interface Presenter {

    }
}
