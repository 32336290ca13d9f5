/*
 * Shows the brands the current member follows, as a list loaded from a remote endpoint. Loading is
 * lazy: setParam starts it only once the view has been inflated and the fragment is visible, and
 * only once per fragment instance. Pull-to-refresh reloads the first page after a one-second
 * delay. Scrolling to the end fetches further pages and appends them to the shared entity list. A
 * long press confirms and then deletes one row through a second endpoint. Every request is tagged
 * with the fragment so onDestroyView can cancel the pending ones.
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
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.NewCollectionBrand_Adapter;
import com.example.lenovo.medicinechildproject.bean.Collection_Brand_Entity;
import com.example.lenovo.medicinechildproject.bean.MessageCode_Entity;
import com.example.lenovo.medicinechildproject.dialog.NromalDialog;
import com.example.lenovo.medicinechildproject.jdheadview.JDHeaderView;
import com.example.lenovo.medicinechildproject.jdheadview.PtrFrameLayout;
import com.example.lenovo.medicinechildproject.jdheadview.PtrHandler;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌关注界面
 */

public class Brand_Collection extends Fragment implements
        JDHeaderView.RefreshDistanceListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * ButterKnife binding for the cached view. It is set to null in onDestroyView and rebound in
     * onCreateView when the view is reused.
     */
    private Unbinder bind;
    /**
     * Root view kept across view destruction, so the layout is inflated only once per fragment
     * instance.
     */
    private View view;
    /**
     * Set from setUserVisibleHint. Together with isInit and isLoadOver it gates the first load in
     * setParam.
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
    private NewCollectionBrand_Adapter adapter;
    /**
     * Latest first-page response. Load-more appends to its data list, and delete removes from it.
     * The long-press positions index into this list, so it must stay in step with what the adapter
     * shows.
     */
    private Collection_Brand_Entity entity;
    Unbinder unbinder;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // setUserVisibleHint can arrive before onCreateView. In that case isInit is still false
        // and setParam does nothing, so the load waits for onCreateView's own setParam call.
        isVisible = isVisibleToUser;
        setParam();
    }

    private MessageCode_Entity cancle_entity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and binds only the first time. A later onCreateView reuses the cached view.
        if (view == null) {
            view = View.inflate(getActivity(), R.layout.mine_fouce, null);
            isInit = true;
            bind = ButterKnife.bind(this, view);
            setParam();
        }
        // Covers reuse after onDestroyView nulled bind. Rebinding points the @BindView fields at
        // the cached view again.
        if (bind == null) {
            bind = ButterKnife.bind(this, view);
        }
        unbinder = bind;
        return view;
    }

    /**
     * 利用okgo获取数据
     *
     */
    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        initRefresh();
        brandData("1", "1",0);
    }

    List<Collection_Brand_Entity.DataBean> refreshData=new ArrayList<>();

    /**
     * Page index used by load-more. It is reset to 0 on refresh, incremented before each load-more
     * request, and decremented when that request fails.
     */
    private int page=0;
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
                if (headerView == null) {
                    return;
                }
                page = 0;
                brandData("1","1",0);
                headerView.refreshComplete();
            }
        }, 1000);
    }
    /**
     * The page parameter shadows the field. Only a response that passes responseCheck with code
     * "200" changes the UI. Any other response leaves the list as it was, and a network error only
     * shows a toast.
     */
    private void brandData(String city,String types, int page) {
        OkGo.<String>get("http://api1.pharmacy-shop.example:807/member/?op=get_person_focus_brand&member_id="+ SPUtils.getInstance().getString("member_id")+"&city="+city+"&types="+types+"&currentPage="+page+"")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {

                            entity = GsonUitl.GsonToBean(response.body(), Collection_Brand_Entity.class);
                            if (ObjectUtils.isNotEmpty(entity) && ObjectUtils.equals(entity.getCode(), "200")) {
                                if (ObjectUtils.isNotEmpty(entity.getData())) {
                                    // Each successful load builds a new adapter. The long-click
                                    // and load-more listeners therefore have to be attached again
                                    // to that instance.
                                    adapter = new NewCollectionBrand_Adapter(R.layout.brandadapter, entity.getData());
                                    recyclerView.setAdapter(adapter);
                                    nodataLayout.setVisibility(View.GONE);
                                    initOnLongClick();
                                    adapter.setOnLoadMoreListener(Brand_Collection.this, recyclerView);
                                    // Stops load-more from firing when the first page does not
                                    // fill the screen.
                                    adapter.disableLoadMoreIfNotFullPage();
                                }  else {
                                    // A "200" response with no data shows the empty-state image
                                    // and removes the adapter.
                                    nodataLayout.setVisibility(View.VISIBLE);
                                    recyclerView.setAdapter(null);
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
     * Attaches the delete-on-long-press handler to the current adapter. It must be called after
     * every new adapter is created.
     */
    private void initOnLongClick() {
        adapter.setOnItemLongClick(new NewCollectionBrand_Adapter.OnItemLongClick() {
            @Override
            public void itemlongclick(final int position) {
                new NromalDialog(getActivity(), R.style.dialog, "确认删除?", "取消", "确定", new NromalDialog.NormalClick() {
                    @Override
                    public void click(Dialog dialog, boolean click) {
                        if (click) {
                            dialog.dismiss();
                            // The position captured at the long press is passed on, so the same
                            // index is removed from entity's list once the server confirms.
                            ServicedeleteData("0", entity.getData().get(position).get_id(),position);
                        } else {
                            dialog.dismiss();
                        }
                    }
                }).show();
            }
        });
    }

    /**
     * On code "200" removes the row locally and rebuilds the list. For example, deleting position
     * 1 of 3 leaves 2 rows in a new adapter, while deleting the only row shows the empty image.
     * Any other code changes nothing.
     */
    private void ServicedeleteData(String state, int brand_id, int longposition) {
        OkGo.<String>get("http://api1.pharmacy-shop.example:807/product/?op=brand_fans&state="+state+"&brand_id="+brand_id+"&member_id="+SPUtils.getInstance().getString("member_id"))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        cancle_entity = GsonUitl.GsonToBean(response.body(), MessageCode_Entity.class);
                        // Unlike the list requests, this one skips responseCheck and compares the
                        // parsed code directly.
                        if (ObjectUtils.equals(cancle_entity.getCode(), "200")) {
                            entity.getData().remove(longposition);
                            if (ObjectUtils.isNotEmpty(entity.getData())) {
                                adapter = new NewCollectionBrand_Adapter(R.layout.brandadapter, entity.getData());
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                initOnLongClick();
                                adapter.setOnLoadMoreListener(Brand_Collection.this, recyclerView);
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

    @Override
    public void onPositionChange(int currentPosY) {

    }

    /**
     * Example: in a pager, a hint of true before inflation finds isInit false, then onCreateView
     * sets it and loads. isLoadOver stops later hints or view recreations from loading again.
     */
    private void setParam() {
        if (isInit && !isLoadOver && isVisible) {
            isLoadOver = true;
            initView();//初始化View
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // headerView is used before unbind because unbinding nulls the bound fields.
        headerView.refreshComplete();
        bind.unbind();
        bind = null;
        // Drops requests still in flight, so their callbacks do not run against unbound views.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onLoadMoreRequested() {
         // Advances before the request. After the initial page 0, the first scroll asks for page
         // 1.
         page++;
        OkGo.<String>get("http://api1.pharmacy-shop.example:807/member/?op=get_person_focus_brand&member_id="+ SPUtils.getInstance().getString("member_id")+"&city=1&types=1&currentPage="+page+"")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            Collection_Brand_Entity loadMoreData= GsonUitl.GsonToBean(response.body(), Collection_Brand_Entity.class);
                            // A "200" response with data has its items appended to entity's list,
                            // and then the adapter is notified. Empty data or another code ends
                            // load-more.
                            if (ObjectUtils.isNotEmpty(loadMoreData.getData()) && ObjectUtils.equals(loadMoreData.getCode(), "200")) {
                                if(loadMoreData.getData().size()>0){
                                    for (int i = 0; i < loadMoreData.getData().size(); i++) {
                                        Brand_Collection.this.entity.getData().add(loadMoreData.getData().get(i));
                                    }
                                    // A full page of 20 means more may follow, so load-more stays
                                    // enabled. A shorter page, for example 7 items, is treated as
                                    // the last one.
                                    if(loadMoreData.getData().size()==20){
                                        adapter.loadMoreComplete();
                                    }else {
                                        adapter.loadMoreEnd();
                                    }
                                }else {
                                    adapter.loadMoreEnd();
                                }
                                adapter.notifyDataSetChanged();
                            }else {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            // Steps the page back so a retry asks for the same page. For example,
                            // a failure at page 2 returns page to 1, and the next attempt requests
                            // page 2 again.
                            page--;
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                        // A network error rolls the page back in the same way and marks load-more
                        // as failed, so it can be retried.
                        page--;
                        adapter.loadMoreFail();
                    }
                });
    }
}
