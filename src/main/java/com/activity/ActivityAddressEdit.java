/*
 * Shows a form for entering or editing a delivery address, with a bottom dialog of three linked
 * wheels for picking a province, a city and a district. When the launching intent carries an id,
 * the stored address is fetched, and responseSucceed fills in the fields and region ids. The
 * region tables come from a bundled JSON asset parsed into index-keyed arrays and maps, or from
 * AddressSaveAllEntity when it reports them saved. The wheels, onChanged and the OK handler all
 * look up those tables by wheel position. Submitting checks the four fields in order, then posts
 * the form with the region ids joined by commas, and closes the screen when the reply carries the
 * expected code.
 */
package com.activity;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.StatusBarCompat2;
import com.common.UserUntil;
import com.entity.AddressEditEntity;
import com.entity.AddressSaveAllEntity;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.view.wheelview.OnWheelChangedListener;
import com.view.wheelview.WheelView;
import com.view.wheelview.adapter.ArrayWheelAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityAddressEditBinding;

/**
 * Acts as its own wheel-change listener, so onChanged can keep the dependent wheels in step, and
 * as the IHttpRequest target, so the GET made in initBundle reports back to responseSucceed.
 */
public class ActivityAddressEdit extends BaseActivity implements OnWheelChangedListener,IHttpRequest {
    private ActivityAddressEditBinding binding = null;

    private TextView area_tv_cancel;
    private TextView area_tv_ok;
    private  View view;
    private  Dialog dialog;
    private WheelView wArea;
    private WheelView wArea_child;
    private WheelView wArea_child2;

    /**
     * The ids picked in the dialog, or loaded from the server, are what submitAddress sends as the
     * region; the text fields only feed the label shown in etProvice.
     */
    private String cityTxt = "";
    private String cityid = "";
    private String proviceText = "";
    private String proviceid = "";
    private String countryText = "";
    private String countryid = "";

    /**
     * Parallel tables: area[i] and areacode[i] are the name and id of province i, and
     * area_city.get(i)[j] and area_citycode.get(i)[j] are those of city j within it.
     */
    private String[] area;
    private String[] areacode;
    private HashMap<Integer,String[]> area_city=new HashMap<Integer,String[]>();
    private HashMap<Integer,String[]> area_citycode=new HashMap<Integer,String[]>();

    /**
     * Nested one level deeper: area_country.get(i).get(j)[k] is district k of city j of province
     * i, and it is a zero-length array when that city has no districts.
     */
    private HashMap<Integer,HashMap<Integer,String[]>> area_country=new HashMap<Integer,HashMap<Integer,String[]>>();
    private HashMap<Integer,HashMap<Integer,String[]>> area_countrycode=new HashMap<Integer,HashMap<Integer,String[]>>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any init step, since every later step reads views through
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address_edit);
        initToolBar(binding.toolbar,"编辑收货地址");
        initBundle();
        initToolBar();
        // initDiaog has to run before initClick, because initArea, called from it, assigns
        // area_tv_ok, area_tv_cancel and dialog, which initClick dereferences.
        initDiaog();
        initClick();

    }

    /**
     * Stays empty when the screen opens without extras, so submitAddress then sends an empty id
     * and the form acts as a new address.
     */
    private String id ="";
    private AddressEditEntity  entity = null;
    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            // The loading indicator started here is stopped at the end of responseSucceed.
            startLoad(1);
            id = bundle.getString("id");
            // The request code 0 and null tag are passed along, but responseSucceed ignores both
            // and treats any success as the address-detail reply.
            httpGetRequset(this,"apps/Address/add"+"?token="+ UserUntil.getToken(context)+"&id="+id, AddressEditEntity.class,null,0);

        }
    }


    /**
     * 初始化toolbar
     */
    private void initToolBar() {
        StatusBarCompat2.setStatusBarColor(context);
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        binding.toolbar.setNavigationIcon(R.mipmap.ic_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityAddressEdit.this.finish();

            }
        });

    }

    /**
     * The three wheels must be looked up before initArea, which attaches adapters and listeners to
     * them.
     */
    private void initDiaog() {
        view = View.inflate(this,R.layout.dialog_select_area, null);
        wArea = (WheelView) view.findViewById(R.id.id_area);
        wArea_child = (WheelView) view.findViewById(R.id.id_area_child);
        wArea_child2 = (WheelView) view.findViewById(R.id.id_area_child2);
        initArea();
    }


    private  void initClick(){
        binding.lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the background turns focus off for the three text fields, so no keyboard
                // stays up; tapping a field turns it back on through getFocusable.
                binding.etName.setFocusable(false);
                binding.etPhone.setFocusable(false);
                binding.etAddressDetail.setFocusable(false);
            }
        });
        binding.etProvice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
            }
        });

        area_tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each wheel's current item is an index into the tables. For example, province 2,
                // city 1 and district 0 give area[2], area_city.get(2)[1] and
                // area_country.get(2).get(1)[0], joined with no separator as the label.
                proviceText = area[wArea.getCurrentItem()];
                proviceid = areacode[wArea.getCurrentItem()];
                cityTxt = area_city.get(wArea.getCurrentItem())[wArea_child.getCurrentItem()];
                cityid = area_citycode.get(wArea.getCurrentItem())[wArea_child.getCurrentItem()];
                 // Checking the length first avoids indexing a zero-length district array with the
                 // third wheel's position.
                 if(area_country.get(wArea.getCurrentItem()).get(wArea_child.getCurrentItem()).length > 0){
                     countryText = area_country.get(wArea.getCurrentItem()).get(wArea_child.getCurrentItem())[wArea_child2.getCurrentItem()];
                     countryid = area_countrycode.get(wArea.getCurrentItem()).get(wArea_child.getCurrentItem())[wArea_child2.getCurrentItem()];
                    binding.etProvice.setText(proviceText+cityTxt+countryText);
                }else{
                    // city has no districts: drop any district chosen before
                    countryid = "";
                    binding.etProvice.setText(proviceText+cityTxt);
                 }
                dialog.dismiss();
            }
        });

        area_tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Fields are checked top to bottom, and only the first empty one is reported, so a
               // single toast is shown per tap.
               if(CommonUntil.isEmpty(binding.etName.getText().toString())){
                   Toast("请填写收货人");
               }else if(CommonUntil.isEmpty(binding.etPhone.getText().toString())){
                   Toast("请填写手机号码");
               }else if(CommonUntil.isEmpty(binding.etProvice.getText().toString())){
                   Toast("请填写省市区");
               }else if(CommonUntil.isEmpty(binding.etAddressDetail.getText().toString())){
                   Toast("请填写详细地址");
               }else{
                   submitAddress();
               }

            }
        });

        binding.etName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFocusable(binding.etName);
            }
        });

        binding.etPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFocusable(binding.etPhone);
            }
        });

        binding.etAddressDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFocusable(binding.etAddressDetail);
            }
        });

    }

    private AddressSaveAllEntity  saveAllEntity = null;
private void initArea(){
    // When the entity reports saved data, its tables replace the empty maps set up at field
    // declaration and the asset is not parsed again.
    saveAllEntity = AddressSaveAllEntity.newInstance(getApplication());
    if(saveAllEntity.isSave()){
        area = saveAllEntity.getArea();
        areacode = saveAllEntity.getAreacode();
        area_city = saveAllEntity.getArea_city();
        area_citycode = saveAllEntity.getArea_citycode();
        area_country = saveAllEntity.getArea_country();
        area_countrycode = saveAllEntity.getArea_countrycode();
    }else{
        String json = readFromAsset(this);    //从指定文件读取json串
        province(json);
        // The saved flag is set only after province has run, and province hands its arrays and
        // maps to the entity as it fills them.
        saveAllEntity.setSave(true);
    }
    // Only the first two wheels get a listener, because no other wheel depends on the district
    // wheel.
    wArea.addChangingListener(this);
    wArea_child.addChangingListener(this);
    wArea.setVisibleItems(5);
    wArea.setViewAdapter(new ArrayWheelAdapter<String>(this, area));
    // Both child adapters start from index 0, matching the province and city the wheels show
    // before any scrolling.
    wArea_child.setViewAdapter(new ArrayWheelAdapter<String>(this, area_city.get(0)));
    wArea_child2.setViewAdapter(new ArrayWheelAdapter<String>(this, area_country.get(0).get(0)));
    area_tv_ok = (TextView) view.findViewById(R.id.tv_ok);
    area_tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
    dialog = new  Dialog(this,R.style.transparentFrameWindowStyle);
    // The dialog content is sized to the full width and a third of the screen height.
    dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, CommonUntil.getScreenHeight(this)/3));
    Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.Dialog_animstyle);
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.x = 0;
    // Setting y to the display height, with x at 0, places the dialog window at the bottom of the
    // screen.
    lp.y = getWindowManager().getDefaultDisplay().getHeight();
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    dialog.onWindowAttributesChanged(lp);
    // A tap outside the dialog closes it without changing the current selection, just like the
    // cancel button.
    dialog.setCanceledOnTouchOutside(true);

    }

/**
     * 从asset路径下读取对应文件转String输出
     * @param context
     * @return
     */
    public String readFromAsset(Context context) {
        // Opens city.json from the APK's assets folder through the class loader rather than the
        // AssetManager. Lines are joined without separators, and carriage returns and tabs are
        // then stripped. On any exception the stack trace is printed and null is returned.
        BufferedReader bufferedReader = null;
        try {

            InputStream is = context.getClass().getClassLoader().getResourceAsStream("assets/city.json");
            bufferedReader = new BufferedReader(new InputStreamReader(is));
            StringBuffer sb = new StringBuffer();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString().replaceAll("\r", "").replaceAll("\t", "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 根据配置文件获得相关地区信息
     * @param jsonData json配置文件文本
     */
    public void province(String jsonData){
        // Expects an object whose code must equal "40000" and whose list.regions array holds
        // provinces. Each province has name, regions_id and a child array of cities, and each city
        // has its own child array of districts. Other codes, or an empty string, leave the tables
        // untouched.
        if(jsonData.length()!=0){
            try {
                JSONObject object = new JSONObject(jsonData);
                if(object.optString("code").equals("40000")){
                    JSONObject object_result = object.optJSONObject("list");
                    JSONArray json = object_result.optJSONArray("regions");
                    // The arrays are handed to the entity before the loop fills them, so the
                    // entity sees the filled values.
                    area= new String[json.length()];
                    areacode = new String[json.length()];
                    saveAllEntity.setArea(area);
                    saveAllEntity.setAreacode(areacode);
                    for(int i=0;i<json.length();i++){
                        JSONObject obj = json.optJSONObject(i);
                        String provice = obj.optString("name");
                        String siteid = obj.optString("regions_id");
                        area[i] = provice;
                        areacode[i] = siteid;
                        Log.e("aa", " sheng " + area);
                        JSONArray jcitys = obj.optJSONArray("child");
                        String [] citys=new String[jcitys.length()];
                        String [] citys_code=new String[jcitys.length()];
                        // Built for one province at a time, keyed by city index, and stored under
                        // the province index once all of its cities are read.
                        HashMap<Integer,String[]> area_countryarr_temp=new HashMap<Integer,String[]>();
                        HashMap<Integer,String[]> area_countryarrcode_temp=new HashMap<Integer,String[]>();
                        for(int j=0;j<jcitys.length();j++){
                            JSONObject jcountrys = jcitys.optJSONObject(j);
                            String city = jcountrys.optString("name");
                            String city_code = jcountrys.optString("regions_id");
                            citys[j] = city;
                            citys_code[j] = city_code;

                            JSONArray jcountry = jcountrys.optJSONArray("child");
                            // A city whose child array is empty yields zero-length arrays here,
                            // which the OK handler checks before reading the district wheel.
                            String [] countrys=new String[jcountry.length()];
                            String [] countrys_code=new String[jcountry.length()];
                            for(int k=0;k<jcountry.length();k++){
                                JSONObject jcountryc = jcountry.optJSONObject(k);
                                String country = jcountryc.optString("name");
                                String country_code = jcountryc.optString("regions_id");
                                countrys[k] = country;
                                countrys_code[k] = country_code;
                            }
                            area_countryarr_temp.put(j, countrys);
                            area_countryarrcode_temp.put(j, countrys_code);
                        }
                        area_country.put(i,area_countryarr_temp);
                        area_countrycode.put(i,area_countryarrcode_temp);

                        area_city.put(i,citys);
                        area_citycode.put(i,citys_code);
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
    }

    @Override
    public void onChanged( WheelView wheel, int oldValue, int newValue) {
        // Switching province swaps in its city list and resets both lower wheels to item 0.
        // Otherwise an old index such as city 7 could overrun a province with only 3 cities.
        if (wheel == wArea) {
            wArea_child.setViewAdapter(new ArrayWheelAdapter<String>(this, area_city.get(wArea.getCurrentItem())));
            wArea_child.setCurrentItem(0);
            wArea_child2.setViewAdapter(new ArrayWheelAdapter<String>(this, area_country.get(wArea.getCurrentItem()).get(wArea_child.getCurrentItem())));
            wArea_child2.setCurrentItem(0);
        }
        // Switching city only reloads the district wheel for the current province and city, again
        // starting at its first item.
        if (wheel == wArea_child) {
            wArea_child2.setViewAdapter(new ArrayWheelAdapter<String>(this, area_country.get(wArea.getCurrentItem()).get(wArea_child.getCurrentItem())));
            wArea_child2.setCurrentItem(0);
        }
    }


    private  void submitAddress(){
        startLoad(1);
        FormEncodingBuilder builder = new FormEncodingBuilder();
        // Both branches send the id as stored, so an empty id goes out as an empty string.
        if(id.equals("")){
            builder.add("id","");
        }else{
            builder.add("id",id);
        }
        builder.add("name",binding.etName.getText().toString());
        builder.add("phone",binding.etPhone.getText().toString());
        // The region is sent as comma-joined ids, for example province,city for a city without
        // districts, and province,city,district otherwise.
        if(countryid.equals("")){
            builder.add("region",proviceid +","+ cityid);
        }else{
            builder.add("region",proviceid +","+ cityid+","+countryid);
        }
        builder.add("address",binding.etAddressDetail.getText().toString());
        builder.add("token",UserUntil.getToken(context));
        // Posts to the same path initBundle used for loading, with the token in the form body
        // rather than the query.
        Call call = getHttpCall("apps/Address/add",builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
            stopLoad();
        }

            @Override
            public void onResponse(Response response) throws IOException {
                // The loading indicator is stopped before the body is read, so it closes even if
                // the reply is not valid JSON.
                stopLoad();
                String mess = response.body().string();
                Log(mess + "---" + "sss");

                try {
                    JSONObject object = new JSONObject(mess);
                    // Only this code closes the screen. Any other code shows the server's hint and
                    // keeps the form open for another try.
                    if(object.optString("code").equals("40000")){
                        Toast(object.optString("hint"));
                        finish();
                    }else{
                        Toast(object.optString("hint"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Turns focus back on, including touch-mode focus that the background tap cleared, then
     * requests focus so the field can take typing again.
     */
    private void getFocusable(EditText editText){
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.findFocus();
    }


    @Override
    public void responseSucceed(int requestCode, String data, Object tag) {
        // Fills the four fields from the parsed detail and copies the region ids. Index 0 is the
        // province and 1 the city, and a third entry, when present, is the district. This way a
        // resubmit without reopening the picker sends the same region.
        entity = com.alibaba.fastjson.JSONObject.parseObject(data, AddressEditEntity.class);
        binding.etName.setText(entity.getList().getAddress_detail().getName());
        binding.etPhone.setText(entity.getList().getAddress_detail().getPhone());
        binding.etProvice.setText(entity.getList().getAddress_detail().getRegion_detail());
        binding.etAddressDetail.setText(entity.getList().getAddress_detail().getAddress());
        proviceid = entity.getList().getAddress_detail().getRegion().get(0);
        cityid = entity.getList().getAddress_detail().getRegion().get(1);
         // With only two region ids, countryid keeps its current value, which is the empty string
         // unless a district was picked earlier.
         if(entity.getList().getAddress_detail().getRegion().size() == 3){
            countryid = entity.getList().getAddress_detail().getRegion().get(2);
         }
        stopLoad();
    }
}
