/*
 * Pages through a list of items in a ViewPager with a row of dots over its bottom edge, one dot
 * per item, and colours the dot of the page that is shown. setPages swaps in an adapter that asks
 * the creator for a fresh holder for each page it instantiates and binds that holder to the page's
 * item. The auto-turn is a self-reposting task that start and pause switch on and off through the
 * playing flag. Every touch cancels the task, and lifting the finger posts it again only while
 * playing, so a swipe restarts the full delay.
 */
package com.eltator.gamebox.widget.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.eltator.gamebox.utils.DisplayUtil;
import com.eltator.gamebox.widget.banner.holder.MZHolderCreator;
import com.eltator.gamebox.widget.banner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner that pages through its items, one holder a page, with dots for the current page. After
 * start() it turns to the next page every few seconds, back to the first after the last, until
 * pause(). A tap on a page goes to the click listener with that page's position.
 */
public class MZBannerView extends FrameLayout {
    private static final int DELAY = 3000;
    private static final int DOT_SELECTED = 0xFFFCD02B;
    private static final int DOT_NORMAL = 0x80FFFFFF;

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    /**
     * A raw list that both the adapter and the auto-turn read; each setPages call replaces it.
     */
    private List<?> data = new ArrayList<>();
    private BannerPageClickListener pageClickListener;
    private View parentView;
    /**
     * Kept so that a touch which ends after pause does not restart the turning.
     */
    private boolean playing;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            int count = data.size();
            // With one page or none the task stops without reposting, so turning only resumes on
            // the next start or touch.
            if (count > 1) {
                // Wraps past the last page; with 3 pages, page 2 goes to (2 + 1) % 3 = 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
                postDelayed(this, DELAY);
            }
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = DisplayUtil.dip2px(8);
        addView(indicator, params);
        // Keeps the dots in step with both swipes and the auto-turn.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    /**
     * Shows one page per item; the creator makes each page's holder.
     */
    public <T> void setPages(final List<T> pages, final MZHolderCreator creator) {
        // A null list is taken as empty, which gives no pages and no dots.
        data = pages == null ? new ArrayList<T>() : pages;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @SuppressWarnings("unchecked")
            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // Each instantiated page gets a new holder, so a holder's view belongs to one page
                // only.
                MZViewHolder<T> holder = creator.createViewHolder();
                View page = holder.createView(container.getContext());
                holder.onBind(container.getContext(), position, (T) data.get(position));
                // Captures the position so the listener gets this page's own index.
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (pageClickListener != null) {
                            pageClickListener.onPageClick(view, position);
                        }
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view that instantiateItem returned, which isViewFromObject also uses
                // as the page key.
                container.removeView((View) object);
            }
        });
        indicator.removeAllViews();
        // Each dot is 6 dp square, with half its size as the margin on each side.
        int size = DisplayUtil.dip2px(6);
        for (int i = 0; i < data.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = params.rightMargin = size / 2;
            indicator.addView(dot, params);
        }
        // The new adapter opens at page 0, so the first dot is marked.
        updateIndicator(0);
    }

    private void updateIndicator(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            // A new oval drawable is built for every dot on every call.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? DOT_SELECTED : DOT_NORMAL);
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    public void start() {
        playing = true;
        removeCallbacks(nextPage);
        // Removing first keeps a single pending turn when start is called more than once.
        postDelayed(nextPage, DELAY);
    }

    public void pause() {
        playing = false;
        removeCallbacks(nextPage);
    }

    /**
     * The pull-to-refresh parent is switched off while a finger is on the banner, so a swipe
     * between pages does not pull it.
     */
    public void setParentView(View parentView) {
        this.parentView = parentView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // A move counts as down, so only up or cancel re-enables the parent and restarts the
        // turning.
        boolean down = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
        if (parentView != null) {
            parentView.setEnabled(!down);
        }
        // The turning waits while the finger is down.
        removeCallbacks(nextPage);
        if (!down && playing) {
            postDelayed(nextPage, DELAY);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setIndicatorVisible(boolean visible) {
        indicator.setVisibility(visible ? VISIBLE : GONE);
    }

    public void addPageChangeLisnter(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        this.pageClickListener = listener;
    }

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }
}
