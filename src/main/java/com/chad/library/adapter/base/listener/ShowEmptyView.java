/*
 * Single-method callback that hands one boolean, isShow, to its implementer.
 */
package com.chad.library.adapter.base.listener;

public interface ShowEmptyView {

    void show(boolean isShow);
}
