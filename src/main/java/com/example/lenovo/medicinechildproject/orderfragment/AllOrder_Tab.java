/*
 * Shows the signed-in member's orders as a paged list with pull-to-refresh, and sends the order
 * actions chosen in each row back to the server. Loading is lazy: nothing is fetched until the
 * view exists and the tab is visible, and then the balance request runs first and its success
 * triggers the first order page. Each action result leads back to a reload of page 0, or, for some
 * actions, to opening another screen. All requests are tagged with the fragment so they can be
 * cancelled together when the view is destroyed.
 */
package com.example.lenovo.medicinechildproject.orderfragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.example.lenovo.medicinechildproject.activity.InstanceEvaulate;
import com.example.lenovo.medicinechildproject.activity.ShopCar;
import com.example.lenovo.medicinechildproject.adapter.New_AllOrder_Adapter;
import com.example.lenovo.medicinechildproject.bean.BindEntity;
import com.example.lenovo.medicinechildproject.bean.EvaulateList_Bean;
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

import java.util.List;

/**
 * Acts as the header's refresh-distance listener and as the adapter's load-more listener, so the
 * header and list both call back into this fragment.
 */
public class AllOrder_Tab extends Fragment implements JDHeaderView.RefreshDistanceListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.goods_collection_recyc)
    RecyclerView recyclerView;
    @BindView(R.id.order_headview)
    JDHeaderView headerView;
    @BindView(R.id.nodata_layout)
    ImageView nodataLayout;

    /**
     * Kept so onDestroyView can release the view bindings; it is replaced on each onCreateView.
     */
    private Unbinder bind;
    private View view;
    private SurplusBanlanceBean bean;
    /**
     * Stays 0.0 until a balance response succeeds with data, and keeps its old value when a later
     * response has no data. It is read only when a new adapter is built in addOrderData.
     */
    private double surplus_banlance;
    /**
     * The three flags drive setParam: loading starts only when isInit and isVisible are both true
     * and isLoadOver is still false.
     */
    public boolean isVisible = false;
    public boolean isInit = false;
    /**
     * Set as soon as loading starts, so repeated visibility changes do not fetch again;
     * onDestroyView clears it so a recreated view loads once more.
     */
    public boolean isLoadOver = false;
    /**
     * The page number last requested. addOrderData sets it, repeatData resets it to 0, and
     * loadMoreData moves it forward or back.
     */
    private int morepage=0;

    /**
     * Holds the most recent page-0 response; loadMoreData appends later pages to its data list.
     */
    private OrderBean allOrderEntity;  //List entity
    private New_AllOrder_Adapter adapter;
    /**
     * Created with the default constructor, so it runs on the thread that built the fragment.
     * Message 1 is sent after a successful receipt confirmation and reloads the list through
     * repeatData.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    repeatData();
                    break;
            }
        }
    };

    /**
     * Can be called before onCreateView. In that case isInit is still false, so setParam does
     * nothing and onCreateView starts the load later.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        isVisible = isVisibleToUser;
        setParam();
    }


    /**
     * Refreshes page 0 into the existing adapter rather than building a new one. It is only
     * reached through a receipt confirmation, which comes from an adapter row, so the adapter
     * already exists by then.
     */
    private void repeatData() {
        morepage = 0;
        OkGo.<String>post("http://api1.pharmacy.example:807/order/?op=get_orderinfo")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("currentPage", 0)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~"))   {
                            allOrderEntity = GsonUitl.GsonToBean(response.body(), OrderBean.class);
                            if (ObjectUtils.equals(allOrderEntity.getCode(), "200")&&ObjectUtils.isNotEmpty(allOrderEntity.getData())) {
                                adapter.setNewData(allOrderEntity.getData());
                                adapter.notifyDataSetChanged();

                            } else {
                                // Both the header and the list are hidden, and only the
                                // empty-state image is shown.
                                headerView.setVisibility(View.GONE);
                                nodataLayout.setVisibility(View.VISIBLE);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field, so the layout is inflated once and reused whenever
        // the fragment's view is recreated.
        if (view == null) {
            view = View.inflate(getActivity(), R.layout.goods__collection, null);
            isInit = true;
            bind = ButterKnife.bind(this, view);
            this.setParam();
        }
        // Binding runs again on every call because onDestroyView unbinds the views.
        bind = ButterKnife.bind(this, view);
        isInit = true;
        this.setParam();
        return view;
    }

    //设置是否使用数据懒加载
    private void setParam() {
        // Example: if the tab is visible before the view exists, isInit is false and the load
        // waits for onCreateView. If both conditions hold, isLoadOver becomes true first, so a
        // second call does nothing.
        if (this.isInit && !isLoadOver && isVisible) {
            isLoadOver = true;
            initview();
        }
    }

    /**
     * Sets up the list. The balance request's success then fetches the first order page, so the
     * two requests run in that order.
     */
    private void initview() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        Checkbanlance();
        ininRefresh();
    }

    /**
     * Registers the pull-to-refresh callback that updateData answers.
     */
    private void ininRefresh() {
        headerView.setOnRefreshDistanceListener(this);
        headerView.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData();
            }
        });

    }

    /**
     * Waits 1000 ms before reloading page 0. refreshComplete runs right after the request is sent,
     * not when it returns.
     */
    private void updateData() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                addOrderData(0);
                headerView.refreshComplete();
            }
        }, 1000);
    }

    /**
     * Loads the member's balance so it can be passed to the adapter. If the request fails, onError
     * shows a toast and the order list is not fetched.
     */
    private void Checkbanlance() {
        //查询用户余额
        OkGo.<String>post("http://api1.pharmacy.example:807/order/?op=get_balance")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~"))  {
                            bean = GsonUitl.GsonToBean(response.body(), SurplusBanlanceBean.class);
                            if (ObjectUtils.equals(bean.getCode(), "200")&&ObjectUtils.isNotEmpty(bean.getData())) {
                                // Only the first entry's balance is used.
                                surplus_banlance = bean.getData().get(0).getBalance();
                            }
                        }
                        // This sits outside the response check, so the order page is fetched even
                        // when the balance response was rejected or empty, using whatever balance
                        // is already stored.
                        addOrderData(0);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    /**
     * Loads one page of orders. Each success builds a fresh adapter that carries the current
     * balance, then attaches the row callbacks and the load-more listener to it.
     */
    private void addOrderData(int page) {
        // Storing the page here means a refresh or reload with 0 restarts the paging that
        // loadMoreData continues.
        morepage = page;
        OkGo.<String>post("http://api1.pharmacy.example:807/order/?op=get_orderinfo")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("currentPage",page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")){
                            allOrderEntity = GsonUitl.GsonToBean(response.body(), OrderBean.class);
                            if (ObjectUtils.equals(allOrderEntity.getCode(), "200")&&ObjectUtils.isNotEmpty(allOrderEntity.getData())) {
                                //商品列表--订单
                                headerView.setVisibility(View.VISIBLE);
                                nodataLayout.setVisibility(View.GONE);
                                // A new adapter replaces the old one on each success, so row
                                // callbacks and load-more have to be attached again, and the next
                                // two calls do that.
                                adapter = new New_AllOrder_Adapter(R.layout.new_order_layout,
                                        allOrderEntity.getData(), surplus_banlance);
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                initListener();
                                loadMore();

                            } else {
                                // On a non-200 code or empty data, the adapter is removed and the
                                // empty image is shown, while the header stays visible so the user
                                // can still pull to refresh.
                                headerView.setVisibility(View.VISIBLE);
                                recyclerView.setAdapter(null);
                                nodataLayout.setVisibility(View.VISIBLE);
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

    /**
     * Registers this fragment for load-more on the current adapter. BaseQuickAdapter then turns
     * load-more off when the first page does not fill the screen.
     */
    private void loadMore() {
        adapter.setOnLoadMoreListener(this,recyclerView);
        adapter.disableLoadMoreIfNotFullPage();
    }

    /**
     * Sends each row action to its matching request method, passing along the order id that the
     * adapter supplies.
     */
    private void initListener() {
        //相应操作
        adapter.setBanlanceFinsh(new New_AllOrder_Adapter.BanlanceFinsh() {
            @Override
            public void banlanceFinsh() {
                //余额全额支付
                Checkbanlance();
                addOrderData(0);
            }

            @Override
            public void alipayFinsh() {
            }

            @Override
            public void cancleorder(int position,int orderId) {
                //取消订单
                goCancleOrder(orderId);
            }

            @Override
            public void remindtakeover(int orderId) {
                //提醒发货
                remindTakeOverData(orderId);
            }

            @Override
            public void deleteorder(int deleteOrderid) {
                alldelteOrder(deleteOrderid);
            }
            @Override
            public void querytakeover(int orderId) {
                //确认收货
                gotakeover(orderId);
            }

            @Override
            public void againBuy(int orderId) {
                envulate_againBuy(orderId);
            }

        });
    }

    /**
     * Looks up the order's products. Exactly one product leads to confirmation followed by the
     * evaluation screen, while more than one leads to plain confirmation.
     */
    private void orderList(int orderId) {
        OkGo.<String>post("http://api1.pharmacy.example:807/comment/page/?op=product_comment")
                .tag(this)
                .params("order_id", orderId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")){
                            final EvaulateList_Bean evaulateList_bean = GsonUitl.GsonToBean(response.body(), EvaulateList_Bean.class);
                            if (ObjectUtils.equals(evaulateList_bean.getCode(), "200")&&ObjectUtils.isNotEmpty(evaulateList_bean.getData())) {
                                    final List<EvaulateList_Bean.DataBean> data = evaulateList_bean.getData();
                                if ((evaulateList_bean.getData().size())==1){

                                    singTakeOver(orderId, data);
                                }else {
                                    gotakeover(orderId);
                                }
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

    /**
     * Sends a ship reminder for the order and shows either a fixed toast or the server's message.
     */
    private void remindTakeOverData(int orderId) {
        //提醒发货
        OkGo.<String>post("http://api1.pharmacy.example:807/order/?op=Remind_delivery")
                .tag(this)
                .params("order_id", orderId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~"))  {
                           BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                            if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                                ToastUtils.showShort("已提醒发货");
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

    /**
     * Posts orderState 70 for the order. On code 200 it reloads through the handler and
     * repeatData.
     */
    private void gotakeover(int orderId) {
        //确认收货
        OkGo.<String>post("http://api1.pharmacy.example:807/order/?op=get_orderinfo")
                .tag(this)
                .params("order_id", orderId)
                .params("orderState", "70")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")) {
                            BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                            if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                                // Goes through the handler with what = 1, which is the only case
                                // handleMessage acts on.
                                Message message = new Message();
                                message.what = 1;
                                handler.sendMessage(message);
                                ToastUtils.showShort("已确认收货成功");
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

    /**
     * Posts orderState 60 for the order.
     */
    private void goCancleOrder(int orderId) {
        OkGo.<String>post("http://api1.pharmacy.example:807/order/?op=get_orderinfo")
                .tag(this)
                .params("order_id", orderId)
                .params("orderState", "60")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")){
                            final BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                            if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                                addOrderData(0);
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

    /**
     * Posts orderState 70 and, on success, opens the evaluation screen for the first product in
     * data.
     */
    private void singTakeOver(int orderId, final List<EvaulateList_Bean.DataBean> data) {
        OkGo.<String>post("http://api1.pharmacy.example:807/order/?op=get_orderinfo")
                .tag(this)
                .params("order_id", orderId)
                .params("orderState", "70")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")){
                            BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                            if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                                Intent instanceEvau = new Intent(getActivity(), InstanceEvaulate.class);
                                // All the extras come from data.get(0). The caller passes a list
                                // of exactly one item.
                                instanceEvau.putExtra("evaulate_list_orderid", data.get(0).getPro_id());
                                instanceEvau.putExtra("evaulate_list_shopId",data.get(0).getShop_ID());
                                instanceEvau.putExtra("evaulate_list_pic", data.get(0).getPro_pic());
                                instanceEvau.putExtra("evaulate_list_goodsID", data.get(0).get_id());
                                instanceEvau.putExtra("evaulate_list_neworder", data.get(0).getOrderInfo_id());
                                startActivity(instanceEvau);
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

    /**
     * Asks the server to buy the order's items again, with city_id fixed at 1.
     */
    private void envulate_againBuy(int againOrderId) {
        OkGo.<String>post("http://api1.pharmacy.example:807/order/?op=buy_again")
                .tag(this)
                .params("order_id", againOrderId)
                .params("city_id", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~"))   {
                            BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                            // The cart screen opens only on code 200, and any other code produces
                            // no message.
                            if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                                startActivity(new Intent(getActivity(), ShopCar.class));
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

    /**
     * Posts orderState 50 for the order and reloads page 0 on success. A non-200 code shows
     * nothing.
     */
    private void alldelteOrder(int deleteOrderid) {
        //所有订单的删除
        OkGo.<String>post("http://api1.pharmacy.example:807/order/?op=get_orderinfo")
                .tag(this)
                .params("order_id", deleteOrderid)
                .params("orderState", "50")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")) {
                            BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                            if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                                addOrderData(0);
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

    /**
     * Cancels every request tagged with this fragment and drops pending handler work, including a
     * delayed refresh, so no callback touches views after they are unbound.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        OkGo.getInstance().cancelTag(this);
        handler.removeCallbacksAndMessages(null);
        headerView.refreshComplete();
        // Clearing both flags lets the next onCreateView plus visibility run initview again.
        isInit = false;
        isLoadOver = false;
        bind.unbind();
    }

    @Override
    public void onPositionChange(int currentPosY) {

    }

    /**
     * Called by the adapter when the list is scrolled to its end.
     */
    @Override
    public void onLoadMoreRequested() {
    loadMoreData();
    }

    /**
     * Fetches the next page and appends its rows to allOrderEntity's data.
     */
    private void loadMoreData() {
        // The page number moves forward before the request is sent. Example: after page 0, this
        // call requests page 1, and if that fails the rollback returns morepage to 0 so the next
        // attempt asks for page 1 again.
        morepage++;
        OkGo.<String>post("http://api1.pharmacy.example:807/order/?op=get_orderinfo")
                .tag(this)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("currentPage",morepage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")) {
                            OrderBean loadMoreData = GsonUitl.GsonToBean(response.body(), OrderBean.class);
                            if (ObjectUtils.equals(loadMoreData.getCode(), "200") && ObjectUtils.isNotEmpty(loadMoreData.getData())) {
                                if (loadMoreData.getData().size() > 0) {
                                    for (int i = 0; i < loadMoreData.getData().size(); i++) {
                                        allOrderEntity.getData().add(loadMoreData.getData().get(i));
                                    }
                                    // Exactly 20 rows keeps load-more active for another page,
                                    // while any other count, such as 13, ends it.
                                    if (loadMoreData.getData().size() == 20) {
                                        adapter.loadMoreComplete();
                                    } else {
                                        adapter.loadMoreEnd();
                                    }
                                    adapter.notifyDataSetChanged();
                                } else {
                                    adapter.loadMoreEnd();
                                }

                            } else {
                                // A non-200 code or an empty page ends load-more for this adapter.
                                adapter.loadMoreEnd();
                            }
                        }else{
                            // A rejected response is undone like a network error: the page number
                            // is restored and loadMoreComplete lets the user try again.
                            morepage--;
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        morepage--;
                        adapter.loadMoreComplete();

                    }
                });
    }
}
