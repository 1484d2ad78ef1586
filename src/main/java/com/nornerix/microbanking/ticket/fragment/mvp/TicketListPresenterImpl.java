/*
 * Presenter for the ticket list that binds itself to its view on construction and answers the
 * toolbar and view setup calls by handing them straight back to the view.
 */
package com.nornerix.microbanking.ticket.fragment.mvp;

import androidx.appcompat.app.AppCompatActivity;

import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;

/**
 * Presenter of the ticket list; the list asks it for nothing yet.
 */
public class TicketListPresenterImpl implements TicketListInterface.Presenter {
    private final DaoSession daoSession;
    private final TmkSharedPreferences preferences;
    private final TicketListInterface.View view;
    private final AppCompatActivity activity;

    public TicketListPresenterImpl(DaoSession daoSession, TmkSharedPreferences preferences,
                                   TicketListInterface.View view, AppCompatActivity activity) {
        this.daoSession = daoSession;
        this.preferences = preferences;
        this.view = view;
        this.activity = activity;
        // Registering here means the view has its presenter as soon as this object exists, before
        // any initToolbar or initViews call reaches it.
        view.setPresenter(this);
    }

    @Override
    public void initToolbar() {
        view.initToolbar();
    }

    @Override
    public void initViews() {
        view.initViews();
    }

    @Override
    public void onDestroy() {
    }
}
