/*
 * Pairs the ticket list view with its presenter; the view takes a transaction history on success
 * and an expired-token signal, with a flag for showing the lock screen.
 */
package com.nornerix.microbanking.ticket.fragment.mvp;

import com.nornerix.microbanking.base.BasePresenter;
import com.nornerix.microbanking.base.BaseView;
import com.nornerix.microbanking.model.MiniTransactionListHistory;

/**
 * The ticket list of one type (TicketListFragment) and its presenter.
 */
public interface TicketListInterface {

    interface View extends BaseView<Presenter> {
        void onTransactionSuccesful(MiniTransactionListHistory miniTransactionListHistory);

        void onTokenExpired(boolean showLockScreen);
    }

    interface Presenter extends BasePresenter {
    }
}
