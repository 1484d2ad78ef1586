package com.nornerix.microbanking.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.bankingTab.account_details.AccountDetailsAndListAdapter;
import com.nornerix.microbanking.model.BranchDetail;
import com.nornerix.microbanking.profile.model.AccountDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** The account list rows: details with the branch, the info dialog and Share. */
@RunWith(RobolectricTestRunner.class)
public class AccountListTest {

    @Test
    public void aRowShowsItsAccountAndSharesIt() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ((MoboScanApplication) activity.getApplication()).getDaoSession().getBranchDetailDao()
                .insert(new BranchDetail(null, "001", "Kathmandu"));
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        AccountDetailsAndListAdapter adapter = new AccountDetailsAndListAdapter(activity);
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        ArrayList<AccountDetail> accounts = new ArrayList<>();
        accounts.add(new Gson().fromJson("{\"accountNumber\":\"0010100000001\",\"mainCode\":\"0010100000001\","
                + "\"accountHolderName\":\"Sita Sharma\",\"accountType\":\"Saving\",\"branchCode\":\"001\",\"primary\":\"true\","
                + "\"availableBalance\":\"25000.00\",\"interestRate\":\"5.5\"}", AccountDetail.class));
        adapter.updateData(accounts);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);

        android.view.View row = rv.getChildAt(0);
        assertEquals("Kathmandu-001", ((TextView) row.findViewById(R.id.tv_branch)).getText().toString());
        assertEquals("NPR 25000.00", ((TextView) row.findViewById(R.id.tv_balance)).getText().toString());
        assertEquals("Primary Account", ((TextView) row.findViewById(R.id.tv_account_type)).getText().toString());
        assertEquals("5.5%", ((TextView) row.findViewById(R.id.tv_intrest_rate)).getText().toString());
        assertEquals("NA", ((TextView) row.findViewById(R.id.tv_actual_balance)).getText().toString());

        row.findViewById(R.id.iv_download_invoice).performClick();
        AlertDialog info = (AlertDialog) ShadowDialog.getLatestDialog();
        info.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent chooser = shadowOf((Activity) activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("Account Holder's Name : Sita Sharma\n\n"
                + "Account Type: Saving\n\nBranch : Kathmandu"));
    }
}
