/*
 * Lifecycle calls a screen's presenter answers: toolbar set-up, view set-up, teardown.
 */
package com.nornerix.microbanking.base;

public interface BasePresenter {

    void initToolbar();

    void initViews();

    void onDestroy();
}
