/*
 * Inflates each listed data-binding class through its static inflate(LayoutInflater) method inside
 * a Robolectric activity. For each one it checks that the result has the right type and that every
 * public field is filled. It also checks that pending bindings exist at first and are cleared by
 * executePendingBindings. A binding whose layout lacks a view that the class exposes fails on that
 * field's name.
 */
package com.nornerix.microbanking.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The classes are kept in one array, so covering a new layout takes one line; the entry from
 * another databinding package is written with its full name.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    /** Every binding class of the first commit, plus the toolbar bindings they include. */
    private static final Class<?>[] BINDINGS = {
            ActivityBalanceInqueryResponseBinding.class,
            ActivityFavouriteBinding.class,
            ActivityRemittanceDashboardBinding.class,
            ActivityRemittanceListActivtyBinding.class,
            FragmentFilterDialogBinding.class,
            FragmentLoanInformationResponseNewBinding.class,
            FragmentLonaScheduleResponseNewBinding.class,
            FragmentFlightSelectionNewBinding.class,
            FragmentNoticeListDialogBinding.class,
            FragmentResponseBinding.class,
            ItemBankingServiceNewMbankBinding.class,
            ItemRowCategoryNewBinding.class,
            ItemRowLatestActivityNewBinding.class,
            ItemRowServicesNewBinding.class,
            com.belvelix.samriddhifinance.databinding.LayoutHomeAccountDetailsBinding.class,
            LayourToolbarNewBinding.class,
            LayoutToolbarBinding.class,
            ToolbarLayoutBankBinding.class,
    };

    @Test
    public void everyBindingInflatesItsLayoutThroughTheMapper() throws Exception {
        // The inflater comes from a fully set-up AppCompatActivity, so layouts inflate with that
        // activity's theme and context.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Class<?> type : BINDINGS) {
            // invoke takes null as the receiver because inflate is static; if the mapper returned
            // a different binding class, the type check below would fail.
            ViewDataBinding binding = (ViewDataBinding) type.getMethod("inflate", LayoutInflater.class)
                    .invoke(null, inflater);
            assertTrue(type.getSimpleName(), type.isInstance(binding));
            // the layout holds every view (and included binding) the class exposes
            for (Field field : type.getDeclaredFields()) {
                // Only public fields are checked: generated bindings expose their views and
                // included bindings as public fields, while their private fields hold internal
                // state.
                if (Modifier.isPublic(field.getModifiers())) {
                    assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(binding));
                }
            }
            // A freshly inflated binding starts dirty, so this holds until the first
            // executePendingBindings.
            assertTrue(type.getSimpleName(), binding.hasPendingBindings());
            binding.executePendingBindings();
            assertFalse(type.getSimpleName(), binding.hasPendingBindings());
        }
    }
}
