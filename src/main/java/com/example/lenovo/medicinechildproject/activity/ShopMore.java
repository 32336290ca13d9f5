/*
 * Shows a pageable list of shops from one shop-page endpoint, with pull-to-refresh, sort controls
 * and load-more. requestData builds a fresh adapter from page 0 for the saved city. selectData
 * swaps the existing adapter's data for a new sort, and loadMoreData appends later pages to that
 * same list. All three share morepage, sortNum and pageCity, so a load-more carries on with the
 * sort and city of the last successful first page. Every request is tagged with the activity so
 * onDestroy can cancel the ones still running.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.NewShopMoreAdapter;
import com.example.lenovo.medicinechildproject.adapter.Shouye_PopAdapter;
import com.example.lenovo.medicinechildproject.bean.ShopList_Bean;
import com.example.lenovo.medicinechildproject.callback.StringCallback;
import com.example.lenovo.medicinechildproject.jdheadview.JDHeaderView;
import com.example.lenovo.medicinechildproject.jdheadview.PtrFrameLayout;
import com.example.lenovo.medicinechildproject.jdheadview.PtrHandler;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the list adapter's load-more listener and as the pull header's refresh-distance
 * listener.
 */
public class ShopMore extends AppCompatActivity implements BaseQuickAdapter.RequestLoadMoreListener, JDHeaderView.RefreshDistanceListener {

    /**
     * The views below are filled by ButterKnife.bind in onCreate and set back to null by the
     * unbinder in onDestroy, so they are usable only between those two points.
     */
    @BindView(R.id.shopmore_recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.searchmore_back)
    ImageView searchmoreBack;
    @BindView(R.id.search_back)
    AutoLinearLayout searchBack;
    @BindView(R.id.searchmore_edittext)
    EditText searchmoreEdittext;
    @BindView(R.id.shouye_zonghe_imageview)
    ImageView sort_pic;
    @BindView(R.id.shopmore_headview)
    JDHeaderView headerView;
    @BindView(R.id.nodata_layout)
    LinearLayout nodataLayout;
    @BindView(R.id.shouye_zonghe_paixu)
    TextView zhonghe_textview;
    @BindView(R.id.shouye_paixu_layout)
    AutoLinearLayout shouyePaixuLayout;
    @BindView(R.id.shouye_sales)
    TextView shouyeSales;
    @BindView(R.id.shouye_sales_layout)
    AutoLinearLayout shouyeSalesLayout;
    @BindView(R.id.shouye_sales_imageview)
    ImageView sales_imageview;
    @BindView(R.id.shouye_distance)
    TextView shouyeDistance;
    @BindView(R.id.shouye_recommend)
    TextView shouyeRecommend;
    /**
     * Holds the last accepted response; its data list is the list the adapter shows, so appending
     * to it grows the visible list.
     */
    private ShopList_Bean shouYe_groupEntity;
    /**
     * The popup objects are created on the first call to initpopwindow and reused on every later
     * call.
     */
    private Shouye_PopAdapter popAdapter;
    private PopupWindow popupWindow;
    private RecyclerView popwindow_recyclerView;
    private List<String> popwindowData;
    /**
     * Stays null until the first non-empty first-page response; selectData relies on that null to
     * fall back to requestData.
     */
    private NewShopMoreAdapter adapter;
    /**
     * Page index for loadMoreData. It is incremented before each load-more request, so the first
     * load-more asks for page 1 after the initial page 0. requestData and selectData ask for page 0
     * and reset it to 0 when the result is not empty.
     */
    private int morepage = 0;
    /**
     * Changed only after a non-empty first page, so a failed re-sort leaves load-more on the
     * previous sort.
     */
    private int sortNum = 0;//当前排序,加载更多沿用
    /**
     * Starts at 1; requestData stores the saved city here and selectData stores 1.
     */
    private int pageCity = 1;//当前列表城市,加载更多沿用
    private Unbinder bind;
    /**
     * Set when a tap on zhonghe_textview opens the popup; the dismiss listener clears it,
     * including when the popup is closed by touching outside.
     */
    private boolean isClickZonghe = false;
    /**
     * The dismiss listener never resets this flag, so the sales toggle keeps its direction across
     * popup use.
     */
    private boolean isClickSales = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before any content view is set.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_more);
        // Binding must come before the init calls, because both use the bound headerView and
        // recyclerView.
        bind = ButterKnife.bind(this);

        initRefreshLayout();
        // Besides setting up the list, this sends the first page request.
        initRecycleivew();
    }

    private void initRefreshLayout() {
        headerView.setOnRefreshDistanceListener(this);
        headerView.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData();
            }
        });
    }

    private void updateData() {
        // The one-second delay keeps the header in its refreshing state. refreshComplete runs
        // right after the request is sent, so the header closes without waiting for the response.
        headerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A refresh always reloads page 0 with sort 0, not with sortNum.
                requestData(0,0);
                headerView.refreshComplete();
            }
        }, 1000);
    }


    private void initRecycleivew() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        // The first load uses page 0 and sort 0.
        requestData(0,0);
    }

    /**
     * On a non-empty result this builds a new adapter, which replaces any earlier adapter and its
     * load-more state. Every caller passes page 0. On a non-200 code or empty data it shows the
     * no-data layout and leaves morepage, sortNum and pageCity as they were.
     */
    private void requestData(int page, int stord) {
        // The city falls back to 1 when nothing is saved under this key. The final local is
        // captured by the callback and stored into pageCity.
        final int city = SPUtils.getInstance().getInt("city_select_cityID",1);
        OkGo.<String>post("http://api.shopmore.example:807/shop/?op=get_shop_page")
                .tag(this)
                .params("stortord", stord)
                .params("currentPage", page)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("city", city)
                .params("x",SPUtils.getInstance().getString("x"))
                .params("y",SPUtils.getInstance().getString("y"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed only when CheckUtils.responseCheck passes; otherwise
                        // the list and views stay as they are.
                        if (CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")){
                            shouYe_groupEntity = GsonUitl.GsonToBean(response.body(), ShopList_Bean.class);
                            if (ObjectUtils.equals(shouYe_groupEntity.getCode(), "200") && ObjectUtils.isNotEmpty(shouYe_groupEntity.getData())) {
                                recyclerView.setVisibility(View.VISIBLE);
                                nodataLayout.setVisibility(View.GONE);
                                adapter = new NewShopMoreAdapter(R.layout.shop_more_adapter, shouYe_groupEntity.getData());
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                // Load-more is attached to each new adapter.
                                // disableLoadMoreIfNotFullPage turns it off when the first page
                                // does not fill the list, so a short list never asks for page 1.
                                adapter.setOnLoadMoreListener(ShopMore.this, recyclerView);
                                adapter.disableLoadMoreIfNotFullPage();
                                // After this reset the next load-more asks for page 1. Storing
                                // stord and city makes load-more continue with this sort and city.
                                morepage = 0;
                                sortNum = stord;
                                pageCity = city;
                            } else {
                                nodataLayout.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    @OnClick({R.id.searchmore_back, R.id.search_back, R.id.shouye_zonghe_paixu, R.id.shouye_zonghe_imageview, R.id.shouye_paixu_layout, R.id.shouye_sales, R.id.shouye_distance, R.id.shouye_recommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.searchmore_back:
                finish();
                break;
            case R.id.search_back:
                finish();
                break;
            case R.id.shouye_zonghe_paixu:
                // When the flag is already true, a tap only flips the arrow image and clears the
                // flag. When it is false, the tap shows the popup.
                if (isClickZonghe) {
                    sort_pic.setImageResource(R.mipmap.zonghexia);
                    isClickZonghe = false;

                } else {
                    sort_pic.setImageResource(R.mipmap.zongheshang_dianji);
                    isClickZonghe = true;
                    initpopwindow();
                }
                break;
            case R.id.shouye_zonghe_imageview:
                break;
            case R.id.shouye_paixu_layout:
                break;
            case R.id.shouye_sales:
                // Starting from false, the first tap shows sales_top and sends sort 4, the second
                // shows sales_low and sends 3, and so on.
                if (isClickSales) {
                    sales_imageview.setImageResource(R.mipmap.sales_low);
                    isClickSales = false;
                    selectData(3);
                } else {
                    sales_imageview.setImageResource(R.mipmap.sales_top);
                    isClickSales = true;
                    selectData(4);
                }
                break;
            case R.id.shouye_distance:
                // The codes 5 and 6 go out as the stortord parameter; code 6 is also what the
                // popup's second entry sends.
                selectData(5);
                break;
            case R.id.shouye_recommend:
                selectData(6);
                break;
        }
    }

    /**
     * Re-sorts by replacing the data of the existing adapter rather than creating a new one.
     * Without an adapter yet, it loads the sorted first page through requestData.
     * Unlike requestData, city is always "1" and no member_id is sent.
     */
    private void selectData(int stord) {
        if (adapter == null) {
            requestData(0, stord);
            return;
        }
        OkGo.<String>post("http://api.shopmore.example:807/shop/?op=get_shop_page")
                .tag(this)
                .params("city", "1")
                .params("x",SPUtils.getInstance().getString("x"))
                .params("y",SPUtils.getInstance().getString("y"))
                .params("stortord",stord)
                .params("currentPage",0)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A failed check only ends any pending load-more state, keeping the
                        // current list, sort and page.
                        if (!CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")){
                            adapter.loadMoreComplete();
                            return;
                        }
                        ShopList_Bean selectEntity = GsonUitl.GsonToBean(response.body(), ShopList_Bean.class);
                        // A non-200 code or empty data is dropped without a message, and the old
                        // list and state remain.
                        if (ObjectUtils.equals(selectEntity.getCode(), "200") && ObjectUtils.isNotEmpty(selectEntity.getData())) {
                            shouYe_groupEntity = selectEntity;
                            // setNewData points the adapter at the new entity's list, so later
                            // load-more appends go into the list on screen.
                            adapter.setNewData(shouYe_groupEntity.getData());
                            adapter.notifyDataSetChanged();
                            morepage=0;
                            sortNum=stord;
                            // Storing 1 matches the city sent in this request, so load-more pages
                            // belong to the same city.
                            pageCity = 1;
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
     * Shows the sort popup below shouyePaixuLayout, first dismissing it if it is still showing.
     * Each call sets the click and dismiss listeners again, and setOnDismissListener replaces the
     * earlier listener.
     */
    private void initpopwindow() {
        if (popupWindow == null) {
            View popview = LayoutInflater.from(ShopMore.this).inflate(R.layout.shouye_popwindow, null);
            // The true focusable argument, setOutsideTouchable and a non-null background together
            // let an outside tap or Back close the popup.
            popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            popwindow_recyclerView = popview.findViewById(R.id.shouye_popwindow_recycleivew);
            popwindow_recyclerView.setLayoutManager(new LinearLayoutManager(ShopMore.this));
            popwindow_recyclerView.setHasFixedSize(true);
            popwindow_recyclerView.setNestedScrollingEnabled(false);
            // Order matters here: the click handler maps each position to a sort code by index.
            popwindowData = new ArrayList<>();
            popwindowData.add("综合排序");
            popwindowData.add("评分最高");
            popwindowData.add("起送费最低");
            popwindowData.add("配送费最低");
            popAdapter = new Shouye_PopAdapter(ShopMore.this, popwindowData);
            popwindow_recyclerView.setAdapter(popAdapter);
        } else {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
        popupWindow.showAsDropDown(shouyePaixuLayout);
        popAdapter.setPopWindowClick(new Shouye_PopAdapter.PopWindowClick() {
            @Override
            public void onclick(int position) {
                popAdapter.setSelection(position);//单选设置
                // The label shows the chosen entry's text, taken from the same list the adapter
                // shows.
                zhonghe_textview.setText(popwindowData.get(position));
                popupWindow.dismiss();
                // Position 0 sends sort 0, position 1 sends 6, position 2 sends 1, and position 3
                // sends 2.
                switch (position) {
                    case 0:
                        selectData(0);
                        break;
                    case 1:
                        selectData(6);
                        break;
                    case 2:
                        selectData(1);

                        break;
                    case 3:
                        selectData(2);
                        break;
                }
            }
        });
        // Runs on every dismiss, including the dismiss after a choice. It resets both arrow images
        // and isClickZonghe, and leaves isClickSales unchanged.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                sort_pic.setImageResource(R.mipmap.zonghexia);
                sales_imageview.setImageResource(R.mipmap.sales_normal);
                isClickZonghe = false;
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        loadMoreData(sortNum);
    }

    /**
     * Appends the next page to the list held by shouYe_groupEntity, which the adapter displays. A
     * full page of 20 items means more may follow. A shorter page, an error code or empty data
     * ends load-more. Example: page 1 returns 20 and page 2 returns 7, so the list ends after page
     * 2. The only caller passes the sort shown.
     */
    private void loadMoreData(int stord) {
        // The increment comes before sending, so the request asks for the next page. Both failure
        // paths undo it. Example: morepage 0 sends page 1, an error brings it back to 0, and a
        // retry sends page 1 again.
        morepage = morepage + 1;
        OkGo.<String>post("http://api.shopmore.example:807/shop/?op=get_shop_page")
                .tag(ShopMore.this)
                .params("city", pageCity)
                .params("x",SPUtils.getInstance().getString("x"))
                .params("y",SPUtils.getInstance().getString("y"))
                .params("stortord", stord)
                .params("currentPage", morepage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")){
                            morepage = morepage - 1;
                            adapter.loadMoreComplete();
                            return;
                        }
                        ShopList_Bean moreData = GsonUitl.GsonToBean(response.body(), ShopList_Bean.class);
                        if (ObjectUtils.equals(moreData.getCode(), "200") && ObjectUtils.isNotEmpty(moreData.getData())) {
                            for (int i = 0; i < moreData.getData().size(); i++) {
                                shouYe_groupEntity.getData().add(moreData.getData().get(i));
                            }
                            if (moreData.getData().size()==20) {
                                adapter.loadMoreComplete();
                            }else {
                                adapter.loadMoreEnd();
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // A non-200 code or empty page ends load-more but keeps morepage
                            // advanced.
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        morepage = morepage - 1;
                        adapter.loadMoreComplete();
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });

    }

    @Override
    public void onPositionChange(int currentPosY) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound view fields and their click listeners. Cancelling by tag
        // stops the requests still running for this activity.
        bind.unbind();
        OkGo.getInstance().cancelTag(this);
    }
}
