/*
 * Lets the user pick one job category from a tag group and returns the choice to the caller.
 * getBundler reads title, JSON data, id and name from the extras and parses data into a
 * PostRecruitmentEntity. initData then adds one tag per job category and pre-checks the incoming
 * id, and the OK button returns the current id and name. getBundler must run before initData,
 * which dereferences entity and fails if no extras arrived.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.base.BaseActivity;
import com.common.CommonUntil;
import com.custom.tagGroup.Tag;
import com.custom.tagGroup.TagListView;
import com.custom.tagGroup.TagView;
import com.entity.PostRecruitmentEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivitySelectJobBinding;

public class ActivitySelectJob extends BaseActivity{

    private ActivitySelectJobBinding binding;
    private String title  = ""; //标题
    private String data = ""; //数据
    private PostRecruitmentEntity entity;
    /**
     * Holds the incoming id as its only entry, used to mark the initial tag.
     */
    private List<String> checkList; //选中的
    private String id = "";
    private String name = "";
    /**
     * Never reassigned, so setResult below always passes 0 as the result code.
     */
    private int requestCode = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_select_job);
        initToolBar(binding.toolbar);
        getBundler();

        initData();

        initOnclick();
    }

    private void getBundler() {
        if (getIntent().getExtras() != null){
            title = getIntent().getExtras().getString("title");
            data = getIntent().getExtras().getString("data");
            id = getIntent().getExtras().getString("id");
            name = getIntent().getExtras().getString("name");
            binding.title.setText(title);
            entity = JSONObject.parseObject(data,PostRecruitmentEntity.class);
        }
    }
    private void initData(){
        checkList = new ArrayList<>();
        binding.tagviewtype.initStyle(R.layout.tag,R.drawable.tag_bg);
        //岗位类别
        for (int i = 0; i < entity.getList().getJob_category_list().size(); i++) {
            Tag tag = new Tag();
            // Tag ids are the numeric cid values; a cid that isn't an integer throws
            // NumberFormatException here.
            tag.setId(Integer.parseInt(entity.getList().getJob_category_list().get(i).getCid()));
            tag.setTitle(entity.getList().getJob_category_list().get(i).getName());
            tag.setChecked(false);
            binding.tagviewtype.addTag(tag);
        }
        // Only a non-empty incoming id is pre-checked, passed to setCheckedTag as a one-element
        // list.
        if (!CommonUntil.isEmpty(id)){
            checkList.add(String.valueOf(id));
            binding.tagviewtype.setCheckedTag(checkList, null, null, R.drawable.tag_checked_pressed, R.drawable.tagl, getResources().getColor(R.color.app_text_dark), getResources().getColor(R.color.app_btn));
        }
    }

    private void initOnclick(){
        binding.tagviewtype.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView view, Tag tag) {
                binding.tagviewtype.setCheckedTag(view, tag, R.drawable.tag_checked_pressed,R.drawable.tagl, getResources().getColor(R.color.app_text_dark), getResources().getColor(R.color.app_btn));
                // The last tapped tag overwrites id and name; if none is tapped, OK returns the
                // values that came in.
                id = String.valueOf(tag.getId());
                name = String.valueOf(tag.getTitle());
                Log("id=="+checkList.toString());

            }
        });
        binding.btnok.setOnClickListener(v -> {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("id",id);
            bundle.putString("name",name);
            intent.putExtras(bundle);
            setResult(requestCode,intent);
            finish();
        });
    }
}
