/*
 * Shows a one-choice list of options built from a JSON string passed in the launching intent, and
 * returns the chosen id and name to the caller. getBundler reads the extras, and getData shows a
 * loading state and starts ProcessingData on a worker thread. That thread parses the JSON, fills
 * dataEntity from the list that requestCode selects and signals the handler. The handler, on the
 * main thread, stops loading and calls setData, which binds the adapter and only then wires the
 * item and OK listeners. The selection lives in the id and name fields, seeded from the extras and
 * overwritten by each tap.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.HuntingChooseAdapter;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseActivity;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.AddResumeEntity;
import com.entity.HuntingChooseEntity;
import com.entity.PostRecruitmentEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityJobHuntingChooseBinding;

/**
 * 求职招聘信息筛选界面
 **/

public class ActivityJobHuntingChoose extends BaseActivity {
    private ActivityJobHuntingChooseBinding binding;
    private HuntingChooseAdapter adapter;
    /**
     * Built on the worker thread; setData reads it only after the handler's message has arrived on
     * the main thread.
     */
    private List<HuntingChooseEntity> dataEntity;
    private String data = "";
    /**
     * Holds the current selection: it starts as the caller's id, or null if that extra is absent,
     * and is replaced on every item tap. The name field follows the same rule.
     */
    private String id = "";
    private String name = "";
    /**
     * Picks both the JSON type to parse and the option list to show. Values below 6 mean
     * PostRecruitmentEntity, 6 and above mean AddResumeEntity, and a value outside 1 to 10 gives
     * an empty list. It is also sent back as the result code.
     */
    private int requestCode = 0;
    private PostRecruitmentEntity entity;
    private AddResumeEntity resumeEntity;
    /**
     * Length of the option list read in cases 6 to 10, written by the worker thread before its
     * loop.
     */
    private int size = 0;
    private Thread thread;

    /**
     * Created without a Looper argument while the activity is constructed, so its callbacks run on
     * the main thread, where the views may be changed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Messages are not told apart by their what value; each one ends the loading state
            // started in getData and builds a new adapter.
            stopLoad();
            setData();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_job_hunting_choose);

        initToolBar(binding.toolbar);

        // Loading starts only from here, so the extras must be in the intent before the activity
        // is created.
        getBundler();
    }

    /**
     * 获取传值
     */
    private void getBundler() {
        // Without extras nothing is loaded and the list stays empty. The OK button also keeps no
        // listener, because initOnClick is reached only through setData.
        if (getIntent().getExtras() != null) {
            data = getIntent().getExtras().getString("data");
            id = getIntent().getExtras().getString("id");
            name = getIntent().getExtras().getString("name");
            // getInt gives 0 when the key is missing. 0 is below 6, so PostRecruitmentEntity is
            // parsed, but no case matches, and the empty list is sent after the switch.
            requestCode = getIntent().getExtras().getInt("requestCode");

            getData();
        }
    }

    /**
     * 拿到数据
     */
    private void getData() {
        // Paired with stopLoad in the handler, which runs once the worker has sent its message.
        startLoad(1);
        ProcessingData data = new ProcessingData();
        // Parsing and list building run off the main thread, so the views are touched only through
        // the handler.
        thread = new Thread(data);
        thread.start();
    }

    /**
     * 设置数据
     */
    private void setData() {
        // The adapter receives the id held at this moment. It is still the caller's value, because
        // no tap listener exists yet.
        adapter = new HuntingChooseAdapter(dataEntity, context, id);

        binding.rvJobChoose.setLayoutManager(new LinearLayoutManager(context));
        binding.rvJobChoose.setAdapter(adapter);

        // Listeners are set only after the adapter exists, since setOnItemClick is called on it.
        initOnClick();
    }

    /**
     * 设置条目点击事件
     */
    private void initOnClick() {
        adapter.setOnItemClick(new HuntingChooseAdapter.OnItemClick() {
            @Override
            public void OnClick(BaseViewHolder helper, int pos, String cid, String names) {
                // Only the fields change, and nothing is returned until OK is pressed. The last
                // tap before OK wins.
                id = cid;
                name = names;

            }
        });

        binding.btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("name", name);
                intent.putExtras(bundle);
                // The request code received is sent back as the result code, so the caller can
                // tell which field the answer belongs to. If no item was tapped, the id and name
                // passed in come back unchanged.
                setResult(requestCode, intent);
                finish();
            }
        });
    }

    /**
     * 获取数据并处理
     */
    public class ProcessingData implements Runnable {
        @Override
        public void run() {
            // Only the entity parsed here is set. Each case below reads only the entity that its
            // code range picks, so codes 1 to 5 never touch resumeEntity.
            if (requestCode < 6) {
                entity = JSONObject.parseObject(data, PostRecruitmentEntity.class);
            } else {
                resumeEntity = JSONObject.parseObject(data, AddResumeEntity.class);
            }

            dataEntity = new ArrayList<>();

            // A requestCode outside 1 to 10 matches no case and goes straight to the empty check
            // below.
            switch (requestCode) {
                case 1:
                    // Posted to the same handler before the list message, so the title is set on
                    // the main thread ahead of setData.
                    handler.post(() -> binding.title.setText("工作性质"));
                    // Each case turns one list into HuntingChooseEntity rows, converting cid to a
                    // String. For example, a three-entry list sends the message as the third row
                    // is added.
                    for (int i = 0; i < entity.getList().getWork_property().size(); i++) {
                        HuntingChooseEntity entitys = new HuntingChooseEntity();
                        entitys.setCid(String.valueOf(entity.getList().getWork_property().get(i).getCid()));
                        entitys.setName(entity.getList().getWork_property().get(i).getName());
                        dataEntity.add(entitys);
                        // The message is sent only after the last entry has been added, so setData
                        // always sees the complete list. An empty list is answered after the switch.
                        if (dataEntity.size() == entity.getList().getWork_property().size()) {
                            handler.sendEmptyMessage(1);
                        }
                    }
                    break;

                case 2:
                    handler.post(() -> binding.title.setText("学历要求"));
                    for (int i = 0; i < entity.getList().getEducation().size(); i++) {
                        HuntingChooseEntity entitys = new HuntingChooseEntity();
                        entitys.setCid(String.valueOf(entity.getList().getEducation().get(i).getCid()));
                        entitys.setName(entity.getList().getEducation().get(i).getName());
                        dataEntity.add(entitys);
                        if (dataEntity.size() == entity.getList().getEducation().size()) {
                            handler.sendEmptyMessage(1);
                        }
                    }
                    break;

                case 3:
                    handler.post(() -> binding.title.setText("薪资待遇"));
                    for (int i = 0; i < entity.getList().getSalary().size(); i++) {
                        HuntingChooseEntity entitys = new HuntingChooseEntity();
                        entitys.setCid(String.valueOf(entity.getList().getSalary().get(i).getCid()));
                        entitys.setName(entity.getList().getSalary().get(i).getName());
                        dataEntity.add(entitys);
                        if (dataEntity.size() == entity.getList().getSalary().size()) {
                            handler.sendEmptyMessage(1);
                        }
                    }
                    break;

                case 4:
                    handler.post(() -> binding.title.setText("工作年限"));
                    for (int i = 0; i < entity.getList().getWorktime().size(); i++) {
                        HuntingChooseEntity entitys = new HuntingChooseEntity();
                        entitys.setCid(String.valueOf(entity.getList().getWorktime().get(i).getCid()));
                        entitys.setName(entity.getList().getWorktime().get(i).getName());
                        dataEntity.add(entitys);
                        if (dataEntity.size() == entity.getList().getWorktime().size()) {
                            handler.sendEmptyMessage(1);
                        }
                    }
                    break;

                case 5:
                    handler.post(() -> binding.title.setText("职位名称"));
                    for (int i = 0; i < entity.getList().getJob_category_list().size(); i++) {
                        HuntingChooseEntity entitys = new HuntingChooseEntity();
                        entitys.setCid(String.valueOf(entity.getList().getJob_category_list().get(i).getCid()));
                        entitys.setName(entity.getList().getJob_category_list().get(i).getName());
                        dataEntity.add(entitys);
                        if (dataEntity.size() == entity.getList().getJob_category_list().size()) {
                            handler.sendEmptyMessage(1);
                        }
                    }
                    break;

                // From here on the resumeEntity lists are used, and each list's length is stored
                // in size before the loop.
                case 6:
                    handler.post(() -> binding.title.setText("添加职业"));
                    size = resumeEntity.getList().getJob_category().size();
                    for (int i = 0; i < size; i++) {
                        HuntingChooseEntity entitys = new HuntingChooseEntity();
                        entitys.setCid(String.valueOf(resumeEntity.getList().getJob_category().get(i).getCid()));
                        entitys.setName(resumeEntity.getList().getJob_category().get(i).getName());
                        dataEntity.add(entitys);
                        if (dataEntity.size() == resumeEntity.getList().getJob_category().size()) {
                            handler.sendEmptyMessage(1);
                        }
                    }
                    break;

                case 7:
                    handler.post(() -> binding.title.setText("期望薪资"));
                    // Cases 7 and 9 read the same salary list and differ only in the title they
                    // set.
                    size = resumeEntity.getList().getSalary().size();
                    for (int i = 0; i < size; i++) {
                        HuntingChooseEntity entitys = new HuntingChooseEntity();
                        entitys.setCid(String.valueOf(resumeEntity.getList().getSalary().get(i).getCid()));
                        entitys.setName(resumeEntity.getList().getSalary().get(i).getName());
                        dataEntity.add(entitys);
                        if (dataEntity.size() == resumeEntity.getList().getSalary().size()) {
                            handler.sendEmptyMessage(1);
                        }
                    }
                    break;

                case 8:
                    handler.post(() -> binding.title.setText("工作年限"));
                    size = resumeEntity.getList().getWorktime().size();
                    for (int i = 0; i < size; i++) {
                        HuntingChooseEntity entitys = new HuntingChooseEntity();
                        entitys.setCid(String.valueOf(resumeEntity.getList().getWorktime().get(i).getCid()));
                        entitys.setName(resumeEntity.getList().getWorktime().get(i).getName());
                        dataEntity.add(entitys);
                        if (dataEntity.size() == resumeEntity.getList().getWorktime().size()) {
                            handler.sendEmptyMessage(1);
                        }
                    }
                    break;

                case 9:
                    handler.post(() -> binding.title.setText("薪资待遇"));
                    size = resumeEntity.getList().getSalary().size();
                    for (int i = 0; i < size; i++) {
                        HuntingChooseEntity entitys = new HuntingChooseEntity();
                        entitys.setCid(String.valueOf(resumeEntity.getList().getSalary().get(i).getCid()));
                        entitys.setName(resumeEntity.getList().getSalary().get(i).getName());
                        dataEntity.add(entitys);
                        if (dataEntity.size() == resumeEntity.getList().getSalary().size()) {
                            handler.sendEmptyMessage(1);
                        }
                    }
                    break;

                // The last case; after it, only the empty-list check can still send a message.
                case 10:
                    handler.post(() -> binding.title.setText("学历"));
                    size = resumeEntity.getList().getEducation().size();
                    for (int i = 0; i < size; i++) {
                        HuntingChooseEntity entitys = new HuntingChooseEntity();
                        entitys.setCid(String.valueOf(resumeEntity.getList().getEducation().get(i).getCid()));
                        entitys.setName(resumeEntity.getList().getEducation().get(i).getName());
                        dataEntity.add(entitys);
                        if (dataEntity.size() == resumeEntity.getList().getEducation().size()) {
                            handler.sendEmptyMessage(1);
                        }
                    }
                    break;
            }
            // With no options the loop sends nothing, so the (empty) list is still built here and
            // OK hands the caller's own choice back.
            if (dataEntity.isEmpty()) {
                handler.sendEmptyMessage(1);
            }
        }
    }
}
