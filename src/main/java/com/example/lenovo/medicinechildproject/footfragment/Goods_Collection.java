/*
 * Loads the signed-in member's collected goods into a list, but only once, after the fragment's
 * view exists and the fragment is visible; an image is shown instead when the list is empty. The
 * `entity` field holds the list that every piece of the fragment shares. A page-0 load fills it,
 * pull-to-refresh reloads page 0 after one second, the adapter's load-more callback appends later
 * pages, and a confirmed long press sends a cancel request and then removes that row. Every
 * request is tagged with the fragment, so `onDestroyView` can cancel any still pending.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.NewGoodsCollection_Adapter;
import com.example.lenovo.medicinechildproject.bean.MessageCode_Entity;
import com.example.lenovo.medicinechildproject.bean.MyCollection_Goods_Entity;
import com.example.lenovo.medicinechildproject.dialog.NromalDialog;
import com.example.lenovo.medicinechildproject.jdheadview.JDHeaderView;
import com.example.lenovo.medicinechildproject.jdheadview.PtrFrameLayout;
import com.example.lenovo.medicinechildproject.jdheadview.PtrHandler;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class Goods_Collection extends Fragment implements JDHeaderView.RefreshDistanceListener, BaseQuickAdapter.RequestLoadMoreListener {

    private View view;
    @BindView(R.id.goods_collection_recyc)
    RecyclerView recyclerView;
    private Unbinder bind;
    /**
     * Lazy-load flags: `isVisible` mirrors `setUserVisibleHint`, `isInit` is set once the view is
     * inflated, and `isLoadOver` is set on the first load, so `setParam` runs `initview` at most
     * once per fragment instance.
     */
    public boolean isVisible = false;
    public boolean isInit = false;
    public boolean isLoadOver = false;
    @BindView(R.id.nodata_layout)
    ImageView nodataLayout;
    /**
     * Binding made by the latest `onCreateView`, released in `onDestroyView`.
     */
    Unbinder unbinder;
    /**
     * Latest page-0 response; its data list is the one handed to each new adapter, grown by
     * load-more and shrunk by deletes.
     */
    private MyCollection_Goods_Entity entity;
    private NewGoodsCollection_Adapter adapter;
    /**
     * Current page index: reset to 0 on refresh, incremented before each load-more request and
     * decremented again if that request fails.
     */
    private int page = 0;
    private MessageCode_Entity cancle_entity;
    List<MyCollection_Goods_Entity.DataBean> refreshData = new ArrayList<>();
    @BindView(R.id.order_headview)
    JDHeaderView headerView;

    /**
     * This can be called before `onCreateView`, so it only records visibility; `setParam` holds
     * the load back until `isInit` is also true.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        isVisible = isVisibleToUser;
        setParam();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreation, so inflation and the first load happen
        // once; later calls only bind ButterKnife again to the same view.
        if (view == null) {
            view = View.inflate(getActivity(), R.layout.mine_fouce, null);
            isInit = true;
            bind = ButterKnife.bind(this, view);
            setParam();
        }
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void initview() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        initRefreshLayout();
        requestData("1", 0);
    }

    /**
     * Requests one page for the `member_id` stored in SPUtils. On code "200" with data, a new
     * adapter is built over `entity`'s list, the empty image is hidden, and long-click and
     * load-more are wired. On "200" with empty data, the image is shown and the adapter is
     * cleared. Other codes leave the screen as it was.
     */
    private void requestData(String types, int page) {
        OkGo.<String>get("http://api1.medshop.example:807/member/?op=get_person_focus_pro&member_id=" + SPUtils.getInstance().getString("member_id") + "&types=" + types + "&currentPage=" + page)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        entity = GsonUitl.GsonToBean(response.body(), MyCollection_Goods_Entity.class);
                        if (ObjectUtils.equals(entity.getCode(), "200")) {
                            if (ObjectUtils.isNotEmpty(entity.getData())) {
                                adapter = new NewGoodsCollection_Adapter(R.layout.shop_detales_one_layout, entity.getData());
                                recyclerView.setAdapter(adapter);
                                nodataLayout.setVisibility(View.GONE);
                                initOnLongClick();
                                adapter.setOnLoadMoreListener(Goods_Collection.this, recyclerView);
                                // Keeps load-more from firing at once when the first page does not
                                // fill the screen.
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
                    }
                });
    }

    /**
     * The listener belongs to one adapter instance, so this must run again each time a new adapter
     * is built. Confirming passes state "0", the item's `_id` and its position to the cancel
     * request.
     */
    private void initOnLongClick() {
        adapter.setOnItemLongClick(new NewGoodsCollection_Adapter.OnItemLongClick() {
            @Override
            public void itemlongclick(int position) {
                new NromalDialog(getActivity(), R.style.dialog, "确认删除?", "取消", "确定", new NromalDialog.NormalClick() {
                    @Override
                    public void click(Dialog dialog, boolean click) {
                        if (click) {
                            //确定
                            dialog.dismiss();
                            // The item is looked up by position in `entity`'s list when the user
                            // confirms, not when the long press happens.
                            ServicedeleteData("0", entity.getData().get(position).get_id(), position);
                        } else {
                            //取消
                            dialog.dismiss();
                        }
                    }
                }).show();
            }
        });
    }

    //删除
    private void ServicedeleteData(String state, int goodsId, int longposition) {
        // Sends the product id with `state` for this member. On "200", the row at `longposition`
        // is removed and the adapter is rebuilt with its listeners; if that was the last row, the
        // empty image is shown instead.
        OkGo.<String>get("http://api1.medshop.example:807/product/?op=pro_fans&state=" + state + "&pro_id=" + goodsId + "&member_id=" + SPUtils.getInstance().getString("member_id"))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        cancle_entity = GsonUitl.GsonToBean(response.body(), MessageCode_Entity.class);
                        if (ObjectUtils.equals(cancle_entity.getCode(), "200")) {
                            entity.getData().remove(longposition);
                            if (ObjectUtils.isNotEmpty(entity.getData())) {
                                adapter = new NewGoodsCollection_Adapter(R.layout.shop_detales_one_layout, entity.getData());
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                initOnLongClick();
                                adapter.setOnLoadMoreListener(Goods_Collection.this, recyclerView);
                                adapter.disableLoadMoreIfNotFullPage();
                            } else {
                                nodataLayout.setVisibility(View.VISIBLE);
                                recyclerView.setItemViewCacheSize(8);
                                recyclerView.setAdapter(null);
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
     * Gate for the one-time load. Example: visibility arrives true before creation, so nothing
     * runs; `onCreateView` then sets `isInit`, its call here passes, and `isLoadOver` blocks any
     * later call.
     */
    private void setParam() {
        if (isInit && !isLoadOver && isVisible) {
            isLoadOver = true;
            initview();
        }
    }

    /**
     * Registers this fragment for pull-distance callbacks, which `onPositionChange` ignores, and
     * starts `updateData` when a refresh begins.
     */
    private void initRefreshLayout() {
        // important  配置位置 和 监听
        headerView.setOnRefreshDistanceListener(this);
        headerView.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData();
            }
        });
    }

    /**
     * After a 1000 ms delay, resets paging and requests page 0. `refreshComplete` is called right
     * after the request is sent, so the header closes while the response is still pending.
     */
    private void updateData() {
        headerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed task can run after `onDestroyView` has unbound the views, which
                // leaves `headerView` null.
                if (headerView == null) {
                    return;
                }
                refreshData.clear();
                page = 0;
                requestData("1",0);
                headerView.refreshComplete();
            }
        }, 1000);
    }

    /**
     * Cancelling the tagged requests stops their callbacks from touching views after they are
     * unbound.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        headerView.refreshComplete();
        unbinder.unbind();
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onPositionChange(int currentPosY) {

    }

    /**
     * Requests the next page and appends it. A full page of 20 items calls `loadMoreComplete` so
     * paging continues; for example, 7 items call `loadMoreEnd`. Empty data or a code other than
     * "200" also ends paging. On error, `page` is stepped back so a retry asks for the same page.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;

        OkGo.<String>get("http://api1.medshop.example:807/member/?op=get_person_focus_pro&member_id=" + SPUtils.getInstance().getString("member_id") + "&types=1&currentPage=" + page)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MyCollection_Goods_Entity loadMoreData = GsonUitl.GsonToBean(response.body(), MyCollection_Goods_Entity.class);
                        if (ObjectUtils.isNotEmpty(loadMoreData.getData()) && ObjectUtils.equals(loadMoreData.getCode(), "200")) {
                            if (loadMoreData.getData().size() > 0) {
                                for (int i = 0; i < loadMoreData.getData().size(); i++) {
                                    // Appends to `entity`'s list, the same list passed to the
                                    // adapter when it was built, before `notifyDataSetChanged`
                                    // runs.
                                    entity.getData().add(loadMoreData.getData().get(i));
                                }
                                //判断数据是否为一页20条数据 否为加载完成
                                if (loadMoreData.getData().size()==20){
                                    adapter.loadMoreComplete();
                                }else {
                                    adapter.loadMoreEnd();
                                }

                                adapter.notifyDataSetChanged();
                            } else {
                                adapter.loadMoreEnd();
                            }
                            // Wires the long-click listener again on the current adapter after the
                            // append.
                            initOnLongClick();
                        }else {
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        page--;
                        adapter.loadMoreFail();
                    }
                });
    }
}
