/*
 * Nests empty Model, View and Presenter interfaces, used by AudioModel and AudioPresenter.
 */
package com.valvolia.boya.recorder.fragments.contract

interface AudioContact {
    interface Model {

    }
    interface View {

    }
    interface Presenter {

    }
}
