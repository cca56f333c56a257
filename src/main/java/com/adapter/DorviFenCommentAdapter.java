/*
 * Fills the comment list shown under a post detail, one row per comment, with the commenter name,
 * an optional reply target, body text with emoji images, and the time. getView builds each row and
 * sets its listeners. Tapping the name opens the commenter's company page. Tapping the body opens
 * the reply target's company page. The reply target is wrapped in a ShuoMClickableSpan, which
 * looks up the same comment by position to pick its colour. getContent turns raw body text into a
 * spannable with emoji images.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.activity.ActivityCompany;
import com.base.BaseAdapter;
import com.common.EmojiUtil;
import com.entity.DorviFenDetailEntity;

import java.util.List;

import org.obvaren.bralelor.R;

/**
 * 动态详情下面的评论列表的adapter
 */

public class DorviFenCommentAdapter extends BaseAdapter {
    /**
     * Rows read this list again by position inside click handlers and span drawing, not only at
     * bind time, so entries are expected to keep their indexes while rows are on screen.
     */
    private List<DorviFenDetailEntity.ListBean.CommentBean> list;
    private Context context;

    public DorviFenCommentAdapter(Context context, List<DorviFenDetailEntity.ListBean.CommentBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index itself rather than the comment; callers that need the comment read the
        // list directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused, so each row starts
        // from the layout's default visibility and empty text; this is why content can be appended
        // to below without clearing it first.
        ViewHolder viewHolder = new ViewHolder();
        convertView = View.inflate(context, R.layout.list_item_friendciclecomment, null);
        viewHolder.userA = (TextView) convertView.findViewById(R.id.userA);
        // The time view id is taken from the com.cjj R class rather than the app's own R.
        viewHolder.time = (TextView) convertView.findViewById(com.cjj.R.id.time);
        viewHolder.content = (TextView) convertView.findViewById(R.id.content);
        viewHolder.companyname = (TextView) convertView.findViewById(R.id.company_name);
        viewHolder.line = convertView.findViewById(R.id.line);
        viewHolder.linebottom = convertView.findViewById(R.id.linebottom);
        viewHolder.viewbottom = convertView.findViewById(R.id.viewbottom);

        convertView.setTag(viewHolder);
        final DorviFenDetailEntity.ListBean.CommentBean bean = list.get(position);
        // Only the last row swaps its bottom divider for the bottom spacer; in a three-comment
        // list this happens at position 2.
        if (position == getCount()-1){
            viewHolder.linebottom.setVisibility(View.GONE);
            viewHolder.viewbottom.setVisibility(View.VISIBLE);
        }
            viewHolder.userA.setText(bean.getUsername());
            // Commenters with a company name are shown in blue, others in dark text.
            if (bean.getCompany_name().equals("")){
                viewHolder.userA.setTextColor(context.getResources().getColor(R.color.app_text_dark));
            }else {
                viewHolder.userA.setTextColor(context.getResources().getColor(R.color.app_text_blue));
            }
            //用户名点击事件
        viewHolder.userA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty company id leaves the tap with no effect.
                if (!bean.getCompany_id().equals("")){
                    Log.e("123","company_id"+bean.getCompany_id());
                    Intent intent = new Intent(context, ActivityCompany.class);
                    intent.putExtra("id",bean.getCompany_id());
                    context.startActivity(intent);
                }
            }
        });

        //判断是否有回复
        if (!bean.getReply_company_id().equals("")) {
            // For a reply the text is built as 回复, then the target name with " : ", then the body;
            // target A and body hi give 回复A : hi.
            String name = bean.getReply_object() + " : ";
            SpannableString spannableString = new SpannableString(name);
            // The span covers the name and separator, and carries the position so updateDrawState
            // can find the same comment again.
            spannableString.setSpan(new ShuoMClickableSpan(name, context,position), 0, name.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                viewHolder.content.append("回复");
                viewHolder.content.append(spannableString);
                viewHolder.content.append(getContent(bean.getContent()));
        } else {
                viewHolder.content.setText(getContent(bean.getContent()));
        }

        //评论点击事件
        viewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the comment through the list by position and opens the reply target's
                // company, not the commenter's.
                if (!list.get(position).getReply_company_id().equals("")) {
                    Intent intent = new Intent(context, ActivityCompany.class);
                    intent.putExtra("id", list.get(position).getReply_company_id());
                    context.startActivity(intent);
                }
            }
        });
        viewHolder.time.setText(bean.getCtime());
        return convertView;
    }

    /**
     * 设置蓝色字体点击事件类
     */
    class ShuoMClickableSpan extends ClickableSpan {

        int position;

        public ShuoMClickableSpan(String string, Context context, int position) {
            this.string = string;
            this.context = context;
            this.position = position;
        }

        Context context;
        String string;

        @Override
        public void onClick(View widget) {

        }

        @Override
        public void updateDrawState(TextPaint text) {
            // The colour is chosen at each draw from the comment at position. Spans are only
            // created when this id is non-empty, so in getView's use the blue branch is the one
            // taken.
            if (!list.get(position).getReply_company_id().equals("")){
                text.setColor(context.getResources().getColor(R.color.app_text_blue));
            }else {
                text.setColor(context.getResources().getColor(R.color.app_text_dark));
            }
        }
    }

    /**
     * Wraps the text in a builder and lets EmojiUtil replace emoticon codes in place with image
     * spans, passing 0.4 and baseline alignment through.
     */
    private SpannableStringBuilder getContent(String string) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(string);
        EmojiUtil.replaceEmoticons(context, spannable, string, 0.4f, ImageSpan.ALIGN_BASELINE);
        return spannable;
    }

    /**
     * Row view holder; it is set as the row tag, but getView always builds a fresh one.
     */
    class ViewHolder {
        private TextView userA;
        private TextView userB;
        private TextView time;
        private TextView content;
        private TextView huifu;
        private TextView companyname;
        private View line;
        private View linebottom;
        private View viewbottom;
    }
}
