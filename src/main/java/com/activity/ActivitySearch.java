/*
 * A search screen where the user picks a search category from a drop-down popup, types a keyword
 * and opens ActivitySearchEnter with the keyword as "title" and the category as "id". Each search
 * is saved through SQLKeyWord, and the saved history is listed with a footer row that clears it.
 * The category lives in tvValue's text, and the popup always lists the categories not contained in
 * that text. onCreate runs initView before initClick because initClick and onDestroy use the popup
 * that initView creates.
 */
package com.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.adapter.AbstractSpinerAdapter;
import com.base.BaseActivity;
import com.base.BaseAdapter;
import com.custom.CustomDialog;
import com.db.KeyWordBean;
import com.db.SQLKeyWord;
import com.db.SeekSQL;
import com.view.SpinerPopWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivitySearchBinding;

public class ActivitySearch extends BaseActivity implements AbstractSpinerAdapter.IOnItemSelectListener {

    /**
     * Built from activity_search in onCreate before any other setup, and used by every handler
     * below.
     */
    private ActivitySearchBinding mBinding;

    /**
     * Category passed in under the "id" extra; it stays empty when the activity is started without
     * extras.
     */
    private String id = "";

    /**
     * Created in initView; initClick registers its dismiss listener, so initView must run first.
     */
    private SpinerPopWindow mSpinerPopWindow;
    /**
     * All five category labels, in a fixed order from index 0 to 4.
     */
    private List<String> list_spinner = new ArrayList<>();
    /**
     * Labels the popup shows: list_spinner without any label contained in tvValue's current text.
     */
    private List<String> mList_spinner = new ArrayList<>();//新的集合
    private List<Map<String, Object>> mList_history = new ArrayList<>();

    /**
     * Saved searches read from SQLKeyWord; SeekAdapter draws them, and their count marks which
     * tapped row is the footer.
     */
    private List<KeyWordBean> mList_history2 = new ArrayList<>();

    /**
     * Created only when initData finds saved history.
     */
    private SeekAdapter seekAdapter;

    private SeekSQL mSeekSQL = null;
    private SQLKeyWord sqlKeyWord = null;
    /**
     * Index of the last label getNewList removed; -1 until one matches.
     */
    private int delIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        initToolBar(mBinding.toolbar);
        initView();
        initData();
        initClick();
        initFocusChangeView();
    }

    /**
     * Calls translationLeft(true) on the custom edit text when it gains focus and
     * translationLeft(false) when it loses it.
     */
    private void initFocusChangeView() {
        mBinding.edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mBinding.edittext.translationLeft(true);
                } else {
                    //点击别的地方
                    mBinding.edittext.translationLeft(false);
                }
            }
        });
    }

    /**
     * 查询
     */
    private void initData() {
        sqlKeyWord = new SQLKeyWord(context);
        mList_history2 = sqlKeyWord.query();
        if (mList_history2.size() == 0 || mList_history2 == null) {
            mBinding.lvHistory.setVisibility(View.GONE);
        } else {
            // The footer is added only when there is history and becomes the extra last row that
            // the item click handler treats as "clear all".
            View view = View.inflate(context, R.layout.listview_history_item_footview, null);
            mBinding.lvHistory.addFooterView(view);
            seekAdapter = new SeekAdapter();
            mBinding.lvHistory.setAdapter(seekAdapter);
        }

    }

    /*
    * 显示下拉菜单
    * */
    private void showSpinnerWindow() {
        // The popup takes the selector row's width each time it opens, since the row has no width
        // until it has been laid out.
        mSpinerPopWindow.setWidth(mBinding.rlSearchId.getWidth());
        mSpinerPopWindow.showAsDropDown(mBinding.rlSearchId);
    }

    /*
   * 点击事件
   * */
    private void initClick() {
        mBinding.rlSearchId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSpinnerWindow();
                // rotate_anim_down with fillAfter holds the arrow turned while the popup is open;
                // the dismiss listener plays rotate_anim_top to turn it back.
                Animation animation = AnimationUtils.loadAnimation(context,
                        R.anim.rotate_anim_down);
                animation.setFillAfter(true);
                mBinding.ivArrowDropdown.startAnimation(animation);
            }
        });
        mSpinerPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Animation animation = AnimationUtils.loadAnimation(context,
                        R.anim.rotate_anim_top);
                animation.setFillAfter(true);
                mBinding.ivArrowDropdown.startAnimation(animation);
            }
        });
        // Swaps the placeholder button for the editing area and slides the edit text as if it had
        // focus.
        mBinding.btnEdittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.edittext.translationLeft(true);
                mBinding.btnEdittext.setVisibility(View.GONE);
                mBinding.editSearch.setVisibility(View.VISIBLE);
            }
        });
        mBinding.edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the typed text below the field; typing "abc" shows 搜索：'abc', and
                // clearing the field hides the row again.
                if (s.length() == 0) {
                    mBinding.tvEditWatch.setText("");
                    mBinding.tvEditWatch.setVisibility(View.GONE);
                } else {
                    mBinding.tvEditWatch.setVisibility(View.VISIBLE);
                    mBinding.tvEditWatch.setText("搜索：'" + s + "'");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        /*
        * 搜索全部
        * */
        mBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed keyword and the current tvValue category are saved to history before
                // the launch, and the same two values go out as "title" and "id".
                String keyword = mBinding.edittext.getText().toString().trim();
                KeyWordBean keyWordBean = new KeyWordBean();
                keyWordBean.setKeyword(keyword);
                keyWordBean.setSearch_id(mBinding.tvValue.getText().toString().trim());
                sqlKeyWord.insert(keyWordBean);
                Log(("xx  keyword " + keyword));
                Bundle bundle = new Bundle();
                bundle.putString("title", keyword);
                bundle.putString("id", mBinding.tvValue.getText().toString().trim());
                StartActivity(ActivitySearchEnter.class, bundle);
            }
        });
        /*
        * history见面的item点击
        * */
        mBinding.lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The footer added in initData is the last row, so a tap on the row after the last
                // history entry asks to clear all history. Other rows index mList_history2 directly,
                // because the list has no header.
                if (position == mList_history2.size()) {
                    new CustomDialog.Builder(ActivitySearch.this).setMessage("确定清空历史记录？").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface arg0,
                                                    int arg1) {
                                    // Deletes every saved row, empties the in-memory list,
                                    // refreshes the adapter, then runs initData again to reload
                                    // from the database.
                                    sqlKeyWord.delete();
                                    mList_history2.clear();
                                    seekAdapter.notifyDataSetChanged();
                                    initData();
                                    Log("xx清除所有历史记录");
                                    arg0.dismiss();
                                }
                            }).setPositiveButton("我再看看",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface arg0,
                                                    int arg1) {
                                    arg0.dismiss();
                                }
                            }).create().show();

                } else {
                    // Rows above the footer map one to one onto mList_history2.
                    KeyWordBean keyWordBean = mList_history2.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", keyWordBean.getKeyword());
                    bundle.putString("id", keyWordBean.getSearch_id());
                    StartActivity(ActivitySearchEnter.class, bundle);
                }
            }
        });
    }

    private void initView() {
        // When extras exist, the passed "id" becomes the starting category shown in tvValue.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            Log(id + "=id");
            mBinding.tvValue.setText(id);
        }

        list_spinner.add(0, "商家搜索");
        list_spinner.add(1, "产品搜索");
        list_spinner.add(2, "资讯搜索");
        list_spinner.add(3, "消防规范搜索");
        list_spinner.add(4, "行业圈搜索");
        // Example: tvValue "产品搜索" matches index 1, so the popup starts with the other four labels.
        mList_spinner = getNewList(list_spinner, mBinding.tvValue.getText().toString().trim());
        mSpinerPopWindow = new SpinerPopWindow(context);
        mSpinerPopWindow.refreshData(mList_spinner, 0);
        mSpinerPopWindow.setItemListener(this);
    }

    /**
     * Works on a copy so list_spinner keeps all five labels. A label is dropped when value
     * contains it as a substring, not only on equality, and delIndex records its index.
     */
    public List<String> getNewList(List<String> list_spinner, String value) {
        List<String> list = new ArrayList<>();
        list.addAll(list_spinner);
        for (int i = 0; i < list.size(); i++) {
            if (value.contains(list.get(i))) {
                list.remove(i);
                delIndex = i;
                Log("xx  remove(i) delIndex " + i);
            }
        }
        return list;
    }

    @Override
    public void onItemClick(int pos) {
        Log("xx position  " + pos);
        if (pos >= 0 && pos <= list_spinner.size()) {
            mBinding.tvValue.setText(mList_spinner.get(pos));
            Log(("xxis  " + mBinding.tvValue.getText().toString().trim()));
            if (mSpinerPopWindow != null) {
                mList_spinner = getNewList(list_spinner, mBinding.tvValue.getText().toString().trim());
                mSpinerPopWindow.refreshData(mList_spinner, 0);
            }
            // Turns the arrow back up after a choice, as the dismiss listener does.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_anim_top);
            animation.setFillAfter(true);
            mBinding.ivArrowDropdown.startAnimation(animation);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSpinerPopWindow.isShowing()) {
            mSpinerPopWindow.dismiss();
        }
    }

    /**
     * Lists one row per saved search and reports zero rows when the list is null.
     */
    class SeekAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mList_history2 != null ? mList_history2.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mList_history2.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new listview_seek_item row on each call and shows the entry's keyword in
            // tv_seek.
            ViewHodler hodler = new ViewHodler();
            View view = View.inflate(ActivitySearch.this, R.layout.listview_seek_item, null);
            hodler.mTextView = (TextView) view.findViewById(R.id.tv_seek);
            view.setTag(hodler);
            KeyWordBean keyWordBean = mList_history2.get(position);
            hodler.mTextView.setText(keyWordBean.getKeyword());
            return view;
        }

    }

    /**
     * Holds the row's keyword text view and is set as the row's tag.
     */
    class ViewHodler {
        TextView mTextView;
    }
}
