/*
 * Shows the signed-in member's browsing footprint list, loaded page by page from the member API
 * using the member_id stored in SPUtils. onCreate binds the views, then initview sets up the list
 * and fetches page 0. Pull-to-refresh clears refreshData and fetches page 0 again, while scrolling
 * to the end fetches the next page after a one-second delay. A long press on an item asks for
 * confirmation and deletes that entry (types 3), and the right title button deletes everything
 * (types 2). The entity, adapter and refreshData fields are shared and reassigned by the response
 * callbacks, and each request is tagged with the activity so onDestroy can cancel it.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.Foot_Adapter;
import com.example.lenovo.medicinechildproject.bean.Foot_Entity;
import com.example.lenovo.medicinechildproject.bean.MessageCode_Entity;
import com.example.lenovo.medicinechildproject.dialog.NromalDialog;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.view.EndlessRecyclerOnScrollListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MyFoot extends AppCompatActivity {

    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView title_name;
    @BindView(R.id.foot_recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.help_you_find_right)
    TextView right_btn;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.nodata_layout)
    LinearLayout noData_layout;
    /**
     * Handle returned by ButterKnife.bind in onCreate; onDestroy calls unbind on it, which nulls
     * every bound view field.
     */
    private Unbinder bind;
    /**
     * Latest parsed list response. Load-more appends to its data list and both delete paths read
     * or change it, so those paths depend on requestFootData having assigned it first.
     */
    private Foot_Entity entity;
    private Foot_Adapter adapter;
    /**
     * Parsed reply of the last delete request; only its code is read.
     */
    private MessageCode_Entity delete_entity;
    /**
     * Filled with the _id of every loaded item when delete-all is confirmed.
     */
    private List<Integer> delete_id;
    /**
     * Current page index: reset to 0 on refresh and incremented before each load-more request.
     */
    private int page=0;

    /**
     * 刷新数据集合
     */
    List<Foot_Entity.DataBean> refreshData=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this comes ahead of
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_foot);
        // Binding only works after setContentView, because the annotated views must already exist
        // in the layout.
        bind= ButterKnife.bind(this);
        title_name.setText("我的足迹");
        initview();
        initRefreshLayout();
    }

    /**
     * Registers two handlers: pull-to-refresh reloads page 0, and the endless scroll listener
     * fetches further pages while the server reports more rows.
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Emptying the list and resetting the page first means the new page-0 results
                // replace the old rows instead of being appended to them.
                refreshData.clear();
                page=0;
                requestFootData("1",0);
                // adapter stays null until the first successful response, so this guard is needed.
                if (adapter!=null) {
                    adapter.notifyDataSetChanged();
                }
                // Stops the spinner after a fixed 1000 ms, whether or not the request has
                // finished; refreshLayout is checked for null because unbind clears it once the
                // activity is destroyed.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (refreshLayout!=null){
                            if (refreshLayout.isRefreshing()){
                                refreshLayout.setRefreshing(false);
                            }
                        }
                    }
                }, 1000);
            }
        });
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                adapter.setLoadState(Foot_Adapter.LOADING);
                // Compares the rows loaded so far with the server's rowcount. With 20 rows loaded
                // and a rowcount of 35, the next page is requested; with 35 of 35, the footer
                // switches to LOADING_END.
                if (entity.getData().size()<entity.getRowcount()) {
                    // The TimerTask runs on the timer's own thread, so runOnUiThread moves the
                    // work back to the UI thread, where views and the adapter must be touched.
                    Timer timer =new Timer();
                    TimerTask task=new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // page is incremented before the request, so after the initial
                                    // page 0 the first load-more asks for currentPage=1.
                                    page++;
                                    loadMoreData("1",page);
                                    // The footer is marked complete as soon as the request is
                                    // sent, not when the response arrives.
                                    adapter.setLoadState(Foot_Adapter.LOADING_COMPLETE);
                                }
                            });
                        }
                    };
                    timer.schedule(task,1000);

                } else{
                    adapter.setLoadState(Foot_Adapter.LOADING_END);
                }
            }
        });
    }

    /**
     * Uses the same endpoint as requestFootData, but appends each returned row to entity's data
     * list and rebuilds the adapter over that list.
     */
    private void loadMoreData(String types,int page) {
        String url="http://api1.medicine-app.example:807/member/?op=get_person_foot&member_id="+ SPUtils.getInstance().getString("member_id") +"&types="+types+"&currentPage="+page;
        OkGo.<String>get(url).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Foot_Entity loadMoreData=GsonUitl.GsonToBean(response.body(),Foot_Entity.class);
                // The code is compared as the string "200". Any other code is ignored without a
                // message.
                if (ObjectUtils.equals(loadMoreData.getCode(),"200")){
                    if (ObjectUtils.isNotEmpty(loadMoreData.getData())){
                        if (loadMoreData.getData().size()>0){
                            for (int i = 0; i <loadMoreData.getData().size(); i++) {
                                entity.getData().add(loadMoreData.getData().get(i));
                            }
                        }

                        // Setting a new adapter resets the scroll position, so the layout
                        // manager's state is saved here and restored after setAdapter to keep the
                        // user where they were.
                        Parcelable state=recyclerView.getLayoutManager().onSaveInstanceState();
                        adapter=new Foot_Adapter(entity.getData(),MyFoot.this);
                        recyclerView.setAdapter(adapter);
                        recyclerView.getLayoutManager().onRestoreInstanceState(state);
                        adapter.notifyDataSetChanged();
                        // Each new Foot_Adapter starts without a long-click listener, so it is
                        // attached again.
                        initLongClick();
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


    private void initview() {

        // setHasFixedSize tells the RecyclerView that its own size does not depend on the
        // adapter's contents.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        requestFootData("1",0);
    }

    /**
     * On code 200 with data, shows the delete-all button, appends the rows to refreshData and
     * installs a new adapter over that list. On any other code or on empty data, it swaps the
     * refresh layout for the no-data view.
     */
    private void requestFootData(String types,int page) {
        String url="http://api1.medicine-app.example:807/member/?op=get_person_foot&member_id="+SPUtils.getInstance().getString("member_id") +"&types="+types+"&currentPage="+page;

        OkGo.<String>get(url).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Reassigns the shared entity; later load-more and delete calls operate on this
                // response's data list.
                entity= GsonUitl.GsonToBean(response.body(),Foot_Entity.class);
                if (ObjectUtils.equals(entity.getCode(),"200") && ObjectUtils.isNotEmpty(entity.getData())){
                    right_btn.setVisibility(View.VISIBLE);
                    refreshData.addAll(entity.getData());
                    adapter=new Foot_Adapter(refreshData,MyFoot.this);
                    recyclerView.setAdapter(adapter);
                    initLongClick();
                }else {
                    noData_layout.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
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
     * Must run after every adapter replacement, because the listener lives on the adapter
     * instance.
     */
    private void initLongClick() {
        adapter.setItemLongClick(new Foot_Adapter.ItemLongClick() {
            @Override
            public void longclick(int position, int goodsId) {
                new NromalDialog(MyFoot.this, R.style.dialog, "确认删除?", "取消", "确定", new NromalDialog.NormalClick() {
                    @Override
                    public void click(Dialog dialog, boolean click) {
                        // click is true for the confirm button and false for cancel; both dismiss
                        // the dialog.
                        if (click){
                            dialog.dismiss();
                            ServicedeleteData("3",goodsId,position);
                        }else {
                            dialog.dismiss();
                        }
                    }
                }).show();
            }
        });
    }
    /**
     * Sends types 3 with del_foot set to the item's goodsId. On code 200 it removes the row at
     * longPosition from entity's list; for example, a long press at position 2 in a 5-row list
     * leaves a new adapter over 4 rows.
     */
    private void ServicedeleteData(String types , int goodsId, int longPosition) {
        String url="http://api1.medicine-app.example:807/member/?op=get_person_foot&member_id="+SPUtils.getInstance().getString("member_id") +"&types="+types+"&del_foot="+goodsId;
        OkGo.<String>get(url).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                delete_entity=GsonUitl.GsonToBean(response.body(),MessageCode_Entity.class);
                if (ObjectUtils.equals(delete_entity.getCode(),"200")){
                    // If entity's list is already empty, the no-data view is shown instead of
                    // removing a row.
                    if (ObjectUtils.isNotEmpty(entity.getData())){
                        entity.getData().remove(longPosition);
                        adapter=new Foot_Adapter(entity.getData(),MyFoot.this);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        CheckUtils.shortMsg("删除成功");
                        initLongClick();
                    }else {
                        noData_layout.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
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
     * Both back views close the activity. The right button asks for confirmation and then deletes
     * everything.
     */
    @OnClick({R.id.help_you_find_back, R.id.help_you_find_right,R.id.search_page_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_page_back:
            case R.id.help_you_find_back:
                finish();
                break;
            case R.id.help_you_find_right:
                new NromalDialog(MyFoot.this, R.style.dialog, "确认全部删除?", "取消", "确定", new NromalDialog.NormalClick() {
                    @Override
                    public void click(Dialog dialog, boolean click) {
                        if (click){
                            dialog.dismiss();
                            delete_id=new ArrayList<>();
                            // The delete-all request is only sent when the loaded list is
                            // non-empty. The request URL itself carries only member_id and types.
                            if (ObjectUtils.isNotEmpty(entity.getData())){
                                for (int i = 0; i <entity.getData().size() ; i++) {
                                    int id = entity.getData().get(i).get_id();
                                    delete_id.add(id);
                                }
                                deleteAll("2");
                            }
                        }else {
                            dialog.dismiss();
                        }
                    }
                }).show();

                break;

        }
    }

    /**
     * Sends types 2. On code 200 with a non-empty list, it clears the list, installs an empty
     * adapter and switches to the no-data view.
     */
    private void deleteAll(String types) {
        String url="http://api1.medicine-app.example:807/member/?op=get_person_foot&member_id="+SPUtils.getInstance().getString("member_id") +"&types="+types;
        OkGo.<String>get(url).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                delete_entity=GsonUitl.GsonToBean(response.body(),MessageCode_Entity.class);
                if (ObjectUtils.equals(delete_entity.getCode(),"200")){
                    if (ObjectUtils.isNotEmpty(entity.getData())){
                        entity.getData().clear();
                        adapter=new Foot_Adapter(entity.getData(),MyFoot.this);
                        recyclerView.setAdapter(adapter);
                        noData_layout.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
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
     * Cancelling the requests tagged with this activity keeps late callbacks from running after
     * unbind has nulled the views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
