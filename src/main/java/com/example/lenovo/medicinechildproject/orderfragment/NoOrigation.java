/*
 * Shows the member's orders in state "0" as a pull-to-refresh, load-more list. Every load first
 * fetches the member's balance through Checkbanlance, then requests page 0 of orders and builds a
 * new adapter that is given that balance. Pulling down resets the page counter and repeats the
 * same sequence, and scrolling to the end appends further pages. Cancelling an order from the
 * adapter posts state "60" and then reloads page 0. All requests are tagged with the fragment so
 * onDestroyView can cancel them before the views are unbound.
 */
package com.example.lenovo.medicinechildproject.orderfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.New_AllOrder_Adapter;
import com.example.lenovo.medicinechildproject.bean.BindEntity;
import com.example.lenovo.medicinechildproject.bean.OrderBean;
import com.example.lenovo.medicinechildproject.bean.SurplusBanlanceBean;
import com.example.lenovo.medicinechildproject.jdheadview.JDHeaderView;
import com.example.lenovo.medicinechildproject.jdheadview.PtrFrameLayout;
import com.example.lenovo.medicinechildproject.jdheadview.PtrHandler;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class NoOrigation extends Fragment implements JDHeaderView.RefreshDistanceListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Base address that every request in this fragment is built on.
     */
    private static final String BASEURL = "http://api.pharmacy.example:807/";

    @BindView(R.id.order_headview)
    JDHeaderView headerView;
    @BindView(R.id.goods_collection_recyc)
    RecyclerView recyclerView;
    @BindView(R.id.nodata_layout)
    ImageView nodataLayout;
    private Unbinder bind;
    private View view;
    public boolean isVisible = false;
    public boolean isInit = false;
    public boolean isLoadOver = false;
    private OrderBean allOrderEntity;
    private New_AllOrder_Adapter adapter;
    /**
     * Index of the last order page requested; page 0 is the first page, and load-more increments
     * this value before each request.
     */
    private int morepage = 0;
    private SurplusBanlanceBean bean;


    /**
     * Overrides the Fragment method without calling super and only records the flag; nothing else
     * in this fragment reads isVisible.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisible = isVisibleToUser;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.goods__collection, container, false);
        bind = ButterKnife.bind(this, view);
        initview();
        initListenerLayout();
        return view;
    }

    private void initListenerLayout() {
        // Registers the same listener and handler that initRefresh already set; both paths end in
        // updateData.
        headerView.setOnRefreshDistanceListener(this);

        headerView.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData();
            }
        });
    }

    private void initview() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);//item内容不变，
        // The order list depends on the balance, so orders are requested only from inside the
        // balance callback.
        Checkbanlance();//获取余额，再加载订单
        initRefresh();
    }

    private void initRefresh() {
        headerView.setOnRefreshDistanceListener(this);
        headerView.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData();
            }
        });
    }

    /**
     * Waits 1000 ms and then restarts the full balance-then-orders load from page 0.
     * refreshComplete runs as soon as the request is issued, not when the response arrives.
     */
    private void updateData() {
        headerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed task can run after onDestroyView, when ButterKnife's unbind has
                // cleared the bound views, so it stops here instead of touching a null header.
                if (headerView == null) {
                    return;
                }
                morepage = 0;
                Checkbanlance();
                headerView.refreshComplete();

            }
        }, 1000);
    }


    /**
     * 开始获取余额，之后显示在ui
     */
    private double surplus_banlance;//剩余余额

    /**
     * On a "200" code the balance from the first data entry is stored and page 0 of orders is
     * requested. Any other code shows a toast, and no orders are loaded.
     */
    private void Checkbanlance() {
        PostRequest<String> request = OkGo.<String>post(BASEURL + "order/?op=get_balance")//
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"));

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    bean = GsonUitl.GsonToBean(response.body(), SurplusBanlanceBean.class);
                    if (ObjectUtils.equals(bean.getCode(), "200")) {
                        if (ObjectUtils.isNotEmpty(bean.getData())) {
                            surplus_banlance = bean.getData().get(0).getBalance();
                        }
                        origationData(0, surplus_banlance);
                    } else {
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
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

    //取消订单后重新获取数据
    private void repeatgetData() {

        PostRequest<String> request = OkGo.<String>post(BASEURL + "order/?op=get_orderinfo")//
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("orderState", "0")
                .params("currentPage", 0);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    OrderBean orderrequest = GsonUitl.GsonToBean(response.body(), OrderBean.class);
                    if (ObjectUtils.equals(orderrequest.getCode(), "200") && ObjectUtils.isNotEmpty(orderrequest.getData())) {
                        allOrderEntity = orderrequest;
                        morepage = 0;
                        nodataLayout.setVisibility(View.GONE);
                        // A fresh adapter replaces the old one, so the order callbacks and
                        // load-more listener must be attached again right after.
                        adapter = new New_AllOrder_Adapter(R.layout.new_order_layout, allOrderEntity.getData(), surplus_banlance);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        intiListener();
                        loadMore();
                    } else {
                        recyclerView.setAdapter(null);
                        nodataLayout.setVisibility(View.VISIBLE);
                    }


                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }


    /**
     * 网络请求,获取数据
     */
    private void origationData(int page, final double surplus_banlance) {
        morepage = page;
        PostRequest<String> request = OkGo.<String>post(BASEURL + "order/?op=get_orderinfo")//
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("orderState", "0")
                .params("currentPage", page);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    allOrderEntity = GsonUitl.GsonToBean(response.body(), OrderBean.class);
                    if (ObjectUtils.equals(allOrderEntity.getCode(), "200") && ObjectUtils.isNotEmpty(allOrderEntity.getData())) {
                        nodataLayout.setVisibility(View.GONE);
                        adapter = new New_AllOrder_Adapter(R.layout.new_order_layout, allOrderEntity.getData(), surplus_banlance);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        intiListener();
                        loadMore();
                    } else {
                        recyclerView.setAdapter(null);
                        nodataLayout.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }
        });


    }


    @Override
    public void onPositionChange(int currentPosY) {

    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Load-more is wired only after an adapter exists. Lists shorter than the screen turn it
        // off, so onLoadMoreRequested does not fire for them.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.disableLoadMoreIfNotFullPage();//不满一页时不加载更多
    }

    /**
     * 订单操作回调
     */
    private void intiListener() {
        adapter.setBanlanceFinsh(new New_AllOrder_Adapter.BanlanceFinsh() {
            @Override
            public void banlanceFinsh() {//余额支付结束后刷新adapter，获取数据
                Checkbanlance();
            }

            @Override
            public void alipayFinsh() {
            }

            @Override
            public void cancleorder(int position, int orderId) {//取消订单
                goCancleOrder(orderId);
            }

            @Override
            public void remindtakeover(int position) {

            }

            @Override
            public void deleteorder(int position) {

            }

            @Override
            public void querytakeover(int orderId) {

            }

            @Override
            public void againBuy(int orderId) {

            }
        });
    }


    /**
     * @param orderId 取消订单请求
     */
    private void goCancleOrder(int orderId) {
        PostRequest<String> request = OkGo.<String>post(BASEURL + "order/?op=get_orderinfo")//
                .tag(this)
                .params("order_id", orderId)
                .params("orderState", "60");
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                    if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                        repeatgetData();
                    } else {
                        ToastUtils.showShort(bindEntity.getResultMemsage());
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


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests are cancelled before the views are unbound, so their callbacks cannot
        // run against the cleared views.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }


    /**
     * 使用RequestLoadMoreListener监听加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        loadMoreData();//往上在加接口数据，继续显示
    }

    /**
     * 加载更多数据
     */

    private void loadMoreData() {
        // Incremented before the request; with morepage at 0, this asks for page 1.
        morepage++;

        PostRequest<String> request = OkGo.<String>post(BASEURL + "order/?op=get_orderinfo")//
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("orderState", "0")
                .params("currentPage", morepage);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    OrderBean moredata = GsonUitl.GsonToBean(response.body(), OrderBean.class);
                    if (ObjectUtils.equals(moredata.getCode(), "200")
                            && ObjectUtils.isNotEmpty(moredata.getData()) && !ObjectUtils.equals(moredata.getData().size(), 0)) {
                        // The condition above already guarantees a non-empty list, so only this
                        // branch can run here.
                        if (moredata.getData().size() > 0) {
                            for (int i = 0; i < moredata.getData().size(); i++) {
                                allOrderEntity.getData().add(moredata.getData().get(i));
                                //每页20条数据
                            }
                            if (moredata.getData().size() == 20) {
                                adapter.loadMoreComplete();
                            } else {//当<20时加载结束
                                adapter.loadMoreEnd();
                            }
                            adapter.notifyDataSetChanged();
                        } else {//没有数据时，加载更多结束，
                            adapter.loadMoreEnd();
                        }
                    } else {//请求失败或数据为空时，加载更多结束，
                        adapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Rolls the counter back so that the retry offered by loadMoreFail requests the
                // same page again instead of skipping one.
                morepage--;
                adapter.loadMoreFail();
            }
        });

    }
}
