/*
 * Base fragment for one order-state tab. After its view is created, and each time it becomes
 * visible again, it fetches the member's balance; when that reply is "200", it loads page 0 of
 * orders in its state into a new New_AllOrder_Adapter. Scrolling to the end requests further pages
 * and appends them, and pull-to-refresh repeats the balance-then-orders chain after one second.
 * The adapter reports row actions back through the listener methods; subclasses override the ones
 * their state offers and run them through orderOp. Every request is tagged with this fragment and
 * cancelled in onDestroyView.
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

/**
 * 一个订单状态的页签 (待发货 / 待收货 / 待评价): lists the member's orders in that state, with the balance
 * that the rows' 立即支付 compares with; each tab answers the row actions that its state offers.
 */
public abstract class OrderStateTab extends Fragment implements JDHeaderView.RefreshDistanceListener,
        BaseQuickAdapter.RequestLoadMoreListener, New_AllOrder_Adapter.BanlanceFinsh {

    /**
     * Root for every request here and in the subclasses, which append their own op query to it.
     */
    static final String BASEURL = "http://api.pharmacy.example:807/";
    /**
     * Sent as orderState with both the first page and every further page.
     */
    private final String orderState;

    /**
     * Package-private, so only tabs in this package choose the state code.
     */
    OrderStateTab(String orderState) {
        this.orderState = orderState;
    }

    @BindView(R.id.order_headview)
    JDHeaderView headerView;
    @BindView(R.id.goods_collection_recyc)
    RecyclerView recyclerView;
    @BindView(R.id.nodata_layout)
    ImageView nodataLayout;
    private Unbinder bind;
    private View view;
    public boolean isVisible = false;
    /**
     * True between onCreateView and onDestroyView, so visibility changes start requests only while
     * the bound views exist.
     */
    public boolean isInit = false;
    private OrderBean allOrderEntity;
    private New_AllOrder_Adapter adapter;
    /**
     * Page of the latest order request: origationData resets it, each load-more raises it first,
     * and a failed load-more lowers it again.
     */
    private int morepage = 0;
    private SurplusBanlanceBean bean;
    /**
     * Starts at 0.0 and keeps its last value when a balance reply has no entries; it is passed to
     * the adapter with each first page.
     */
    double surplus_banlance;//剩余余额

    //每次切换到本页时重新获取，别的页签改了订单状态这里也能看到
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
        // The first fetch comes from initview, so this covers only returning to a tab that is
        // already built.
        if (isVisibleToUser && isInit) {
            Checkbanlance();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.goods__collection, container, false);
        // Binding must come before initview, because initview uses the bound fields.
        bind = ButterKnife.bind(this, view);
        isInit = true;
        initview();
        return view;
    }

    private void initview() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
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

    private void updateData() {
        // After one second this starts a new balance-then-orders fetch and collapses the header at
        // once, without waiting for the reply.
        headerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // unbind sets the fields to null, so a post that fires after the view is destroyed
                // stops here.
                if (headerView == null) {
                    return;
                }
                Checkbanlance();
                headerView.refreshComplete();
            }
        }, 1000);
    }

    /**
     * 获取余额，之后加载订单
     */
    private void Checkbanlance() {
        // The member id comes from the default SPUtils store, and the tag lets onDestroyView
        // cancel the call.
        PostRequest<String> request = OkGo.<String>post(BASEURL + "order/?op=get_balance")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"));

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    bean = GsonUitl.GsonToBean(response.body(), SurplusBanlanceBean.class);
                    // Orders load only after a "200" balance reply; any other code leaves the list
                    // as it was.
                    if (ObjectUtils.equals(bean.getCode(), "200")) {
                        if (ObjectUtils.isNotEmpty(bean.getData())) {
                            // Only the first entry's balance is used.
                            surplus_banlance = bean.getData().get(0).getBalance();
                        }
                        origationData(0, surplus_banlance);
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
     * 网络请求,获取本状态的订单
     */
    void origationData(int page, final double surplus_banlance) {
        // Load-more continues from the page given here, so passing 0 restarts paging.
        morepage = page;
        PostRequest<String> request = OkGo.<String>post(BASEURL + "order/?op=get_orderinfo")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("orderState", orderState)
                .params("currentPage", page);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The reply may arrive after onDestroyView has unbound the fields.
                if (headerView == null) {
                    return;
                }
                if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    allOrderEntity = GsonUitl.GsonToBean(response.body(), OrderBean.class);
                    if (ObjectUtils.equals(allOrderEntity.getCode(), "200") && ObjectUtils.isNotEmpty(allOrderEntity.getData())) {
                        headerView.setVisibility(View.VISIBLE);
                        nodataLayout.setVisibility(View.GONE);
                        // Each first page gets a new adapter, which drops any pages appended
                        // before, and the load-more listener is set again on it below.
                        adapter = new New_AllOrder_Adapter(R.layout.new_order_layout, allOrderEntity.getData(), surplus_banlance);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        // Row actions in the adapter call back into this tab, and its subclass
                        // decides what they do.
                        adapter.setBanlanceFinsh(OrderStateTab.this);
                        loadMore();
                    } else {
                        // With no orders the whole refresh frame is hidden, so pulling is not
                        // possible until a later fetch, such as on becoming visible again, returns
                        // orders.
                        headerView.setVisibility(View.GONE);
                        nodataLayout.setVisibility(View.VISIBLE);//头部布局消失，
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
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.disableLoadMoreIfNotFullPage();//不满一页时不加载更多
    }

    /**
     * 订单操作回调: the balance paid reloads; the other actions are answered by the tabs whose state offers them
     */
    @Override
    public void banlanceFinsh() {
        // Paying from the balance fetches the balance again, and the order list reloads after that
        // reply.
        Checkbanlance();
    }

    @Override
    public void alipayFinsh() {
    }

    @Override
    public void cancleorder(int position, int orderId) {
    }

    @Override
    public void remindtakeover(int orderId) {
    }

    @Override
    public void deleteorder(int orderId) {
    }

    @Override
    public void querytakeover(int orderId) {
    }

    @Override
    public void againBuy(int orderId) {
    }

    /**
     * Posts an order action for orderId; "200" runs done (when given), any other code toasts the backend's message.
     */
    void orderOp(PostRequest<String> request, int orderId, final Runnable done) {
        // Tagged with this fragment, so onDestroyView cancels it too; a network error toasts the
        // generic error text.
        request.tag(this)
                .params("order_id", orderId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                            if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                                if (done != null) {
                                    done.run();
                                }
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
        // isInit goes false first, so no later visibility change starts a request; unbind sets to
        // null the view fields that the callbacks check, and cancelTag stops pending requests
        // tagged with this fragment.
        isInit = false;
        bind.unbind();
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * 使用RequestLoadMoreListener监听加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        loadMoreData();
    }

    /**
     * 加载更多数据
     */
    private void loadMoreData() {
        // Raised before the request so the server gets the next page; e.g. after page 0, the first
        // load-more asks for page 1.
        morepage++;

        PostRequest<String> request = OkGo.<String>post(BASEURL + "order/?op=get_orderinfo")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("orderState", orderState)
                .params("currentPage", morepage);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    OrderBean moredata = GsonUitl.GsonToBean(response.body(), OrderBean.class);
                    if (ObjectUtils.equals(moredata.getCode(), "200") && ObjectUtils.isNotEmpty(moredata.getData())) {
                        for (int i = 0; i < moredata.getData().size(); i++) {
                            // New rows go into allOrderEntity's list, the one handed to the
                            // adapter in origationData.
                            allOrderEntity.getData().add(moredata.getData().get(i));
                        }
                        //每页20条数据
                        if (moredata.getData().size() == 20) {
                            // A full page of 20 means more may follow; e.g. a page of 13 rows ends
                            // loading, and no further requests are made.
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd();
                        }
                        adapter.notifyDataSetChanged();
                    } else {//请求失败或数据为空时，加载更多结束
                        // A code other than "200", or an empty page, ends loading.
                        adapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The page number is restored, and loadMoreComplete lets the next scroll to the
                // end retry the same page.
                morepage--;
                adapter.loadMoreComplete();
            }
        });
    }
}
