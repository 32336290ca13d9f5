/*
 * Lets the user pick a city and returns it to the caller. onCreate binds the views, hides three
 * item rows and builds an indexed list. The list rows come from city.json in assets, flattened
 * into UserEntity rows, and one header row shows a grid of recommended cities read from
 * citydata.json. Picking a city from either source writes its name and id into SPUtils, puts the
 * name into the launching intent as the city extra, sets RESULT_OK and finishes. The add-address
 * view opens AddAddress.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.CYBChangeCityGridViewAdapter;
import com.example.lenovo.medicinechildproject.adapter.ContactAdapter;
import com.example.lenovo.medicinechildproject.bean.City;
import com.example.lenovo.medicinechildproject.bean.CityData_Bean;
import com.example.lenovo.medicinechildproject.bean.RecommendCityBean;
import com.example.lenovo.medicinechildproject.bean.UserEntity;
import com.example.lenovo.medicinechildproject.utils.GetJsonDataUtil;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableHeaderAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

public class CitySelect extends AppCompatActivity {

    @BindView(R.id.city_select_address)
    TextView citySelectAddress;
    @BindView(R.id.city_select_cityname)
    TextView citySelectCityname;
    @BindView(R.id.city_select_reset_location)
    TextView citySelectResetLocation;
    @BindView(R.id.select_city_item_one)
    TextView selectCityItemOne;
    @BindView(R.id.city_select_search_address)
    TextView citySelectSearchAddress;
    @BindView(R.id.add_address)
    TextView addAddress;
    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;
    @BindView(R.id.select_city_item_two)
    RelativeLayout selectCityItemTwo;
    @BindView(R.id.select_city_item_three)
    TextView selectCityItemThree;
    @BindView(R.id.pic_contact_back)
    ImageView pic_contact_back;
    private Unbinder bind;
    private BannerHeaderAdapter mBannerHeaderAdapter;
    /**
     * Rows shown by mAdapter. Each row holds a city name and that city's id as text.
     */
    private List<UserEntity> list;
    private ContactAdapter mAdapter;
    /**
     * The launching intent is reused as the result, so any extras it arrived with are returned
     * along with city.
     */
    private Intent intent;//用于返回数据
    /** 推荐 */
    private List<RecommendCityBean> recommendData;
    private CYBChangeCityGridViewAdapter cybChangeCityGridViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_select);
        bind = ButterKnife.bind(this);
        intent = getIntent();
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        selectCityItemOne.setVisibility(View.GONE);
        selectCityItemTwo.setVisibility(View.GONE);
        selectCityItemThree.setVisibility(View.GONE);
        // initAdapter must run before onlisten, because onlisten sets a listener on the mAdapter
        // that initAdapter creates.
        initAdapter();
        onlisten();
    }


    private void onlisten(){

        pic_contact_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<UserEntity>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, UserEntity entity) {
                // Only rows with a non-negative original position are treated as cities. A tap
                // with a negative position does nothing.
                if (originalPosition >= 0) {
                    intent.putExtra("city",entity.getNick());
                    SPUtils.getInstance().put("city_select_name",entity.getNick());
                    // The mobile field carries the city id as text (see initDatas), so it is
                    // parsed back to an Integer here. A non-numeric value would throw
                    // NumberFormatException.
                    SPUtils.getInstance().put("city_select_cityID",Integer.valueOf(entity.getMobile()));
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });
    }

    private void initAdapter() {
        mAdapter = new ContactAdapter(this);
        indexableLayout.setAdapter(mAdapter);
        // Shows the selected index letter as an overlay in the centre of the list.
        indexableLayout.setOverlayStyle_Center();
        mAdapter.setDatas(initDatas());

        indexableLayout.setCompareMode(0);

        // A one-element list with an empty string makes the header adapter produce exactly one
        // header row. The empty index and null title are passed through as given.
        List<String> bannerList = new ArrayList<>();
        bannerList.add("");
        mBannerHeaderAdapter = new BannerHeaderAdapter("", null, bannerList);
        indexableLayout.addHeaderAdapter(mBannerHeaderAdapter);

    }

    /**
     * Header for the indexable list. Its single row holds the grid of recommended cities.
     */
    class BannerHeaderAdapter extends IndexableHeaderAdapter {

        private static final int TYPE = 1;

        public BannerHeaderAdapter(String index, String title, List<String> datas) {
            super(index, title, datas);
        }

        @Override
        public int getItemViewType() {
            // Marks this header's rows with view type 1 in the indexable layout.
            return TYPE;
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(CitySelect.this).inflate(R.layout.item_city_header, parent, false);
            return new VH(view);

        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object entity) {
            VH vh = (VH) holder;
            // Each bind reads and parses citydata.json from assets again and replaces
            // recommendData with a new list, so the grid always reflects the file.
            String JsonData = new GetJsonDataUtil().getJson(CitySelect.this, "citydata.json");
            CityData_Bean cityData_bean = GsonUitl.GsonToBean(JsonData, CityData_Bean.class);
            recommendData = new ArrayList<>();
            // If the file has no recommended cities, the grid gets an empty list and shows
            // nothing.
            if (ObjectUtils.isNotEmpty(cityData_bean.getCity_tj())){
                for (int  i=0;i<cityData_bean.getCity_tj().size();i++){
                    // One RecommendCityBean is built per entry, copying its id, area id and short
                    // name in file order.
                    RecommendCityBean recommendCityBean = new RecommendCityBean();
                    recommendCityBean.set_id(cityData_bean.getCity_tj().get(i).get_id());
                    recommendCityBean.setArea_ID(cityData_bean.getCity_tj().get(i).getArea_ID());
                    recommendCityBean.setSHORT_NAME(cityData_bean.getCity_tj().get(i).getSHORT_NAME());
                    recommendData.add(recommendCityBean);
                }
            }


            cybChangeCityGridViewAdapter = new CYBChangeCityGridViewAdapter(CitySelect.this,recommendData);
            vh.head_home_change_city_gridview.setAdapter(cybChangeCityGridViewAdapter);
            vh.head_home_change_city_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes recommendData directly. That matches the grid order because
                    // the adapter was built from the same list.
                    intent.putExtra("city",recommendData.get(position).getSHORT_NAME());
                    SPUtils.getInstance().put("city_select_name",recommendData.get(position).getSHORT_NAME());
                    // Unlike the list path, the id here comes straight from get_id() and is not
                    // parsed from text.
                    SPUtils.getInstance().put("city_select_cityID",recommendData.get(position).get_id());
                    setResult(RESULT_OK,intent);
                    finish();
                }
            });

        }

        /**
         * Holds the grid and a second text view. Binding uses only the grid.
         */
        private class VH extends RecyclerView.ViewHolder {

            GridView head_home_change_city_gridview;
            TextView item_header_city_dw;

            public VH(View itemView) {
                super(itemView);
                head_home_change_city_gridview = itemView.findViewById(R.id.item_header_city_gridview);
                item_header_city_dw = itemView.findViewById(R.id.item_header_city_dw);

            }
        }

    }



    private List<UserEntity> initDatas() {
        // Builds a new list on every call rather than adding to the old one.
        list = new ArrayList<>();
        List<City> contactStrings = Gsson();
        // Walks the letter groups, then each group's cities. Two groups holding 3 and 2 cities
        // give 5 rows, in file order.
        for (int i = 0; i < contactStrings.size(); i++) {
            for (int j = 0; j < contactStrings.get(i).getCity_name().size(); j++) {
                // The city id is turned into text for the second field, and onlisten reads it back
                // with Integer.valueOf.
                UserEntity contactEntity = new UserEntity(contactStrings.get(i).getCity_name().get(j).getNAME(),
                        contactStrings.get(i).getCity_name().get(j).get_id()+"");
                list.add(contactEntity);
            }
        }
        return list;
    }

    /**
     * 解析城市Json
     */
    private List<City> Gsson() {
        List<City> appList = null;
        BufferedReader reader = null;
        try {
            StringBuilder data = new StringBuilder();
            // Reads city.json from the app's assets line by line. Line breaks are dropped, which
            // JSON parsing tolerates.
            InputStream inputstream = getResources().getAssets().open("city.json");
            reader = new BufferedReader(new InputStreamReader(inputstream));
            //分行读取
            String line = "";
            while ((line = reader.readLine()) != null) {
                data.append(line);
            }
            String reponData = data.toString();
            Gson gson = new Gson();
            //这里要解析集合 所以在后面加typetoken
            appList = gson.fromJson(reponData, new TypeToken<List<City>>() {
            }.getType());
            for (City app : appList) {
                Log.e("TAG", "id is " + app.getLetter());
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The reader is closed whether or not parsing succeeded, and closing it also closes
            // the asset stream beneath it.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return appList;
    }




    @OnClick({R.id.add_address, R.id.city_select_reset_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_address:
                // Opens AddAddress without waiting for a result, so this screen stays open beneath
                // it.
                startActivity(new Intent(this, AddAddress.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views once the activity is destroyed. This must happen once only,
        // because the binder throws on a second unbind.
        bind.unbind();
    }


}
