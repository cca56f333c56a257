/*
 * setImageResources stores the entries and the listener, installs a PagerAdapter that builds one
 * ImageView per page on demand, hooks the indicator to the pager and starts the timer. turnPage is
 * that timer: each run moves to the next page, wrapping to 0 after the last one, and then reposts
 * itself. Touch-down and detach cancel it; touch-up, cancel and attach restart it through
 * startCycle, which removes any pending run before posting, so at most one run is queued.
 */
package com.custom;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.view.CircleIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Banner carousel: one page per entry, each entry a map whose "image" value is the picture's URL.
 * The listener loads each picture into its page and is told which entry was tapped. Pages turn by
 * themselves every few seconds while the view is attached and not being touched; dots below show
 * the current page.
 */
public class ImageCycleViewHome1 extends FrameLayout {

    public interface ImageCycleViewListener {
        void displayImage(String imageURL, ImageView imageView);

        void onImageClick(Map<String, String> info, int position, View imageView);
    }

    private static final long CYCLE_DELAY_MS = 3000;

    protected final ViewPager viewPager;
    private final CircleIndicator indicator;
    /**
     * The adapter reads this field rather than keeping its own copy, so it always sees the list
     * passed most recently.
     */
    private List<Map<String, String>> infos = new ArrayList<>();
    private ImageCycleViewListener listener;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            // With zero or one entry the run ends without reposting, and turning resumes only
            // through startCycle. Example: with 3 entries, page 2 goes to (2+1)%3 = 0.
            if (infos.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % infos.size());
                postDelayed(this, CYCLE_DELAY_MS);
            }
        }
    };

    public ImageCycleViewHome1(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new CircleIndicator(context, null);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // This is 6dp above the bottom edge, converted to pixels by the screen density.
        params.bottomMargin = (int) (6 * getResources().getDisplayMetrics().density);
        addView(indicator, params);
    }

    public void setImageResources(List<Map<String, String>> infos, ImageCycleViewListener listener) {
        this.infos = infos;
        this.listener = listener;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return ImageCycleViewHome1.this.infos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                final Map<String, String> info = ImageCycleViewHome1.this.infos.get(position);
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read when the tap happens, so the call goes to the one
                        // set by the latest setImageResources.
                        ImageCycleViewHome1.this.listener.onImageClick(info, position, v);
                    }
                });
                container.addView(imageView);
                // The view is added to the container before the listener loads the picture into
                // it, and the returned view is the page key that isViewFromObject compares by
                // identity.
                ImageCycleViewHome1.this.listener.displayImage(info.get("image"), imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        indicator.setViewPager(viewPager);
        startCycle();
    }

    /** (Re)starts the automatic page turning, counted from now. */
    protected void startCycle() {
        // Removing first keeps repeated calls (attach, touch-up, new data) from queuing several
        // runs that would turn the pages faster.
        removeCallbacks(turnPage);
        postDelayed(turnPage, CYCLE_DELAY_MS);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Pages do not turn by themselves while a finger is on the carousel.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            removeCallbacks(turnPage);
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // ACTION_CANCEL restarts the timer too, because a parent can take over the gesture and
            // then no ACTION_UP follows.
            startCycle();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the run before detaching keeps a posted turn from firing for a view that is no
        // longer on screen.
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }
}
