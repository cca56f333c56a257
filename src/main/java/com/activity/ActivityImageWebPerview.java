package com.activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BaseActivity;
import com.common.ImageLoad;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityImageWebpreviewBinding;

/**
 * 网络图片预览
 * Pages through the pictures in "list" (web addresses), starting at "position", with "n/total"
 * below. A tap on a picture closes the preview.
 */
public class ActivityImageWebPerview extends BaseActivity {

    private ActivityImageWebpreviewBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_image_webpreview);
        ArrayList<String> list = getIntent().getStringArrayListExtra("list");
        if (list == null) {
            list = new ArrayList<>();
        }
        showPager(this, mBinding.viewpager, mBinding.tvNum, list, getIntent().getIntExtra("position", 0));
    }

    /**
     * Fills pager with the pictures of list (web addresses or file paths) at position, and keeps
     * num showing "n/total".
     */
    static void showPager(final Activity activity, ViewPager pager, final TextView num, final List<String> list, int position) {
        pager.setAdapter(new ImagePagerAdapter(activity, list));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                num.setText((i + 1) + "/" + list.size());
            }
        });
        if (position >= 0 && position < list.size()) {
            pager.setCurrentItem(position);
        }
        num.setText(list.isEmpty() ? "" : (pager.getCurrentItem() + 1) + "/" + list.size());
    }

    /** One full-screen picture per page; a tap on it leaves the screen as the back key does. */
    static class ImagePagerAdapter extends PagerAdapter {
        private final Activity activity;
        private final List<String> list;

        ImagePagerAdapter(Activity activity, List<String> list) {
            this.activity = activity;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            new ImageLoad(activity).displayImage(image, list.get(position));
            image.setOnClickListener(v -> activity.onBackPressed());
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /** Makes the pager rebuild its pages after the list changed. */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
