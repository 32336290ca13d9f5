/*
 * Lists the current user's fans (我的粉丝) in a RecyclerView with pull-to-refresh and load-more
 * paging. requestFansData fetches a page for the member_id stored in SPUtils. When the response
 * has code "200" and data, it builds a fresh NewFansAdapter and registers the activity for
 * load-more; otherwise it shows the empty layout. Pulling down reloads page 0 after a one-second
 * delay, and onLoadMoreRequested fetches the next page and appends it. Both paths share the field
 * page, and every request is tagged with the activity so onDestroy can cancel those still pending.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.os.Bundle;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.NewFansAdapter;
import com.example.lenovo.medicinechildproject.bean.Fans_Entity;
import com.example.lenovo.medicinechildproject.jdheadview.JDHeaderView;
import com.example.lenovo.medicinechildproject.jdheadview.PtrFrameLayout;
import com.example.lenovo.medicinechildproject.jdheadview.PtrHandler;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 我的粉丝Activity
 */

public class MyFans extends AppCompatActivity implements JDHeaderView.RefreshDistanceListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView titile_name;
    @BindView(R.id.fans_recyc)
    RecyclerView recyclerView;
    @BindView(R.id.fans_headview)
    JDHeaderView headerView;
    @BindView(R.id.nodata_layout)
    LinearLayout nodataLayout;
    private Unbinder bind;
    /**
     * Index of the last page requested; requestFansData sets it and onLoadMoreData increments it
     * before each request.
     */
    private int page = 0;
    /**
     * Response of the first-page load; later pages are appended to its data list.
     */
    private Fans_Entity fans_entity;
    private NewFansAdapter fansadapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_fans);
        bind = ButterKnife.bind(this);
        titile_name.setText("我的粉丝");
        initRecycleview();
        ininRefresh();
    }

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
     * Waits 1000 ms, then starts a page-0 request and closes the header at once, so the header
     * closes while the response is still pending.
     */
    private void updateData() {

        headerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestFansData(0);
                headerView.refreshComplete();
            }
        },1000);
    }

    /**
     * Required by RefreshDistanceListener; the pull distance is not used.
     */
    @Override
    public void onPositionChange(int currentPosY) {

    }

    private void initRecycleview() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        requestFansData(0);

    }

    /**
     * Passing 0 restarts paging, so the next load-more asks for page 1.
     */
    private void requestFansData(int page) {
        // load more continues from the page loaded here
        this.page = page;
        OkGo.<String>get("http://api1.medicine.example:807/member/?op=get_person_fans&member_id="+ SPUtils.getInstance().getString("member_id")+"&currentPage="+page)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        fans_entity= GsonUitl.GsonToBean(response.body(),Fans_Entity.class);
                        // Success needs both code "200" and non-empty data; a 200 with an empty
                        // list shows the empty layout and hides the refresh header.
                        if (ObjectUtils.equals(fans_entity.getCode(),"200")&&ObjectUtils.isNotEmpty(fans_entity.getData())){
                            nodataLayout.setVisibility(View.GONE);
                            headerView.setVisibility(View.VISIBLE);
                            // A new adapter replaces the old one on every successful load. A
                            // refresh therefore discards pages loaded earlier, and the load-more
                            // listener must be registered again on the new adapter.
                            fansadapter=new NewFansAdapter(R.layout.fans_item,fans_entity.getData());
                            recyclerView.setAdapter(fansadapter);
                            fansadapter.notifyDataSetChanged();
                            fansadapter.setOnLoadMoreListener(MyFans.this, recyclerView);
                            // If the first page does not fill the screen, load-more is turned off,
                            // so a short list never asks for page 1.
                            fansadapter.disableLoadMoreIfNotFullPage();
                        }else {
                            nodataLayout.setVisibility(View.VISIBLE);
                            headerView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showLong("服务器请求失败");
                    }
                });
    }

    @OnClick({R.id.search_page_back, R.id.help_you_find_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_page_back:
            case R.id.help_you_find_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling tagged requests before unbind keeps late callbacks from touching views whose
        // fields unbind sets to null.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }

    @Override
    public void onLoadMoreRequested() {
        onLoadMoreData();
    }

    /**
     * The page number is advanced before the request, so with page at 0 the request asks for
     * currentPage=1.
     */
    private void onLoadMoreData() {
        page++;
/**
 * 上拉加载
 */
        OkGo.<String>get("http://api1.medicine.example:807/member/?op=get_person_fans&member_id="+ SPUtils.getInstance().getString("member_id")+"&currentPage="+page)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Fans_Entity entity=GsonUitl.GsonToBean(response.body(),Fans_Entity.class);
                        if (ObjectUtils.equals(entity.getCode(),"200")&&ObjectUtils.isNotEmpty(entity.getData())){
                            if (entity.getData().size()>0){
                                for (int i=0;i<entity.getData().size();i++){
                                    fans_entity.getData().add(entity.getData().get(i));
                                }
                                // A full page of 20 means more may follow, so loading stays
                                // enabled. Fewer, say 7, means the last page was reached, and
                                // loadMoreEnd stops further requests.
                                if (entity.getData().size()==20){
                                    fansadapter.loadMoreComplete();
                                }else {
                                    fansadapter.loadMoreEnd();
                                }
                                fansadapter.notifyDataSetChanged();
                            }else {
                                fansadapter.loadMoreEnd();
                            }
                        }else {
                            // A non-200 code or empty data ends loading as well.
                            fansadapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // loadMoreComplete re-enables loading after a failure, so the user can
                        // scroll again to retry.
                        fansadapter.loadMoreComplete();
                        ToastUtils.showLong("服务器请求失败");
                    }
                });
    }
}
