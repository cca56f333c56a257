package com.custom;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Banner carousel with a caption: page i shows image URL i with text i in a strip along its top.
 * The listener loads each picture and is told the tapped position. Pages turn by themselves as in
 * {@link ImageCycleViewHome1}; startImageCycle restarts that timer from now.
 */
public class ImageCycleView extends ImageCycleViewHome1 {

    public interface ImageCycleViewListener {
        void displayImage(String imageURL, ImageView imageView);

        void onImageClick(int position, View imageView);
    }

    private final TextView caption;
    private List<String> texts = new ArrayList<>();

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        caption = new TextView(context);
        caption.setTextColor(Color.WHITE);
        caption.setBackgroundColor(0x80000000);
        caption.setSingleLine(true);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        caption.setPadding(pad, pad, pad, pad);
        addView(caption, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCaption(position);
            }
        });
    }

    /**
     * @param texts     one caption per page
     * @param imageUrls one image URL per page, in the same order
     */
    public void setImageResources(ArrayList<String> texts, ArrayList<String> imageUrls,
                                  final ImageCycleViewListener listener) {
        this.texts = texts;
        List<Map<String, String>> infos = new ArrayList<>();
        for (String url : imageUrls) {
            Map<String, String> info = new HashMap<>();
            info.put("image", url);
            infos.add(info);
        }
        setImageResources(infos, new ImageCycleViewHome1.ImageCycleViewListener() {
            @Override
            public void displayImage(String imageURL, ImageView imageView) {
                listener.displayImage(imageURL, imageView);
            }

            @Override
            public void onImageClick(Map<String, String> info, int position, View imageView) {
                listener.onImageClick(position, imageView);
            }
        });
        showCaption(viewPager.getCurrentItem());
    }

    public void startImageCycle() {
        startCycle();
    }

    private void showCaption(int position) {
        caption.setText(position < texts.size() ? texts.get(position) : "");
    }
}
