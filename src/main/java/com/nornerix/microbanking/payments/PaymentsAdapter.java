/*
 * Supplies a ViewPager with one payment-grid page per category in paymentsModels, titled by the
 * category name. Every page gets the same list, its own index, the context and the view holding
 * the search box, so each page picks its category by position.
 */
package com.nornerix.microbanking.payments;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.nornerix.microbanking.model.ServiceDetail;

import java.util.ArrayList;

/**
 * The home's pages of payment services: one PaymentGridFragment per category, titled with its name.
 * parentView holds the search box (searchViewPayments) the pages filter by.
 */
public class PaymentsAdapter extends FragmentStatePagerAdapter {

    private final ArrayList<PaymentsModel> paymentsModels;
    private final Context context;
    private final View parentView;

    public PaymentsAdapter(FragmentManager fragmentManager, ArrayList<PaymentsModel> paymentsModels, Context context, View parentView) {
        // With this behaviour only the visible page reaches RESUMED; the others stay at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.paymentsModels = paymentsModels;
        this.context = context;
        this.parentView = parentView;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A fresh fragment each time, because the state adapter destroys off-screen pages and asks
        // again when they come back.
        return new PaymentGridFragment(paymentsModels, position, context, parentView);
    }

    @Override
    public int getCount() {
        // The list is held by reference, so after changing it the pager needs
        // notifyDataSetChanged.
        return paymentsModels.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return paymentsModels.get(position).getCategoryName();
    }

    /** One category and its services. */
    public static class PaymentsModel {
        private final String categoryName;
        private final ArrayList<ServiceDetail> services;

        public PaymentsModel(String categoryName, ArrayList<ServiceDetail> services) {
            this.categoryName = categoryName;
            this.services = services;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public ArrayList<ServiceDetail> getServices() {
            return services;
        }
    }
}
