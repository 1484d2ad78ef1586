package com.nornerix.microbanking.base;

/**
 * What every MVP view offers its presenter: progress, messages, and the expired-session signal.
 */
public interface BaseView<T> {

    void setPresenter(T presenter);

    void initToolbar();

    void initViews();

    void showProgress(String title, String msg);

    void hideProgress();

    void showErrorMsg(String title, String msg);

    void showSuccessSms(String msg);

    /**
     * The server refused the session token; showLockScreen asks the view to open the lock screen.
     */
    void accessTokenFailed(boolean showLockScreen);

    void clearFields();
}
