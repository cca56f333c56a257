/*
 * Shows recommended talent split into one ViewPager page per job category, with a popup of five
 * filter rows and a bottom dialog of three linked wheels for province, city and county. onCreate
 * builds the popup and the area dialog first, then wires their clicks, then requests the category
 * list, which responseSucceed turns into pages through setData. The chosen region ids and the
 * state string are shared fields: each popup row, dialog confirm or page change rewrites them, and
 * fragmentOnRefresh pushes them into the fragment of the current page. The area tables come from
 * AddressSaveAllEntity when it reports saved data, otherwise from parsing the bundled city.json
 * once.
 */
package com.activity;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.adapter.FragmentTalentAdapter;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.entity.AddressSaveAllEntity;
import com.entity.TalentCategoryEntity;
import com.quarevex.FragmentTalentList;
import com.view.wheelview.OnWheelChangedListener;
import com.view.wheelview.WheelView;
import com.view.wheelview.adapter.ArrayWheelAdapter;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityTalentListBinding;
import org.obvaren.bralelor.databinding.PopupwindowChooseBinding;

public class ActivityTalentList extends BaseActivity implements
        OnWheelChangedListener, IHttpRequest {
    private ActivityTalentListBinding binding;
    private PopupwindowChooseBinding pBinding;

    private PopupWindow popupWindow;
    private View view;

    /**
     * Stays empty until setState runs; it is passed to fragments as a string, so the popup rows
     * send "1" to "5" and a page change sends "0".
     */
    private String state = "";
    // 职业分类
    private TalentCategoryEntity entity;
    /**
     * Parallel to fragmentTitle and to the entity's job category list: the same index is the same
     * category and the same ViewPager page, which fragmentOnRefresh relies on when it indexes both
     * by the current page.
     */
    private List<FragmentTalentList> fragmentTalentLists;
    private List<String> fragmentTitle;


    /**
     * Province, city and county wheels; onChanged reloads the lower wheels whenever a higher one
     * moves so their items always belong to the current selection.
     */
    private WheelView wArea, wArea_child, wArea_child2;

    private TextView area_tv_ok;
    private TextView area_tv_cancel;
    /**
     * Province names by wheel position; areacode holds the matching region ids at the same
     * indices.
     */
    private String[] area;
    private String cityTxt = "";
    private String cityid = "";
    private String proviceText = "";
    private String proviceid = "";
    private String countryText = "";
    private String countryid = "";
    private String[] areacode;
    /**
     * Keyed by province index, giving that province's city names; area_citycode has the same keys
     * with the city ids.
     */
    private HashMap<Integer, String[]> area_city = new HashMap<Integer, String[]>();
    private HashMap<Integer, String[]> area_citycode = new HashMap<Integer, String[]>();
    /**
     * Province index, then city index, then county names; for example
     * area_country.get(2).get(0)[3] is the fourth county of the first city of the third province,
     * and area_countrycode mirrors it with ids.
     */
    private HashMap<Integer, HashMap<Integer, String[]>> area_country = new HashMap<>();
    private HashMap<Integer, HashMap<Integer, String[]>> area_countrycode = new HashMap<>();
    private Dialog dialog;
    private String id = "";
    private AddressSaveAllEntity saveAllEntity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_talent_list);
        initToolBar(binding.toolbar);
        // initOnClick dereferences pBinding, area_tv_ok, area_tv_cancel and dialog, so it must run
        // after initView and initDiaog have created them.
        initView();
        initDiaog();
        initOnClick();
        initData();
    }

    private void initView() {
        View view = View.inflate(this, R.layout.popupwindow_choose, null);
        pBinding = DataBindingUtil.bind(view);
        popupWindow = new PopupWindow(view,
                ViewPager.LayoutParams.WRAP_CONTENT,
                ViewPager.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so the outside-touch setting takes effect and a tap outside
        // dismisses the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    private void initData() {
        // The loading state started here is ended by stopLoad at the top of responseSucceed.
        startLoad(1);
        // Request code 0 is the only one responseSucceed handles; the region parameters are sent
        // empty and no entity class is given because the response is parsed there.
        httpGetRequset(ActivityTalentList.this, "apps/job/recommend_talent?token=" + UserUntil.getToken(context) + "&page=1&province_id=&city_id=&county_id=", null, null, 0);
    }

    private void initOnClick() {
        // Each of the five popup rows sets its own state value (1 to 5), closes the popup and
        // reloads the current page with the region filter unchanged.
        pBinding.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setState(1);
                popupWindow.dismiss();
                fragmentOnRefresh(false);
            }
        });
        pBinding.llTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setState(2);
                popupWindow.dismiss();
                fragmentOnRefresh(false);
            }
        });
        pBinding.llMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setState(3);
                popupWindow.dismiss();
                fragmentOnRefresh(false);
            }
        });
        pBinding.llYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setState(4);
                popupWindow.dismiss();
                fragmentOnRefresh(false);
            }
        });
        pBinding.llStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setState(5);
                popupWindow.dismiss();
                fragmentOnRefresh(false);
            }
        });
        // Tapping the address label opens the area dialog built in initArea.
        binding.address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
            }
        });
        // Reads the three wheels' positions as indices into the area tables; province and city are
        // always taken, the county only when the selected city has any.
        area_tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proviceText = area[wArea.getCurrentItem()];
                proviceid = areacode[wArea.getCurrentItem()];
                cityTxt = area_city.get(wArea.getCurrentItem())[wArea_child.getCurrentItem()];
                cityid = area_citycode.get(wArea.getCurrentItem())[wArea_child.getCurrentItem()];
                // For a city whose county array is empty, countryid is cleared and the label shows
                // only province plus city; countryText keeps its old value but is not displayed.
                if (area_country.get(wArea.getCurrentItem()).get(wArea_child.getCurrentItem()).length > 0) {
                    countryText = area_country.get(wArea.getCurrentItem()).get(wArea_child.getCurrentItem())[wArea_child2.getCurrentItem()];
                    countryid = area_countrycode.get(wArea.getCurrentItem()).get(wArea_child.getCurrentItem())[wArea_child2.getCurrentItem()];
                    binding.address.setText(proviceText + cityTxt + countryText);
                } else {
                    countryid = "";
                    binding.address.setText(proviceText + cityTxt);
                }
                dialog.dismiss();
                // Passing false keeps the region just chosen and makes the fragment reload.
                fragmentOnRefresh(false);
            }
        });
        area_tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        binding.btnChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup drops down below the filter button that was clicked.
                popupWindow.showAsDropDown(view);
            }
        });
        binding.viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Switching pages resets the label to the nationwide text, the state to "0" and,
                // via fragmentOnRefresh(true), all region ids, so each page starts unfiltered.
                binding.address.setText("全国");
                setState(0);
                fragmentOnRefresh(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initDiaog() {
        // The inflated dialog view is kept in a field because initArea later finds the OK and
        // Cancel labels in it and uses it as the dialog's content.
        view = View.inflate(this, R.layout.dialog_select_area, null);
        wArea = (WheelView) view.findViewById(R.id.id_area);
        wArea_child = (WheelView) view.findViewById(R.id.id_area_child);
        wArea_child2 = (WheelView) view.findViewById(R.id.id_area_child2);
        initArea();
    }

    private void initArea() {
        // When saved tables exist they are used as is; otherwise province parses the asset,
        // filling both these fields and the entity, and the entity is then marked saved.
        saveAllEntity = AddressSaveAllEntity.newInstance(getApplication());
        if (saveAllEntity.isSave()) {
            //获取本地的地址信息
            area = saveAllEntity.getArea();
            areacode = saveAllEntity.getAreacode();
            area_city = saveAllEntity.getArea_city();
            area_citycode = saveAllEntity.getArea_citycode();
            area_country = saveAllEntity.getArea_country();
            area_countrycode = saveAllEntity.getArea_countrycode();
        } else {
            province(readFromAsset(this));
            saveAllEntity.setSave(true);

        }

        // Only the province and city wheels get listeners, since a county change has no lower
        // wheel to reload.
        wArea.addChangingListener(this);
        wArea_child.addChangingListener(this);
        //设置展示的个数
        wArea.setVisibleItems(5);
        // The initial adapters show province 0, its cities and the counties of its first city,
        // matching all wheels starting at position 0.
        wArea.setViewAdapter(new ArrayWheelAdapter<String>(this, area));
        wArea_child.setViewAdapter(new ArrayWheelAdapter<String>(this,
                area_city.get(0)));
        wArea_child2.setViewAdapter(new ArrayWheelAdapter<String>(this, area_country.get(0).get(0)));

        area_tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        area_tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        //设置布局
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUntil.getScreenHeight(this)/3));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.Dialog_animstyle);
        // The edited attributes are applied through onWindowAttributesChanged below.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Loads assets/city.json as a class-loader resource, joins its lines without separators and
     * strips carriage returns and tabs; any exception is printed and null is returned, and the
     * reader is closed in finally either way.
     */
    public String readFromAsset(Context context) {
        BufferedReader bf = null;
        try {
            ClassLoader classloader = context.getClass().getClassLoader();
            InputStream is = classloader
                    .getResourceAsStream("assets/" + "city.json");
            bf = new BufferedReader(new InputStreamReader(is));
            StringBuffer sb = new StringBuffer();
            String l;
            while ((l = bf.readLine()) != null) {
                sb.append(l);
            }
            return sb.toString().replaceAll("\r", "").replaceAll("\t", "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Expects an object whose "code" is "40000", with list.regions as an array of provinces, each
     * holding a "child" array of cities and each city a "child" array of counties, all with "name"
     * and "regions_id"; an empty string or another code leaves the tables unchanged.
     */
    public void province(String jsonArrayString) {
        if (jsonArrayString.length() == 0)
            return;
        try {
            JSONObject jsonObject1;
            JSONObject jsonObject = new JSONObject(jsonArrayString);
            String code = jsonObject.optString("code");
            if (code.equals("40000")) {
                jsonObject1 = jsonObject.optJSONObject("list");
                JSONArray array = jsonObject1.optJSONArray("regions");
                area = new String[array.length()];
                areacode = new String[array.length()];
                saveAllEntity.setArea(area);
                saveAllEntity.setAreacode(areacode);
                for (int i = 0; i < array.length(); i++) {
                    jsonObject = array.optJSONObject(i);
                    String name = jsonObject.optString("name");
                    String code1 = jsonObject.optString("regions_id");
                    area[i] = name;
                    areacode[i] = code1;
                    Log.e("aa", " sheng " + area);
                    JSONArray array1 = jsonObject.optJSONArray("child");
                    // A city with an empty county array produces zero-length arrays, which is the
                    // case the dialog's OK handler checks for.
                    String[] citys = new String[array1.length()];
                    String[] citycode = new String[array1.length()];
                    HashMap<Integer, String[]> shihash = new HashMap<Integer, String[]>();
                    HashMap<Integer, String[]> xianhash = new HashMap<Integer, String[]>();
                    for (int j = 0; j < array1.length(); j++) {
                        jsonObject = array1.optJSONObject(j);
                        String name1 = jsonObject.optString("name");
                        String code2 = jsonObject.optString("regions_id");
                        citys[j] = name1;
                        citycode[j] = code2;
                        JSONArray array2 = jsonObject.optJSONArray("child");
                        String[] countrys = new String[array2.length()];
                        String[] countrycode = new String[array2.length()];
                        for (int m = 0; m < array2.length(); m++) {
                            jsonObject = array2.optJSONObject(m);
                            String name2 = jsonObject.optString("name");
                            String code3 = jsonObject.optString("regions_id");
                            countrys[m] = name2;
                            countrycode[m] = code3;
                        }
                        // Keyed by the city's index within this province, matching wArea_child
                        // positions.
                        shihash.put(j, countrys);
                        xianhash.put(j, countrycode);
                    }
                    area_country.put(i, shihash);
                    area_countrycode.put(i, xianhash);
                    area_city.put(i, citys);
                    area_citycode.put(i, citycode);
                    // The entity receives the same four maps after each province, so after the
                    // loop it holds the complete tables.
                    saveAllEntity.setArea_country(area_country);
                    saveAllEntity.setArea_countrycode(area_countrycode);
                    saveAllEntity.setArea_city(area_city);
                    saveAllEntity.setArea_citycode(area_citycode);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A province change reloads the city wheel and resets it to 0, then reloads the county wheel;
     * a city change only reloads the county wheel.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == wArea) {

            wArea_child.setViewAdapter(new ArrayWheelAdapter<String>(this,
                    area_city.get(wArea.getCurrentItem())));
            wArea_child.setCurrentItem(0);

            // wArea_child was just reset to 0, so the county list always comes from the new
            // province's first city.
            wArea_child2.setViewAdapter(new ArrayWheelAdapter<String>(this, area_country.get(wArea.getCurrentItem()).get(wArea_child.getCurrentItem())));
            wArea_child2.setCurrentItem(0);

        }
        if (wheel == wArea_child) {
            wArea_child2.setViewAdapter(new ArrayWheelAdapter<String>(this, area_country.get(wArea.getCurrentItem()).get(wArea_child.getCurrentItem())));
            wArea_child2.setCurrentItem(0);
        }
    }

    /**
     * Only request code 0 with code "40000" is handled, by parsing the whole response with
     * fastjson and building the pages; any other code shows the "hint" text, and a missing "code"
     * or bad JSON is only printed.
     */
    @Override
    public void responseSucceed(int requestCode, String result, Object object) {
        stopLoad();
        try {
            JSONObject object1 = new JSONObject(result);
            if (object1.getString("code").equals("40000")) {
                if (requestCode == 0) {
                    entity = com.alibaba.fastjson.JSONObject.parseObject(result, TalentCategoryEntity.class);
                    setData();
                }

            } else {
                Toast(object1.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates one fragment per job category, each given the category id plus the region ids and
     * state current at this moment as arguments, with the category names as tab titles.
     */
    private void setData() {
        fragmentTalentLists = new ArrayList<>();
        fragmentTitle = new ArrayList<>();
        for (int i = 0; i < entity.getList().getJob_category().size(); i++) {
            TalentCategoryEntity.ListBean.JobCategoryBean item = entity.getList().getJob_category().get(i);
            Bundle bundle = new Bundle();
            bundle.putString("job_category_id", item.getJob_category_id());
            bundle.putString("province_id", proviceid);
            bundle.putString("city_id", cityid);
            bundle.putString("county_id", countryid);
            bundle.putString("state", state);
            FragmentTalentList fragmentTalentList = new FragmentTalentList();
            fragmentTalentList.setArguments(bundle);
            fragmentTalentLists.add(fragmentTalentList);
            fragmentTitle.add(entity.getList().getJob_category().get(i).getName());
        }
        binding.viewpager.setAdapter(new FragmentTalentAdapter(getSupportFragmentManager(), fragmentTalentLists, fragmentTitle));
        // Keeps one page on each side of the visible one alive.
        binding.viewpager.setOffscreenPageLimit(1);
        binding.tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        binding.tabs.setupWithViewPager(binding.viewpager);
    }

    /**
     * With true (page change) the region ids are cleared first and the fragment is only updated;
     * with false the fragment is also told to reload.
     */
    public void fragmentOnRefresh(boolean is) {
        if (is){
            proviceid = "";
            cityid = "";
            countryid = "";
        }
        // A filter chosen before the categories arrive only updates the fields, which setData then
        // passes to every new fragment.
        if (entity == null || fragmentTalentLists == null)
            return;
        Bundle bundle = new Bundle();
        int currentItem = binding.viewpager.getCurrentItem();
        bundle.putString("job_category_id", entity.getList().getJob_category().get(currentItem).getJob_category_id());
        bundle.putString("province_id", proviceid);
        bundle.putString("city_id", cityid);
        bundle.putString("county_id", countryid);
        bundle.putString("state", state);
        FragmentTalentList fragmentTalentList = fragmentTalentLists.get(currentItem);
        // The fragment of the current page receives that page's category id and the shared filter
        // values.
        fragmentTalentList.update(entity.getList().getJob_category().get(currentItem).getJob_category_id(),proviceid, cityid, countryid, state);
        if (!is)
            fragmentTalentList.onRefresh();
    }

    /**
     * Every label is reset to the dark color and only the one for values 1 to 5 is highlighted, so
     * 0 leaves all five unhighlighted.
     */
    private void setState(int state) {
        this.state = String.valueOf(state);
        pBinding.tvall.setTextColor(getResources().getColor(R.color.app_text_dark));
        pBinding.tvtime.setTextColor(getResources().getColor(R.color.app_text_dark));
        pBinding.tvmoney.setTextColor(getResources().getColor(R.color.app_text_dark));
        pBinding.tvyear.setTextColor(getResources().getColor(R.color.app_text_dark));
        pBinding.tvstudy.setTextColor(getResources().getColor(R.color.app_text_dark));
        switch (state) {
            case 1:
                pBinding.tvall.setTextColor(getResources().getColor(R.color.app_btn));
                break;
            case 2:
                pBinding.tvtime.setTextColor(getResources().getColor(R.color.app_btn));
                break;
            case 3:
                pBinding.tvmoney.setTextColor(getResources().getColor(R.color.app_btn));
                break;
            case 4:
                pBinding.tvyear.setTextColor(getResources().getColor(R.color.app_btn));
                break;
            case 5:
                pBinding.tvstudy.setTextColor(getResources().getColor(R.color.app_btn));
                break;
        }
    }

}
