/*
 * Makes each tab added through the three-argument addTab draw its text bold, by walking the tab's
 * view tree after the base class has added the tab.
 */
package com.nornerix.microbanking.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

/**
 * A TabLayout whose tab titles are drawn in the app's tab font (bold).
 */
public class FontTabLayout extends TabLayout {

    public FontTabLayout(Context context) {
        super(context);
    }

    public FontTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        // Runs after super.addTab, so the bold face goes onto the view the base class put in
        // place.
        setTabFont(tab.view);
    }

    /**
     * Recurses through nested groups so a TextView at any depth gets the bold face; other leaf
     * views are left as they are.
     */
    private void setTabFont(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(Typeface.DEFAULT_BOLD);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setTabFont(group.getChildAt(i));
            }
        }
    }
}
