/*
 * Picks the data-binding class for an inflated layout: getDataBinder switches on the layout id,
 * checks that the root view carries the tag of that layout, and returns a new binding built on
 * that view with the given component. Each case pairs one layout id with the layout's name and its
 * binding Impl, so the three must agree. The tag check runs before any binding is built, so a view
 * inflated from another layout fails at once instead of binding the wrong fields.
 */
package com.belvelix.samriddhifinance;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belvelix.samriddhifinance.databinding.*;
import com.nornerix.microbanking.databinding.*;

/**
 * Maps a layout id to the binding Impl of that layout, for the layouts of both packages (the two
 * packages' R classes share their ids). This is the glue the data-binding compiler would generate;
 * DataBindingUtil asks it for every setContentView, inflate and bind.
 *
 * To register a binding, add one case in the switch below, in this form:
 *
 *     case R.layout.my_layout:
 *         checkTag(view, "my_layout");
 *         return new MyLayoutBindingImpl(component, view);
 *
 * The root view of the layout must carry android:tag="layout/my_layout_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Called with the root view of an inflated layout and that layout's id; the component goes
     * unchanged into the binding's constructor.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Java requires each case label to be a distinct constant, so two layout names resolving
        // to the same id could not both be listed; the order of the cases has no effect on the
        // result.
        switch (layoutId) {
            // Each case runs the same two steps: the name string must be the layout's file name,
            // because checkTag builds the expected tag from it, and only then is the binding
            // constructed on the checked view.
            case R.layout.layout_home_account_details:
                checkTag(view, "layout_home_account_details");
                return new LayoutHomeAccountDetailsBindingImpl(component, view);
            case R.layout.activity_balance_inquery_response:
                checkTag(view, "activity_balance_inquery_response");
                return new ActivityBalanceInqueryResponseBindingImpl(component, view);
            case R.layout.activity_favourite:
                checkTag(view, "activity_favourite");
                return new ActivityFavouriteBindingImpl(component, view);
            case R.layout.activity_remittance_dashboard:
                checkTag(view, "activity_remittance_dashboard");
                return new ActivityRemittanceDashboardBindingImpl(component, view);
            case R.layout.activity_remittance_list_activty:
                checkTag(view, "activity_remittance_list_activty");
                return new ActivityRemittanceListActivtyBindingImpl(component, view);
            case R.layout.fragment_filter_dialog:
                checkTag(view, "fragment_filter_dialog");
                return new FragmentFilterDialogBindingImpl(component, view);
            case R.layout.fragment_flight_selection_new:
                checkTag(view, "fragment_flight_selection_new");
                return new FragmentFlightSelectionNewBindingImpl(component, view);
            case R.layout.fragment_loan_information_response_new:
                checkTag(view, "fragment_loan_information_response_new");
                return new FragmentLoanInformationResponseNewBindingImpl(component, view);
            case R.layout.fragment_lona_schedule_response_new:
                checkTag(view, "fragment_lona_schedule_response_new");
                return new FragmentLonaScheduleResponseNewBindingImpl(component, view);
            case R.layout.fragment_notice_list_dialog:
                checkTag(view, "fragment_notice_list_dialog");
                return new FragmentNoticeListDialogBindingImpl(component, view);
            case R.layout.fragment_response:
                checkTag(view, "fragment_response");
                return new FragmentResponseBindingImpl(component, view);
            case R.layout.item_banking_service_new_mbank:
                checkTag(view, "item_banking_service_new_mbank");
                return new ItemBankingServiceNewMbankBindingImpl(component, view);
            case R.layout.item_row_category_new:
                checkTag(view, "item_row_category_new");
                return new ItemRowCategoryNewBindingImpl(component, view);
            case R.layout.item_row_latest_activity_new:
                checkTag(view, "item_row_latest_activity_new");
                return new ItemRowLatestActivityNewBindingImpl(component, view);
            case R.layout.item_row_services_new:
                checkTag(view, "item_row_services_new");
                return new ItemRowServicesNewBindingImpl(component, view);
            // The name string is copied exactly as the layout is named, spelling included, because
            // any difference makes the expected tag differ from the one in the layout and checkTag
            // throws.
            case R.layout.layour_toolbar_new:
                checkTag(view, "layour_toolbar_new");
                return new LayourToolbarNewBindingImpl(component, view);
            case R.layout.layout_toolbar:
                checkTag(view, "layout_toolbar");
                return new LayoutToolbarBindingImpl(component, view);
            case R.layout.toolbar_layout_bank:
                checkTag(view, "toolbar_layout_bank");
                return new ToolbarLayoutBankBindingImpl(component, view);
            case R.layout.activity_ride:
                checkTag(view, "activity_ride");
                return new ActivityRideBindingImpl(component, view);
            case R.layout.fragment_tootle:
                checkTag(view, "fragment_tootle");
                return new FragmentTootleBindingImpl(component, view);
            case R.layout.fragment_tootle_payment:
                checkTag(view, "fragment_tootle_payment");
                return new FragmentTootlePaymentBindingImpl(component, view);
            case R.layout.fragment_pathao_payment:
                checkTag(view, "fragment_pathao_payment");
                return new FragmentPathaoPaymentBindingImpl(component, view);
            case R.layout.fragment_set_reminder:
                checkTag(view, "fragment_set_reminder");
                return new FragmentSetReminderBindingImpl(component, view);
            case R.layout.fragment_payment_dialoge:
                checkTag(view, "fragment_payment_dialoge");
                return new FragmentPaymentDialogeBindingImpl(component, view);
            case R.layout.activity_download_payment_detail:
                checkTag(view, "activity_download_payment_detail");
                return new ActivityDownloadPaymentDetailBindingImpl(component, view);
            case R.layout.activity_ssf_payment:
                checkTag(view, "activity_ssf_payment");
                return new ActivitySsfPaymentBindingImpl(component, view);
            case R.layout.fragment_cit_payment:
                checkTag(view, "fragment_cit_payment");
                return new FragmentCitPaymentBindingImpl(component, view);
            case R.layout.fragment_file_download:
                checkTag(view, "fragment_file_download");
                return new FragmentFileDownloadBindingImpl(component, view);
            case R.layout.activity_download:
                checkTag(view, "activity_download");
                return new ActivityDownloadBindingImpl(component, view);
            case R.layout.layout_sampledownload:
                checkTag(view, "layout_sampledownload");
                return new LayoutSampledownloadBindingImpl(component, view);
            case R.layout.company_list:
                checkTag(view, "company_list");
                return new CompanyListBindingImpl(component, view);
            case R.layout.activity_setting:
                checkTag(view, "activity_setting");
                return new ActivitySettingBindingImpl(component, view);
            case R.layout.fragment_ticket_list:
                checkTag(view, "fragment_ticket_list");
                return new FragmentTicketListBindingImpl(component, view);
            case R.layout.item_row_account_list_new:
                checkTag(view, "item_row_account_list_new");
                // The binding constructor receives the same view whose tag was just checked;
                // nothing in this class keeps the binding or the view.
                return new ItemRowAccountListNewBindingImpl(component, view);
        }
        // Reached for any layout id not listed, including layouts without data binding, so the
        // caller receives null rather than an exception.
        return null;
    }

    /** The root of a binding layout carries the tag "layout/<name>_0" that the binding's slots start from. */
    private static void checkTag(View view, String layout) {
        // The tag is compared with equals against a built string, so it must be a String with
        // exactly this text; for example, for "layout_toolbar" the root must hold
        // "layout/layout_toolbar_0".
        final Object tag = view.getTag();
        if (tag == null) {
            // A root with no tag at all fails with a plain RuntimeException, distinct from the
            // IllegalArgumentException thrown for a wrong tag below.
            throw new RuntimeException("view must have a tag");
        }
        if (!("layout/" + layout + "_0").equals(tag)) {
            // The message names both the layout asked for and the tag found, so a view passed with
            // the wrong layout id shows which layout it really came from.
            throw new IllegalArgumentException("The tag for " + layout + " is invalid. Received: " + tag);
        }
    }
}
