/*
 * Drives a three-level province, city and county picker inside one inflated view. A row of tabs
 * shows the choice made at each level, and one ListView, through AreaAdapter, lists the areas of
 * the level named by tabIndex. Choosing a row stores its position in provinceIndex, cityIndex or
 * countyIndex, clears every deeper level, and loads the next level's list. That list comes first
 * from AddressDictManager, and when that is empty from a network request whose result is stored
 * before it is shown. The pick completes when a county is chosen or a next level comes back empty,
 * and callbackSelected then reports both the beans and the positions.
 */
package com.example.lenovo.medicinechildproject.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.address.Areas;
import com.example.lenovo.medicinechildproject.bean.AdressBean;
import com.example.lenovo.medicinechildproject.bean.CityBean;
import com.example.lenovo.medicinechildproject.bean.County;
import com.example.lenovo.medicinechildproject.bean.Province;
import com.example.lenovo.medicinechildproject.photoface.OnAddressSelectedListener;
import com.example.lenovo.medicinechildproject.utils.AddressUrl;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 省/市/区县选择器(放在 BottomDialog 里): 上面一排页签显示已选的省、市、区县, 下面列出当前一级可选的地区。
 * 省份来自本地地址库(页面先从后台取来存入); 选了省(市)后, 它的市(区县)先查本地库,
 * 没有就从后台 op=get_area&parent_id=上一级id 取来存入本地库再列出。
 * 选完区县(或下一级没有地区)时回调 {@link OnAddressSelectedListener} 和 {@link onSelectorAreaPositionListener}。
 */
public class AddressSelector implements AdapterView.OnItemClickListener {

    /**
     * Tab positions; they index tabs, tabTexts and indicators and are the only values tabIndex
     * takes.
     */
    private static final int INDEX_PROVINCE = 0;
    private static final int INDEX_CITY = 1;
    private static final int INDEX_COUNTY = 2;
    private static final String SERVER_ERROR = "服务器数据错误,请稍后在试~~";

    private final Context context;
    private final View view;
    private final AddressDictManager addressDictManager;
    private final TextView[] tabTexts = new TextView[3];
    private final View[] tabs = new View[3];
    private final View[] indicators = new View[3];
    private final View progressBar;
    private final AreaAdapter adapter = new AreaAdapter();

    /**
     * cities and counties stay null until their level is loaded and are reset to null when a
     * higher level is re-picked, which is why updateTabs and the adapter test them for null.
     */
    private List<Province> provinces = new ArrayList<>();
    private List<CityBean> cities;
    private List<County> counties;
    /**
     * Position of the chosen row in each level's list, -1 while that level is unchosen.
     */
    private int provinceIndex = -1;
    private int cityIndex = -1;
    private int countyIndex = -1;
    /** 当前列出的是哪一级 */
    private int tabIndex = INDEX_PROVINCE;

    private int indicatorColor;
    private int textSelectedColor;
    private int textUnSelectedColor;

    private OnAddressSelectedListener onAddressSelectedListener;
    private OnDialogCloseListener onDialogCloseListener;
    private onSelectorAreaPositionListener selectorAreaPositionListener;

    public AddressSelector(Context context) {
        this.context = context;
        addressDictManager = new AddressDictManager(context);
        // Indicator and selected text both start in the red color resource; the public setters
        // below replace them.
        indicatorColor = context.getResources().getColor(R.color.red);
        textSelectedColor = context.getResources().getColor(R.color.red);
        textUnSelectedColor = context.getResources().getColor(R.color.textcolor);

        view = LayoutInflater.from(context).inflate(R.layout.view_address_selector, null);
        tabs[INDEX_PROVINCE] = view.findViewById(R.id.address_selector_tab_province);
        tabs[INDEX_CITY] = view.findViewById(R.id.address_selector_tab_city);
        tabs[INDEX_COUNTY] = view.findViewById(R.id.address_selector_tab_county);
        tabTexts[INDEX_PROVINCE] = view.findViewById(R.id.address_selector_province);
        tabTexts[INDEX_CITY] = view.findViewById(R.id.address_selector_city);
        tabTexts[INDEX_COUNTY] = view.findViewById(R.id.address_selector_county);
        indicators[INDEX_PROVINCE] = view.findViewById(R.id.address_selector_indicator_province);
        indicators[INDEX_CITY] = view.findViewById(R.id.address_selector_indicator_city);
        indicators[INDEX_COUNTY] = view.findViewById(R.id.address_selector_indicator_county);
        progressBar = view.findViewById(R.id.address_selector_progress);
        ListView listView = view.findViewById(R.id.address_selector_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        for (int i = 0; i < tabs.length; i++) {
            // Final copy of i for the listener; tapping a tab only switches the listed level and
            // keeps every choice already made.
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(index);
                }
            });
        }
        // The close button only forwards to onDialogCloseListener; the selector hides nothing
        // itself.
        view.findViewById(R.id.address_selector_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogCloseListener != null) {
                    onDialogCloseListener.dialogclose();
                }
            }
        });
        // Shows whatever provinces the store holds now; if it is empty, the list stays empty until
        // retrieveProvinces is called again after provinces are stored.
        retrieveProvinces();
    }

    public View getView() {
        return view;
    }

    public AddressDictManager getAddressDictManager() {
        return addressDictManager;
    }

    /**
     * 从本地库重新读出省份
     */
    public void retrieveProvinces() {
        // The list is replaced but provinceIndex is kept as a position in the new list; the rows
        // are redrawn only when the province level is on screen.
        provinces = addressDictManager.getProvinceList();
        if (tabIndex == INDEX_PROVINCE) {
            showLevel(INDEX_PROVINCE);
        }
    }

    /**
     * 列出某一级
     */
    private void showLevel(int index) {
        // Every level change passes through here. The spinner is hidden, the tabs are refreshed
        // and the list is redrawn for the new level.
        tabIndex = index;
        progressBar.setVisibility(View.GONE);
        updateTabs();
        adapter.notifyDataSetChanged();
    }

    private void updateTabs() {
        // A level's tab is visible only once the level above has a choice; the county tab also
        // needs a loaded counties list, so it stays hidden while counties are fetched or when a
        // city has none.
        tabTexts[INDEX_PROVINCE].setText(provinceIndex >= 0 ? provinces.get(provinceIndex).name : "请选择");
        tabs[INDEX_CITY].setVisibility(provinceIndex >= 0 ? View.VISIBLE : View.GONE);
        tabTexts[INDEX_CITY].setText(cityIndex >= 0 ? cities.get(cityIndex).name : "请选择");
        tabs[INDEX_COUNTY].setVisibility(cityIndex >= 0 && counties != null ? View.VISIBLE : View.GONE);
        tabTexts[INDEX_COUNTY].setText(countyIndex >= 0 ? counties.get(countyIndex).name : "请选择");
        // Exactly one tab text is given the selected color and one indicator is shown: the ones at
        // tabIndex.
        for (int i = 0; i < tabs.length; i++) {
            tabTexts[i].setTextColor(i == tabIndex ? textSelectedColor : textUnSelectedColor);
            indicators[i].setBackgroundColor(indicatorColor);
            indicators[i].setVisibility(i == tabIndex ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // position indexes the list of the level now shown, so tabIndex decides which choice it
        // sets.
        switch (tabIndex) {
            case INDEX_PROVINCE:
                provinceIndex = position;
                // Re-picking a province discards the city and county choices and lists, so no
                // stale lower level survives; e.g. choosing row 3 leaves provinceIndex 3 and the
                // other two -1 until cities arrive.
                cityIndex = -1;
                countyIndex = -1;
                cities = null;
                counties = null;
                retrieveCities(provinces.get(position).id);
                break;
            case INDEX_CITY:
                cityIndex = position;
                // Re-picking a city likewise clears only the county choice and list.
                countyIndex = -1;
                counties = null;
                retrieveCounties(cities.get(position).id);
                break;
            case INDEX_COUNTY:
                countyIndex = position;
                // County is the last level: the list is redrawn to mark the row, and the pick is
                // reported at once.
                showLevel(INDEX_COUNTY);
                callbackSelected();
                break;
        }
    }

    private void retrieveCities(final int provinceId) {
        // Local store first; a non-empty result is shown at once with no network call.
        List<CityBean> local = addressDictManager.getCityList(provinceId);
        if (!local.isEmpty()) {
            cities = local;
            showLevel(INDEX_CITY);
            return;
        }
        // Nothing is stored for this province, so it is fetched; the province list stays on screen
        // while the request runs.
        requestAreas(provinceId, new AreasLoaded() {
            @Override
            public void onLoaded(List<AdressBean.ChangeRecordsBean> areas) {
                // Storing comes before the staleness check, so a reply that arrives after the user
                // moved on still fills the store for later.
                addressDictManager.insertCityList(provinceId, areas);
                // Stops here when the province changed or a city was picked meanwhile; e.g. pick
                // province id 5, then id 9 before the reply: provinces.get(provinceIndex).id is 9,
                // not 5, so the reply for 5 only goes to the store.
                if (provinceIndex < 0 || provinces.get(provinceIndex).id != provinceId || cityIndex >= 0) {
                    //已经改选了别的省
                    return;
                }
                if (areas.isEmpty()) {
                    //该省下没有城市: 选择完成
                    showLevel(INDEX_PROVINCE);
                    // callbackSelected then reports the city and county as null and their
                    // positions as -1.
                    callbackSelected();
                } else {
                    // Read back from the store rather than mapped from the reply, so the list
                    // matches what the local path would return.
                    cities = addressDictManager.getCityList(provinceId);
                    showLevel(INDEX_CITY);
                }
            }
        });
    }

    private void retrieveCounties(final int cityId) {
        List<County> local = addressDictManager.getCountyList(cityId);
        if (!local.isEmpty()) {
            counties = local;
            showLevel(INDEX_COUNTY);
            return;
        }
        requestAreas(cityId, new AreasLoaded() {
            @Override
            public void onLoaded(List<AdressBean.ChangeRecordsBean> areas) {
                addressDictManager.insertCountyList(cityId, areas);
                // The cities == null test covers a province re-pick, which nulls cities, before
                // cities.get is reached.
                if (cityIndex < 0 || cities == null || cities.get(cityIndex).id != cityId || countyIndex >= 0) {
                    //已经改选了别的市
                    return;
                }
                if (areas.isEmpty()) {
                    //该市下没有区县: 选择完成
                    showLevel(INDEX_CITY);
                    callbackSelected();
                } else {
                    // As with cities, the list shown is the one read back from the store.
                    counties = addressDictManager.getCountyList(cityId);
                    showLevel(INDEX_COUNTY);
                }
            }
        });
    }

    /**
     * 从后台取某地区下一级的地区
     */
    private void requestAreas(int parentId, final AreasLoaded loaded) {
        // The spinner is hidden again by onSuccess, onError or any later showLevel.
        progressBar.setVisibility(View.VISIBLE);
        // AddressUrl.PROVINCE_CITY already carries a query string, so parent_id is appended with
        // an ampersand.
        OkGo.<String>get(AddressUrl.PROVINCE_CITY + "&parent_id=" + parentId)
                .tag(context)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        progressBar.setVisibility(View.GONE);
                        // When the check fails, loaded is never called and the listed level stays
                        // where it was.
                        if (!CheckUtils.responseCheck(response, SERVER_ERROR)) {
                            return;
                        }
                        // Each returned item's ID and NAME become a ChangeRecordsBean, the type
                        // the store takes; a body that parses to null or has no data gives an
                        // empty list, which the callers treat as no lower level.
                        Areas areas = GsonUitl.GsonToBean(response.body(), Areas.class);
                        List<AdressBean.ChangeRecordsBean> list = new ArrayList<>();
                        if (areas != null && areas.getData() != null) {
                            for (int i = 0; i < areas.getData().size(); i++) {
                                AdressBean.ChangeRecordsBean record = new AdressBean.ChangeRecordsBean();
                                record.id = areas.getData().get(i).getID();
                                record.name = areas.getData().get(i).getNAME();
                                list.add(record);
                            }
                        }
                        loaded.onLoaded(list);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network error only a message is shown and loaded is not called, so
                        // tapping the same row again retries.
                        super.onError(response);
                        progressBar.setVisibility(View.GONE);
                        CheckUtils.shortMsg(SERVER_ERROR);
                    }
                });
    }

    private void callbackSelected() {
        // A level at -1 is reported as null; a non-negative index always has its list set, because
        // each re-pick resets the deeper index together with the deeper list.
        Province province = provinceIndex >= 0 ? provinces.get(provinceIndex) : null;
        CityBean city = cityIndex >= 0 ? cities.get(cityIndex) : null;
        County county = countyIndex >= 0 ? counties.get(countyIndex) : null;
        if (onAddressSelectedListener != null) {
            onAddressSelectedListener.onAddressSelected(province, city, county);
        }
        if (selectorAreaPositionListener != null) {
            // The fourth position is always -1; this selector has no street level.
            selectorAreaPositionListener.selectorAreaPosition(provinceIndex, cityIndex, countyIndex, -1);
        }
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener onAddressSelectedListener) {
        this.onAddressSelectedListener = onAddressSelectedListener;
    }

    public void setOnDialogCloseListener(OnDialogCloseListener onDialogCloseListener) {
        this.onDialogCloseListener = onDialogCloseListener;
    }

    public void setOnSelectorAreaPositionListener(onSelectorAreaPositionListener listener) {
        this.selectorAreaPositionListener = listener;
    }

    /**
     * @param colorRes 页签下面指示条的颜色资源
     */
    public void setIndicatorBackgroundColor(int colorRes) {
        // Each color setter resolves the resource at once and redraws the tabs; list rows take the
        // new color the next time they are bound.
        indicatorColor = context.getResources().getColor(colorRes);
        updateTabs();
    }

    /**
     * @param colorRes 当前页签文字的颜色资源
     */
    public void setTextSelectedColor(int colorRes) {
        textSelectedColor = context.getResources().getColor(colorRes);
        updateTabs();
    }

    /**
     * @param colorRes 其他页签文字的颜色资源
     */
    public void setTextUnSelectedColor(int colorRes) {
        textUnSelectedColor = context.getResources().getColor(colorRes);
        updateTabs();
    }

    /**
     * Callback for requestAreas, called only after a response passes the check.
     */
    private interface AreasLoaded {
        void onLoaded(List<AdressBean.ChangeRecordsBean> areas);
    }

    /**
     * 关闭按钮的回调
     */
    public interface OnDialogCloseListener {
        void dialogclose();
    }

    /**
     * 选择完成时各级在列表中的位置(没选的为 -1)
     */
    public interface onSelectorAreaPositionListener {
        void selectorAreaPosition(int provincePosition, int cityPosition, int countyPosition, int streetPosition);
    }

    /**
     * 当前一级的地区列表, 已选的一项用指示条颜色显示
     */
    private class AreaAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Counts follow tabIndex; a city or county level whose list is still null shows no
            // rows.
            switch (tabIndex) {
                case INDEX_PROVINCE:
                    return provinces.size();
                case INDEX_CITY:
                    return cities == null ? 0 : cities.size();
                default:
                    return counties == null ? 0 : counties.size();
            }
        }

        @Override
        public String getItem(int position) {
            switch (tabIndex) {
                case INDEX_PROVINCE:
                    return provinces.get(position).name;
                case INDEX_CITY:
                    return cities.get(position).name;
                default:
                    return counties.get(position).name;
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are plain TextViews, so a recycled convertView can be cast directly; new ones
            // get 44dp height, 15dp side padding and 14sp text.
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = new TextView(context);
                int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                        context.getResources().getDisplayMetrics());
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                        context.getResources().getDisplayMetrics());
                textView.setLayoutParams(new ListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                textView.setPadding(padding, 0, padding, 0);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
            // The row at the current level's chosen index is drawn in the indicator color; with
            // -1, no row matches.
            int selected = tabIndex == INDEX_PROVINCE ? provinceIndex : tabIndex == INDEX_CITY ? cityIndex : countyIndex;
            textView.setText(getItem(position));
            textView.setTextColor(position == selected ? indicatorColor : textUnSelectedColor);
            return textView;
        }
    }
}
