/*
 * Shows a paged list of comments for one goods item whose id arrives in the intent extra
 * "allevalute". onCreate binds the views, sets up the RecyclerView, requests page 0 and then turns
 * on load-more only. Each load-more waits two seconds, advances the shared page counter and
 * requests the next page. Accepted pages are appended to refreshList, which the single adapter
 * reads. Requests are tagged with the activity so onDestroy can cancel them before the bound views
 * are released.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.All_Evaulate_Adapter;
import com.example.lenovo.medicinechildproject.bean.All_Evaluate_Entity;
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

public class AllEvalute extends AppCompatActivity {

    @BindView(R.id.head_layout)
    AutoLinearLayout headLayout;
    @BindView(R.id.head_name)
    TextView headName;
    @BindView(R.id.gouwuche_right)
    ImageView gouwucheRight;
    @BindView(R.id.all_evaulate)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Unbinder returned by ButterKnife.bind; onDestroy uses it to release the bound view fields.
     */
    private Unbinder bind;
    private All_Evaulate_Adapter adapter;
    /**
     * Goods id from the intent; it is sent as pro_id on every request.
     */
    private  int allevalute;
    /**
     * Last parsed response; each successful callback overwrites it.
     */
    private All_Evaluate_Entity entity;
    /**
     * Current page number, starting at 0 for the first request; load-more and both request
     * callbacks read and change it.
     */
    private  int page=0;
    /**
     * Holds every accepted page in arrival order. The adapter is built over this same list object,
     * so adding to it and notifying is enough to show new rows.
     */
    List<All_Evaluate_Entity.DataBean>  refreshList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The no-title feature has to be requested before setContentView; the framework rejects
        // window feature requests made after the content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_evalute);
        bind = ButterKnife.bind(this);
        headName.setText("全部评论");
        // A missing extra gives 0, which is then sent as the goods id.
        allevalute = getIntent().getIntExtra("allevalute",0);
        gouwucheRight.setVisibility(View.GONE);
        initRecyc();
        // The first request is page 0 with shop id fixed at 1; load-more continues from this page.
        requestData(allevalute,0,1);
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        // Pull-to-refresh is off and only load-more is active, so the list only grows.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.finishRefresh();
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // The 2000 ms delay runs on the layout's handler. The null check covers views
                // already cleared by unbind in onDestroy while the delay was pending.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (recyclerView == null) {
                            return;
                        }
                        // The counter advances even when the previous page came back empty, so
                        // that page is not asked for again; a failed page steps it back.
                        page++;
                        requestData(allevalute,page,1);
                        // The footer is closed right after the request is sent, not when its
                        // response arrives.
                        refreshlayout.finishLoadmore();
                    }
                }, 2000);
            }
        });
    }

    private void initRecyc() {
        recyclerView.setLayoutManager(new LinearLayoutManager(AllEvalute.this));
        // Tells RecyclerView that adapter changes never resize the RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }
    // 加载数据
    private void requestData(int goodsID,int page,int shopId) {
       // Example: goods 12, page 2, shop 1 gives pro_id=12&currentPage=2&shop_id=1. The tag ties
       // the request to this activity for cancelling by tag.
       OkGo.<String>get("http://api.example:807/comment/page/?op=get_comment&pro_id="+goodsID+"&currentPage="+page+"&shop_id="+shopId).tag(this)
        .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // responseCheck is given the message to use when it rejects the response. When it
                // returns false, page steps back so the next load-more asks for the same page
                // again.
                if (CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")){
                    entity = GsonUitl.GsonToBean(response.body(), All_Evaluate_Entity.class);
                    // A page is accepted only if parsing produced an entity, its code equals the
                    // string "200" and its data is non-empty. Otherwise nothing is added and page
                    // stays as it is.
                    if (ObjectUtils.isNotEmpty(entity) && ObjectUtils.equals(entity.getCode(), "200") && ObjectUtils.isNotEmpty(entity.getData())){
                        List<All_Evaluate_Entity.DataBean> data = entity.getData();
                        refreshList.addAll(data);
                        // One adapter over the whole accumulated list is set for the first
                        // accepted page; later pages only redraw it, keeping the scroll place.
                        if (adapter == null) {
                            adapter = new All_Evaulate_Adapter(refreshList, AllEvalute.this);
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }else {
                    AllEvalute.this.page--;
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The error path shows a toast and steps the page counter back.
                AllEvalute.this.page--;
                ToastUtils.showShort("服务器数据错误,请稍后在试~~");
            }
        });
    }

    /**
     * Tapping the header layout closes the screen.
     */
    @OnClick(R.id.head_layout)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still tagged with this activity, so no callback reaches the views
        // after they are unbound.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }
}
