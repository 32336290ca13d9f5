/*
 * Lists the shops the logged-in member follows, in pages, with pull-to-refresh, load-more and
 * long-press to unfollow. The first load runs once, only after the view exists and the tab is
 * visible. A refresh asks for page 0 again and builds a new adapter. Load-more appends the next
 * pages to the same list held in entity. That list backs the adapter, so long-press positions
 * index into it, and removals there show up when the adapter is rebuilt or notified. Every request
 * is tagged with this fragment and cancelled in onDestroyView.
 */
package com.example.lenovo.medicinechildproject.footfragment;

import android.app.Dialog;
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
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.NewShopMoreAdapter;
import com.example.lenovo.medicinechildproject.bean.MessageCode_Entity;
import com.example.lenovo.medicinechildproject.bean.ShopList_Bean;
import com.example.lenovo.medicinechildproject.dialog.NromalDialog;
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
 * 店铺关注界面: 点击进入店铺，长按取消关注
 */

public class Shop_Collection extends Fragment implements
        JDHeaderView.RefreshDistanceListener, BaseQuickAdapter.RequestLoadMoreListener {
    private Unbinder bind;
    private View view;
    /**
     * isVisible comes from setUserVisibleHint and isInit from onCreateView. Together with
     * isLoadOver they gate the one-time first load in setParam.
     */
    public boolean isVisible = false;
    public boolean isInit = false;//判断是否已加载过View
    public boolean isLoadOver = false;//为了只加载一遍数据

    @BindView(R.id.order_headview)
    JDHeaderView headerView;

    @BindView(R.id.nodata_layout)
    ImageView nodataLayout;

    @BindView(R.id.goods_collection_recyc)
    RecyclerView recyclerView;
    private NewShopMoreAdapter adapter;
    private ShopList_Bean entity;
    private MessageCode_Entity cancle_entity;
    /**
     * The page last requested. It starts at 0, goes up with each load-more and is reset to 0 by a
     * refresh.
     */
    private int page = 0;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can run before onCreateView while isInit is still false. In that case setParam does
        // nothing and the load waits for onCreateView.
        isVisible = isVisibleToUser;
        setParam();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept when the view is recreated, so inflation happens once per
        // fragment instance. The views are still bound again each time.
        if (view == null) {
            view = View.inflate(getActivity(), R.layout.mine_fouce, null);
            isInit = true;
        }
        bind = ButterKnife.bind(this, view);
        setParam();
        return view;
    }

    private void setParam() {
        // All three must hold: the view exists, nothing has loaded yet, and the tab is visible.
        // Whichever of setUserVisibleHint and onCreateView comes second triggers initView, and
        // isLoadOver stops it from running again.
        if (isInit && !isLoadOver && isVisible) {
            isLoadOver = true;
            initView();
        }
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        initRefresh();
        shopData(0);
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
        //获取服务器数据 刷新列表
        headerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the view was destroyed during the delay, unbind has set headerView to null,
                // so the reload is skipped.
                if (headerView == null) {
                    return;
                }
                // Resetting page makes load-more count from the first page again after a refresh.
                page = 0;
                shopData(0);
                headerView.refreshComplete();
            }
        }, 1000);
    }

    /**
     * Asks for one page of followed shops for the member id saved in SPUtils. Callers pass 0. A
     * successful response replaces the adapter with a new one over the returned list.
     */
    private void shopData(int page) {
        OkGo.<String>get("http://api1.pharmacy-shop.example:807/member/?op=get_person_focus_shop&member_id=" + SPUtils.getInstance().getString("member_id") + "&types=1&currentPage=" + page)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // If responseCheck fails, nothing on screen changes.
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            entity = GsonUitl.GsonToBean(response.body(), ShopList_Bean.class);
                            // Rows are shown only when the body parses, the code is "200" and the
                            // list is not empty. Otherwise the empty-state image shows and the
                            // list is cleared.
                            if (ObjectUtils.isNotEmpty(entity) && ObjectUtils.equals(entity.getCode(), "200")
                                    && ObjectUtils.isNotEmpty(entity.getData())) {
                                setShopAdapter(entity.getData());
                                nodataLayout.setVisibility(View.GONE);
                                // Load-more is attached to each new adapter.
                                // disableLoadMoreIfNotFullPage turns it off when the first page
                                // does not fill the screen.
                                adapter.setOnLoadMoreListener(Shop_Collection.this, recyclerView);
                                adapter.disableLoadMoreIfNotFullPage();
                            } else {
                                nodataLayout.setVisibility(View.VISIBLE);
                                recyclerView.setAdapter(null);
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
     * 店铺行沿用店铺列表的适配器(点击进入店铺)，另加长按取消关注
     */
    private void setShopAdapter(List<ShopList_Bean.DataBean> data) {
        // The anonymous subclass keeps NewShopMoreAdapter's row binding, including its tap
        // behaviour, and only adds a long-press listener to each row.
        adapter = new NewShopMoreAdapter(R.layout.shop_more_adapter, data) {
            @Override
            protected void convert(final BaseViewHolder helper, ShopList_Bean.DataBean item) {
                super.convert(helper, item);
                helper.getView(R.id.shop_more_total_layout).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // getLayoutPosition is read at the moment of the long press, so it matches
                        // the row's current place in entity's list.
                        itemlongclick(helper.getLayoutPosition());
                        // Returning true consumes the long press so it isn't also handled as a
                        // click.
                        return true;
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    private void itemlongclick(final int position) {
        // NromalDialog never closes itself, so both branches call dismiss.
        new NromalDialog(getActivity(), R.style.dialog, "确认删除?", "取消", "确定", new NromalDialog.NormalClick() {
            @Override
            public void click(Dialog dialog, boolean click) {
                if (click) {
                    dialog.dismiss();
                    // Takes the shop id from entity's list at the pressed position and passes "0"
                    // as the state.
                    ServicedeleteData("0", entity.getData().get(position).get_id(), position);
                } else {
                    dialog.dismiss();
                }
            }
        }).show();
    }

    //取消关注
    private void ServicedeleteData(String state, int shop_id, final int longposition) {
        OkGo.<String>get("http://api1.pharmacy-shop.example:807/shop/?op=shop_fans&shop_id=" + shop_id + "&member_id=" + SPUtils.getInstance().getString("member_id") + "&state=" + state)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        cancle_entity = GsonUitl.GsonToBean(response.body(), MessageCode_Entity.class);
                        // On code "200" the row is removed locally from entity's list instead of
                        // the page being reloaded from the server.
                        if (ObjectUtils.equals(cancle_entity.getCode(), "200")) {
                            // longposition was captured when the long press happened, and the list
                            // is changed before any adapter is rebuilt.
                            entity.getData().remove(longposition);
                            if (ObjectUtils.isNotEmpty(entity.getData())) {
                                // While shops remain, a new adapter is built over the same list
                                // and load-more is attached again. When the last shop is removed,
                                // the empty-state image shows instead.
                                setShopAdapter(entity.getData());
                                adapter.setOnLoadMoreListener(Shop_Collection.this, recyclerView);
                                adapter.notifyDataSetChanged();
                            } else {
                                nodataLayout.setVisibility(View.VISIBLE);
                                recyclerView.setAdapter(null);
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
    public void onPositionChange(int currentPosY) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, and cancelling by tag drops pending requests so
        // their callbacks don't touch those views.
        bind.unbind();
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // page goes up before the request and is set back in onError, so a failed page is asked
        // for again next time. After the first page 0, load-more asks for 1, then 2.
        page++;
        OkGo.<String>get("http://api1.pharmacy-shop.example:807/member/?op=get_person_focus_shop&member_id=" + SPUtils.getInstance().getString("member_id") + "&types=1&currentPage=" + page)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            ShopList_Bean loadMoreData = GsonUitl.GsonToBean(response.body(), ShopList_Bean.class);
                            if (ObjectUtils.isNotEmpty(loadMoreData.getData()) && ObjectUtils.equals(loadMoreData.getCode(), "200")) {
                                // New shops are appended to entity's list, which the adapter
                                // displays, so notifyDataSetChanged is enough to show them.
                                for (int i = 0; i < loadMoreData.getData().size(); i++) {
                                    entity.getData().add(loadMoreData.getData().get(i));
                                }
                                // A full page is 20 shops. Exactly 20 keeps load-more open for
                                // another page; fewer, say 7, ends it.
                                if (loadMoreData.getData().size() == 20) {
                                    adapter.loadMoreComplete();
                                } else {
                                    adapter.loadMoreEnd();
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty page or a code other than "200" also ends load-more.
                                adapter.loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        page--;
                        // loadMoreFail lets the user retry, and with page set back the retry asks
                        // for the same page.
                        adapter.loadMoreFail();
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }
}
