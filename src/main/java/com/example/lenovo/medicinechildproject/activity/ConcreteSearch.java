/*
 * Shows a pharmacy's product search results for a keyword and category pair, and lets the user
 * re-sort, switch between a two-column grid and a single-column list, and load further pages.
 * onCreate reads the intent extras, and initData makes the first request with sort 0 and page 0. A
 * good reply builds the adapter over searchBean's data list. Clicks routed through onViewClicked
 * re-sort through sortData, which replaces searchBean and resets the page counter. The adapter's
 * load-more callback runs loadMoreData, which appends into that same list, and sortNumber keeps
 * the last chosen sort code so further pages follow the current order.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.ShopSearchConcertAdapter;
import com.example.lenovo.medicinechildproject.adapter.Shouye_PopAdapter;
import com.example.lenovo.medicinechildproject.bean.ConcreteSearchBean;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/*
 * 搜索具体的内容
 * */
public class ConcreteSearch extends AppCompatActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView helpYouFindName;
    @BindView(R.id.help_you_find_right)
    TextView helpYouFindRight;
    @BindView(R.id.chinese_westrn_paixu_textview)
    TextView sort_TV;
    @BindView(R.id.chinese_westrn_zonghe_Imageview)
    ImageView sortpic;
    @BindView(R.id.chinese_westrn_paixu_layout)
    AutoLinearLayout sort_lauout;
    @BindView(R.id.chinese_westrn_sales)
    TextView chineseWestrnSales;
    @BindView(R.id.shouye_sales_imageview)
    ImageView salespic;
    @BindView(R.id.shouye_sales_layout)
    AutoLinearLayout shouyeSalesLayout;
    @BindView(R.id.chinese_westrn_select_fillter)
    ImageView filterImage;
    @BindView(R.id.shop_concrete_RV)
    RecyclerView RV;
    @BindView(R.id.shopsearch_nodata)
    LinearLayout nodata;
    //点击控制网格/列表模式
    private boolean mIsGridManager = true;
    /**
     * Last page asked for by loadMoreData; sortData sets it back to 0, so the next scroll asks for
     * page 1 again.
     */
    private int morePage = 0;
    private RecyclerView popwindow_recyclerView;
    private List<String> popwindowData;
    /**
     * Set from every parsed first-load reply, and by sortData only when its reply has items. Its
     * data list is the one handed to the adapter and the one loadMoreData appends to.
     */
    private ConcreteSearchBean searchBean;
    private ShopSearchConcertAdapter adapter;
    private PopupWindow popupWindow;
    private Shouye_PopAdapter popAdapter;
    private String search_name;
    private String shopsearch_name_edit;
    private int shopsearch_shopId;
    /**
     * Both category ids default to 0 when the extra is absent, and every request sends them as
     * class_shop_one and class_shop_two.
     */
    private int bigId;
    private int smallId;
    /**
     * True while the sort arrow shows as open; the popup's dismiss listener sets it back to false.
     */
    private boolean isClickZonghe = false;
    /**
     * False at first, so the first sales tap sends sort code 4.
     */
    private boolean isClickSales = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView fixes the window's decor.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_concrete_search);
        // The Unbinder is kept so onDestroy can clear the bound views.
        bind = ButterKnife.bind(this);
        bigId = getIntent().getIntExtra("shopsearch_bidId", 0);
        smallId = getIntent().getIntExtra("shopsearch_smallId", 0);
        // search_name is the title. shopsearch_name_edit is the key of the first load, the re-sorts
        // and further pages.
        search_name = getIntent().getStringExtra("shopsearch_name");
        // Shop id defaults to 0 and is sent as shop_id, and also passed to each adapter this class
        // builds.
        shopsearch_shopId = getIntent().getIntExtra("shopsearch_shopId",0);
        shopsearch_name_edit = getIntent().getStringExtra("shopsearch_name_edit");
        helpYouFindName.setText(search_name);
        initview();
    }
    private Unbinder bind;
    private void initview() {
        // Grid of two columns, matching mIsGridManager being true at start.
        RV.setLayoutManager(new GridLayoutManager(this, 2));
        initData(0, 0);
    }

    /**
     * The morePage parameter shadows the field, so the field stays 0 here. A reply with code 200
     * and items builds the grid adapter; any other parsed reply swaps in the no-data view; a
     * failed request only shows a toast.
     */
    private void initData(int storad, int morePage) {
        OkGo.<String>post("http://api1.pharmacy.example:807/product/?op=shop_pro_search")
                .tag(this)
                .params("stortord",storad)//排序规则 默认0综合排序
                .params("currentPage",morePage)//加载页数
                .params("shop_id",shopsearch_shopId)//药房id
                .params("class_shop_two",smallId)//小分类
                .params("class_shop_one",bigId)//大分类
                .params("city","1")//城市
                .params("key",shopsearch_name_edit)//搜索内容
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // When CheckUtils.responseCheck returns false, the views are left as they
                        // were.
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~"))
                            return;
                        // Assigned before the code check, so searchBean can be non-null even when
                        // the no-data branch runs, which lets the layout toggle proceed.
                        searchBean = GsonUitl.GsonToBean(response.body(), ConcreteSearchBean.class);
                        if (ObjectUtils.equals(searchBean.getCode(), "200") && ObjectUtils.isNotEmpty(searchBean.getData())) {
                            RV.setVisibility(View.VISIBLE);
                            nodata.setVisibility(View.GONE);
                            // Type 2 with the two-column item layout goes with the grid manager
                            // set in initview.
                            adapter = new ShopSearchConcertAdapter(ConcreteSearch.this,2,R.layout.chindes_weserntypetwo, searchBean.getData(),shopsearch_shopId);
                            RV.setAdapter(adapter);
                            //上拉监听
                            adapter.setOnLoadMoreListener(ConcreteSearch.this, RV);
                            //进入页面不足一页时不自动调用loadmore
                            adapter.disableLoadMoreIfNotFullPage();
                        } else {
                            RV.setVisibility(View.GONE);
                            nodata.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    @OnClick({R.id.chinese_westrn_paixu_textview, R.id.search_page_back, R.id.help_you_find_back, R.id.chinese_westrn_zonghe_Imageview, R.id.chinese_westrn_sales, R.id.chinese_westrn_select_fillter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chinese_westrn_select_fillter:
                // Without a parsed reply there is no list to rebuild an adapter from, so the tap
                // is ignored.
                if (searchBean == null) {
                    break;
                }
                if (mIsGridManager) {
                    mIsGridManager = false;
                    // Removes the first item decoration, if one is present, before the layout
                    // manager changes.
                    if (RV.getItemDecorationCount() > 0 && RV.getItemDecorationAt(0) != null) {
                        RV.removeItemDecoration(RV.getItemDecorationAt(0));
                    }
                    //进行网格到列表的切换
                    RV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager
                            .VERTICAL, false));
                    // A new adapter over the same data list, so pages already appended carry over.
                    // The load-more listener is set again because it was registered on the old
                    // adapter.
                    adapter = new ShopSearchConcertAdapter(this,1, R.layout.chinest_westrn_onetype, searchBean.getData(),shopsearch_shopId);
                    RV.setAdapter(adapter);
                    adapter.setOnLoadMoreListener(ConcreteSearch.this, RV);
                    filterImage.setImageResource(R.mipmap.liebiaozhanshi);
                } else {
                    mIsGridManager = true;
                    //进行线性到网格的切换
                    RV.setLayoutManager(new GridLayoutManager(this, 2));
                    adapter = new ShopSearchConcertAdapter(this, 2,R.layout.chindes_weserntypetwo, searchBean.getData(),shopsearch_shopId);
                    RV.setAdapter(adapter);
                    adapter.setOnLoadMoreListener(ConcreteSearch.this, RV);
                    filterImage.setImageResource(R.mipmap.pubuliu);
                }
                break;
            case R.id.chinese_westrn_sales:
                // Alternates on each tap: the first sends code 4 with the sales_top icon, the next
                // code 3 with sales_low, then 4 again. sortNumber records the code for
                // loadMoreData.
                if (isClickSales){
                    salespic.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    sortData(3,0);
                    sortNumber = 3;
                }else {
                    salespic.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    sortData(4,0);
                    sortNumber = 4;
                }
                break;
            case R.id.chinese_westrn_zonghe_Imageview:
                // The first tap opens the sort popup and turns the arrow up; a tap while the flag
                // is set only turns the arrow back down.
                if (isClickZonghe) {
                    sortpic.setImageResource(R.mipmap.zonghexia);
                    isClickZonghe = false;
                } else {
                    sortpic.setImageResource(R.mipmap.zongheshang_dianji);
                    isClickZonghe = true;
                    initPopwindow();
                }
                break;
            case R.id.search_page_back:
                finish();
                break;
            // Same toggle as the arrow icon, so either the label or the arrow opens the sort
            // popup.
            case R.id.chinese_westrn_paixu_textview:
                if (isClickZonghe) {
                    sortpic.setImageResource(R.mipmap.zonghexia);
                    isClickZonghe = false;
                } else {
                    sortpic.setImageResource(R.mipmap.zongheshang_dianji);
                    isClickZonghe = true;
                    initPopwindow();
                }
                break;
            case R.id.help_you_find_back:
                finish();
                break;
        }
    }
    /**
     * Builds the popup and its three-row list once and reuses them. A call while it is showing
     * dismisses it first, then it is shown under sort_lauout. The row-click and dismiss listeners
     * are set again on every call.
     */
    private void initPopwindow() {
        if (popupWindow == null) {
            View popview = LayoutInflater.from(this).inflate(R.layout.shouye_popwindow, null);
            popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                    .WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // A background drawable is set so that touches outside the popup can dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            popwindow_recyclerView = popview.findViewById(R.id.shouye_popwindow_recycleivew);
            popwindow_recyclerView.setLayoutManager(new LinearLayoutManager(this));
            popwindow_recyclerView.setHasFixedSize(true);
            popwindow_recyclerView.setNestedScrollingEnabled(false);
            // Row order matters: the click handler below maps each position to a server sort code.
            popwindowData = new ArrayList<String>();
            popwindowData.add("综合排序");
            popwindowData.add("价格由低到高");
            popwindowData.add("价格由高到低");
            popAdapter = new Shouye_PopAdapter(this, popwindowData);
            popwindow_recyclerView.setAdapter(popAdapter);
        } else if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow.showAsDropDown(sort_lauout);
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {
            @Override
            public void onclick(int position) {
                // The row is marked and the label updated before dismissing; the dismiss then
                // fires the listener below, which resets the arrow.
                popAdapter.setSelection(position);
                sort_TV.setText(popwindowData.get(position));
                popupWindow.dismiss();
                // Position 0 sends code 0, the same as the first load. Position 1, price low to
                // high, sends code 2. Position 2, price high to low, sends code 1.
                switch (position){
                    case 0:
                        sortData(0,0);
                        sortNumber = 0;
                        break;
                    case 1:
                        sortData(2,0);
                        sortNumber = 2;
                        break;
                    case 2:
                        sortData(1,0);
                        sortNumber = 1;
                        break;
                }
            }
        });
        // Any dismissal, from a row tap or an outside touch, resets the arrow and isClickZonghe,
        // so the next tap opens the popup again.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                sortpic.setImageResource(R.mipmap.zonghexia);
                isClickZonghe = false;
            }
        });
    }
    /**
     * Reloads from the given page with the given sort code; all callers pass page 0. Only a code
     * 200 reply with items replaces searchBean. An empty or failed reply leaves the current list
     * on screen and morePage unchanged.
     */
    private void sortData(final int sort,int page) {
        OkGo.<String>post("http://api1.pharmacy.example:807/product/?op=shop_pro_search")
                .tag(this)
                .params("stortord",sort)//排序规则 默认0综合排序
                .params("currentPage",page)//加载页数
                .params("shop_id",shopsearch_shopId)//药房id
                .params("class_shop_two",smallId)//小分类
                .params("class_shop_one",bigId)//大分类
                .params("city","1")//城市
                .params("key",shopsearch_name_edit)//搜索内容
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~"))
                            return;
                        ConcreteSearchBean sortBean = GsonUitl.GsonToBean(response.body(), ConcreteSearchBean.class);
                        if (ObjectUtils.equals(sortBean.getCode(), "200") && ObjectUtils.isNotEmpty(sortBean.getData())) {
                            searchBean = sortBean;
                            RV.setVisibility(View.VISIBLE);
                            nodata.setVisibility(View.GONE);
                            // adapter is still null when the first load never produced items, so
                            // it is built here in whichever grid or list mode is active.
                            if (adapter == null) {
                                adapter = new ShopSearchConcertAdapter(ConcreteSearch.this, mIsGridManager ? 2 : 1, mIsGridManager ? R.layout.chindes_weserntypetwo : R.layout.chinest_westrn_onetype, searchBean.getData(), shopsearch_shopId);
                                RV.setAdapter(adapter);
                            }
                            // Swaps the shown items for the new list, which is now searchBean's,
                            // so later pages append to it.
                            adapter.setNewData(searchBean.getData());
                            adapter.notifyDataSetChanged();
                            // Paging restarts for the new order: the next load-more asks for page
                            // 1.
                            morePage = 0;
                            //上拉监听
                            adapter.setOnLoadMoreListener(ConcreteSearch.this, RV);
                            //进入页面不足一页时不自动调用loadmore
                            adapter.disableLoadMoreIfNotFullPage();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }
    /**
     * Cancelling requests tagged with this activity keeps their callbacks from running against
     * views that unbind has just set to null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onLoadMoreRequested() {
        loadMoreData();
    }
    /**
     * Default 0 matches the code initData sends on the first load.
     */
    private  int sortNumber = 0; //排序方式默认0
    /**
     * Asks for the next page under the current sort and appends its items to searchBean's list,
     * the one passed to the adapter. Exactly 20 items keeps load-more open and anything shorter
     * ends it: a 20-item page 1 leaves the next scroll asking for page 2, while a 7-item page
     * calls loadMoreEnd.
     */
    private void loadMoreData() {
        // Raised before the request; a rejected reply lowers it again, so the next attempt asks
        // for the same page.
        morePage++;
        //加载更多
        OkGo.<String>post("http://api1.pharmacy.example:807/product/?op=shop_pro_search")
                .tag(this)
                .params("stortord",sortNumber)//排序规则 默认0综合排序
                .params("currentPage",morePage)//加载页数
                .params("shop_id",shopsearch_shopId)//药房id
                .params("class_shop_two",smallId)//小分类
                .params("class_shop_one",bigId)//大分类
                .params("city","1")//城市
                .params("key",shopsearch_name_edit)//搜索内容
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")){
                            // loadMoreComplete lets the user scroll again to retry the page.
                            morePage--;
                            adapter.loadMoreComplete();
                        }else {
                            ConcreteSearchBean loadMoreData = GsonUitl.GsonToBean(response.body(), ConcreteSearchBean.class);
                            if (ObjectUtils.equals(loadMoreData.getCode(), "200") && ObjectUtils.isNotEmpty(loadMoreData.getData())) {
                                if (loadMoreData.getData().size() > 0){
                                    for (int i = 0; i < loadMoreData.getData().size(); i++) {
                                        searchBean.getData().add(loadMoreData.getData().get(i));
                                    }
                                    // A full page of 20 suggests more may follow; a short page
                                    // means the list is exhausted.
                                    if (loadMoreData.getData().size() == 20){
                                        adapter.loadMoreComplete();
                                    }else {
                                        adapter.loadMoreEnd();
                                    }
                                    adapter.notifyDataSetChanged();
                                }else {
                                    adapter.loadMoreEnd();
                                }
                            } else {
                                adapter.loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                        // A network error ends paging for this list and keeps the raised page
                        // number.
                        adapter.loadMoreEnd();
                    }
                });
    }
}
