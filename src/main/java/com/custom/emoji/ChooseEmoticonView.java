package com.custom.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.common.EmojiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoticon panel under a comment box: a grid of emoticon codes ("[微笑]" ...) and a delete key.
 * A tap sends the code to the listener, the delete key sends "/DEL". The codes are plain text, so
 * the input box's emoji filter lets them through; EmojiUtil shows them as pictures.
 */
public class ChooseEmoticonView extends GridView {

    public interface IEmojiSelectedListener {
        void onEmojiSelected(String emojiStr);
    }

    private static final String DELETE = "/DEL";

    public ChooseEmoticonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(7);
    }

    public void initView(final IEmojiSelectedListener listener) {
        List<String> labels = new ArrayList<>(EmojiUtil.CODES);
        labels.add("删除");
        setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, labels) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextSize(12);
                view.setGravity(Gravity.CENTER);
                return view;
            }
        });
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onEmojiSelected(position < EmojiUtil.CODES.size() ? EmojiUtil.CODES.get(position) : DELETE);
            }
        });
    }
}
