/*
 * Shows a paged list of items fetched from a server in a RecyclerView, appending each page as it
 * arrives. initView asks for page 0. The load-more footer asks for each next page through the same
 * assembleData method. The pull-down header only refreshes the rows already loaded and makes no
 * new request. Each page is added to three shared lists, which are passed to an adapter that is
 * created on the first good response and only notified after that. All requests are tagged with
 * the activity so that onDestroy can cancel them after unbinding the views.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.Shouye_HotAssemble_Adapter;
import com.example.lenovo.medicinechildproject.bean.AssemmBleEntity;
import com.example.lenovo.medicinechildproject.jdheadview.JDHeaderView;
import com.example.lenovo.medicinechildproject.jdheadview.PtrFrameLayout;
import com.example.lenovo.medicinechildproject.jdheadview.PtrHandler;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The header's distance callback is required by the interface, but onPositionChange does nothing
 * here.
 */
public class Assemble extends AppCompatActivity implements JDHeaderView.RefreshDistanceListener {

    @BindView(R.id.head_layout)
    AutoLinearLayout headLayout;
    @BindView(R.id.head_name)
    TextView name;
    @BindView(R.id.gouwuche_right)
    ImageView right;
    @BindView(R.id.assemble_RV)
    RecyclerView rv;
    @BindView(R.id.assemble_headview)
    JDHeaderView headerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private Unbinder bind;
    /**
     * Holds the most recently parsed page and is overwritten by every successful response.
     */
    private AssemmBleEntity assemmbleData;
    private List<AssemmBleEntity.DataBean> pro_shop;
    private Shouye_HotAssemble_Adapter hotadapter;
    /**
     * Page index of the last load-more request. It starts at 0 because initView already loads page
     * 0, and it is incremented before each request, so the first load-more asks for page 1.
     */
    private int morePage = 0;
    /**
     * These three lists grow across pages and are handed to the adapter when it is built. Later
     * pages are appended here and the adapter is then notified.
     */
    List<AssemmBleEntity.DataBean> dataList = new ArrayList<>();
    List<AssemmBleEntity.ShopBean> shopList = new ArrayList<>();
    List<AssemmBleEntity.HeadPicBean> headPicList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before the content view is set, which is why this
        // comes first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.assemble);

        // The bound fields are null until this call, so every view access below must come after
        // it.
        bind = ButterKnife.bind(this);
        right.setVisibility(View.GONE);
        name.setText("热门拼团");
        initView();
        initRefreshLayout();//刷新数据
        initLoadMore();//加载更多
    }

    private void initLoadMore() {
        // Turns off this layout's own pull-down refresh, so pull-down is handled only by
        // JDHeaderView and this layout serves only as the load-more footer.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.finishRefresh();
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // The request runs after a 1000 ms delay. finishLoadmore is called as soon as the
                // request has started, not when it returns, so the footer closes before the new
                // rows arrive.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Increments before fetching: after two load-more gestures, the second
                        // request asks for page 2.
                        morePage++;
                        assembleData(morePage);
                        refreshlayout.finishLoadmore();
                    }
                }, 1000);

            }
        });
    }

    private void initRefreshLayout() {
        headerView.setOnRefreshDistanceListener(this);
        headerView.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull on the header begins the header refresh, which is finished in updateData.
                updateData();
            }
        });
    }

    private void updateData() {
        // Waits 1000 ms and then ends the header animation. No data is requested; the rows already
        // held are only redrawn.
        headerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // onDestroy's unbind sets headerView to null, and a runnable that was already
                // posted can still run after that.
                if (headerView == null) {
                    return;
                }
                // the adapter only exists once the first page has loaded
                if (hotadapter != null) {
                    hotadapter.notifyDataSetChanged();
                }
                headerView.refreshComplete();
            }
        }, 1000);

    }

    private void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size lets the RecyclerView skip re-measuring itself when the adapter contents
        // change.
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Loads the first page as soon as the list is set up.
        assembleData(0);
    }

    private void assembleData(final int page) {
        // Reads the selected city from shared preferences, using 1 if none has been saved.
        int city_id = SPUtils.getInstance().getInt("city_select_cityID", 1);
        String assemble = "http://api1.shop.example:807/product/?op=get_shop_pro_pin_page&city="
                + city_id + "&currentPage=" + page;
        OkGo.<String>get(assemble)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Bodies that fail responseCheck are ignored, so the lists and the page
                        // counter stay as they were.
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            assemmbleData = GsonUitl.GsonToBean(response.body(), AssemmBleEntity.class);
                            pro_shop = assemmbleData.getData();
                            // Rows are appended in the order responses arrive, not in page-number
                            // order.
                            dataList.addAll(pro_shop);
                            List<AssemmBleEntity.ShopBean> shopBean = assemmbleData.getShop();
                            shopList.addAll(shopBean);
                            List<AssemmBleEntity.HeadPicBean> shop_PicBean = assemmbleData.getHead_pic();
                            headPicList.addAll(shop_PicBean);
                            // The adapter is built only once. Later pages only notify it, because
                            // it was given these same lists.
                            if (hotadapter == null) {
                                hotadapter = new Shouye_HotAssemble_Adapter(Assemble.this, dataList, shopList, headPicList);
                                rv.setAdapter(hotadapter);
                            } else {
                                hotadapter.notifyDataSetChanged();
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network error only a toast is shown, and morePage keeps the value
                        // it was incremented to.
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    @OnClick(R.id.head_layout)
    public void onViewClicked() {
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        // Cancels requests still in flight, so their callbacks do not touch views that unbind has
        // just set to null.
        OkGo.getInstance().cancelTag(this);
    }


    @Override
    public void onPositionChange(int currentPosY) {

    }
}
