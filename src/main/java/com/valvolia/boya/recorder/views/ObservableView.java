/*
 * Interface with two boolean queries, isTop and isBottom, that implementers answer.
 */
package com.valvolia.boya.recorder.views;

public interface ObservableView {
    boolean isTop();
    boolean isBottom();
}
