/*
 * Keeps a row of tabs in step with a ViewPager in both directions: a tab click sets the pager's
 * current item, and the pager's page-change callback marks the matching tab selected and centres
 * it. setViewPager rebuilds the row from the adapter's page titles and moves the one shared
 * listener from any earlier pager to the new one. The selected look comes from state lists set on
 * each tab, so selectTab only has to flip setSelected.
 */
package com.dravirex.hinditextpic.StickerFragments;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling row of page titles for a ViewPager. The current page's tab is selected, which shows
 * as white text on the accent colour, and is scrolled into the middle of the row.
 */
public class StickerTabLayout extends HorizontalScrollView {
    public static final int SELECTED_BACKGROUND = Color.parseColor("#3F51B5");
    public static final int SELECTED_TEXT = Color.WHITE;
    public static final int NORMAL_TEXT = Color.parseColor("#616161");

    /**
     * The strip is the scroll view's only child, and tab i sits at child index i, which selectTab,
     * ScrollToTab and TabClickListener all rely on.
     */
    public LinearLayout tabStrip;
    public ViewPager viewPager;
    /**
     * A single instance, so it can be removed from an old pager before being added to a new one; a
     * fresh listener on each call would leave the old pager still driving this row.
     */
    public PageChangeListener pageChangeListener = new PageChangeListener();

    public StickerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // With fillViewport the strip is stretched to at least the row's width when the tabs
        // together are narrower than it.
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds one tab per page of the pager's adapter, which must already be set.
     */
    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        tabStrip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            tabStrip.addView(createTab(adapter.getPageTitle(i), i));
        }
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Marks the pager's current page at once, since the page-change listener only reports
        // later changes.
        selectTab(viewPager.getCurrentItem());
    }

    public TextView createTab(CharSequence title, int position) {
        // Padding is given in dp and scaled to pixels: 16 dp at the sides and 12 dp above and
        // below, so at density 2.0 that is 32 and 24 pixels.
        float density = getResources().getDisplayMetrics().density;
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(15);
        tab.setPadding((int) (16 * density), (int) (12 * density), (int) (16 * density), (int) (12 * density));
        // The empty state set matches every state, so it must come after the selected one; state
        // lists take the first match, and listed first it would always win.
        int[][] states = {{android.R.attr.state_selected}, {}};
        tab.setTextColor(new ColorStateList(states, new int[]{SELECTED_TEXT, NORMAL_TEXT}));
        StateListDrawable background = new StateListDrawable();
        background.addState(states[0], new ColorDrawable(SELECTED_BACKGROUND));
        background.addState(states[1], new ColorDrawable(Color.TRANSPARENT));
        tab.setBackground(background);
        tab.setOnClickListener(new TabClickListener(position));
        return tab;
    }

    /**
     * Marks the tab at position and scrolls it to the middle of the row, once the row has its size.
     */
    public void selectTab(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setSelected(i == position);
        }
        // An out-of-range position, such as -1, still clears every tab but posts no scroll.
        if (position >= 0 && position < tabStrip.getChildCount()) {
            // Posted so the scroll runs after layout, when tab offsets and widths are known; right
            // after setViewPager the new tabs have no size yet.
            post(new ScrollToTab(position));
        }
    }

    class ScrollToTab implements Runnable {
        public int position;

        ScrollToTab(int position) {
            this.position = position;
        }

        @Override
        public void run() {
            // The row may have been rebuilt with fewer tabs between posting and running.
            if (position >= tabStrip.getChildCount()) {
                return;
            }
            View tab = tabStrip.getChildAt(position);
            // Centres the tab: with a tab at left 400, width 100 and a row 300 wide, the target is
            // 400 - (300 - 100) / 2 = 300, leaving 100 pixels on each side of the tab; the scroll
            // view keeps the target within its scroll range for tabs near either end.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    class TabClickListener implements OnClickListener {
        public int position;

        TabClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // The highlight follows through PageChangeListener when the page changes, not here.
            viewPager.setCurrentItem(position);
        }
    }

    class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    }
}
