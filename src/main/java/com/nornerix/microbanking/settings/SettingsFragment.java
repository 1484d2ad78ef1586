/*
 * Shows three settings pages, account list, app settings and disclaimer, as swipeable pages with a
 * tab strip above them. The views are looked up when the layout is inflated. Once the view exists,
 * the pager gets its adapter first and the tabs are then linked to it, so the tab labels come from
 * the titles passed with each page.
 */
package com.nornerix.microbanking.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.adapter.ViewPagerAdapter;
import com.nornerix.microbanking.custom.FontTabLayout;
import com.nornerix.microbanking.settings.accountList.AccountListFragment;

public class SettingsFragment extends Fragment {
    TabLayout tabsSettings;
    ViewPager pagerSettings;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // The tab view is cast to FontTabLayout but stored in a plain TabLayout field.
        tabsSettings = (FontTabLayout) view.findViewById(R.id.tabsSettings);
        pagerSettings = view.findViewById(R.id.pagerSettings);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPager();
        initTabs();
    }

    private void initTabs() {
        tabsSettings.setupWithViewPager(pagerSettings);
    }

    private void initPager() {
        // The child fragment manager keeps the page fragments nested under this fragment's
        // lifecycle; pages appear in the order they are added.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new AccountListFragment(), getString(R.string.account_list));
        adapter.addFragment(new AppSettingFragment(), getString(R.string.settings));
        adapter.addFragment(new DisclaimerFragment(), getString(R.string.disclaimer));
        pagerSettings.setAdapter(adapter);
    }

    /**
     * Only forwards the result to the default handling.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
