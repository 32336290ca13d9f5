/*
 * Shows the signed-in member's balance history as a paged list, fetched over HTTP with OkGo and
 * drawn by NewBanlanceAdapter. Each onResume reloads page 0 and builds a new adapter over the data
 * list held in entity. Scrolling to the end fetches the next page into that same list, and
 * morePage counts the pages. Tapping a row opens a detail screen chosen by its bill type, and the
 * title bar's right button opens the withdrawal screen. Requests are tagged with the activity so
 * that onDestroy can cancel them before the views are unbound.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.BalanceAdapter;
import com.example.lenovo.medicinechildproject.adapter.NewBanlanceAdapter;
import com.example.lenovo.medicinechildproject.bean.Balance_Entity;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Acts both as the adapter's load-more listener and as the swipe layout's refresh listener.
 */
public class Balance_Detail extends AppCompatActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    private Unbinder bind;
    @BindView(R.id.help_you_find_name)
    TextView title_name;
    @BindView(R.id.foot_recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.nodata_layout)
    LinearLayout nodata;
    /**
     * Holds the first page's response. Later pages are appended to its data list, and item clicks
     * read rows from it by position.
     */
    private Balance_Entity entity;
    @BindView(R.id.help_you_find_right)
    TextView right_btn;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Index of the last page requested. requestData resets it to 0 and loadMoreData increments it
     * before each request, so the first load-more asks for page 1.
     */
    private int morePage = 0;
    private NewBanlanceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView, because a window feature can only be
        // requested before content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_foot);
        // Binding needs the layout set on the line above. The returned Unbinder is released in
        // onDestroy.
        bind = ButterKnife.bind(this);
        title_name.setText("余额明细");
        right_btn.setVisibility(View.VISIBLE);
        right_btn.setText("提现");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because these run here and not in onCreate, every return to the screen (for example back
        // from the withdrawal screen) fetches the first page again and replaces the adapter.
        initRefreshLayout();
        initView();
    }

    private void initRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        requestData();

    }

    private void requestData() {
        morePage = 0;
        // Page 0 is requested explicitly, and member_id is read from SharedPreferences through
        // SPUtils.
        OkGo.<String>get("http://api1.example:807/member/?op=Check_balance_details&member_id=" + SPUtils.getInstance().getString("member_id") + "&currentPage=" + 0).tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        entity = GsonUitl.GsonToBean(response.body(), Balance_Entity.class);
                        // Both checks must pass for the list to show. A non-200 code or an empty
                        // data list hides the refresh layout and shows the empty-state view
                        // instead.
                        if (ObjectUtils.equals(entity.getCode(), "200") && ObjectUtils.isNotEmpty(entity.getData())) {
                            swipeRefreshLayout.setVisibility(View.VISIBLE);
                            nodata.setVisibility(View.GONE);
                            adapter = new NewBanlanceAdapter(R.layout.balance_item, entity.getData());
                            recyclerView.setAdapter(adapter);
                            // Load-more is attached to the RecyclerView and then turned off if the
                            // first page does not fill the screen, so a short list never triggers
                            // a page-1 request.
                            adapter.setOnLoadMoreListener(Balance_Detail.this, recyclerView);
                            adapter.disableLoadMoreIfNotFullPage();
                            // Click handling is wired only after the adapter exists, because
                            // initClick sets its listener on adapter.
                            initClick(entity);
                        } else {
                            swipeRefreshLayout.setVisibility(View.GONE);
                            nodata.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network failure only a toast is shown, and the list and empty view
                        // keep their current visibility.
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");

                    }
                });
    }

    private void initClick(Balance_Entity balance_entity) {
        adapter.setOnItemClick(new BalanceAdapter.OnItemClick() {
            @Override
            public void itemclick(int position) {
                // Bill type 5 opens BanlanceDetailes_Crash with the row as "crashdata". Types 2
                // and 3 open Account with the type and the row. Any other type does nothing.
                if (ObjectUtils.equals(balance_entity.getData().get(position).getBill_types(), "5")) {
                    Intent intent = new Intent(Balance_Detail.this, BanlanceDetailes_Crash.class);
                    intent.putExtra("crashdata", balance_entity.getData().get(position));
                    startActivity(intent);
                } else if (ObjectUtils.equals(balance_entity.getData().get(position).getBill_types(), "2") || ObjectUtils.equals(balance_entity.getData().get(position).getBill_types(), "3")) {
                    Intent intent = new Intent(Balance_Detail.this, Account.class);
                    intent.putExtra("balance_type",balance_entity.getData().get(position).getBill_types());
                    intent.putExtra("balancedata", balance_entity.getData().get(position));
                    startActivity(intent);
                }
            }
        });
    }

    @OnClick({R.id.search_page_back, R.id.help_you_find_back, R.id.help_you_find_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_page_back:
                finish();
                break;
            case R.id.help_you_find_back:
                finish();
                break;
            case R.id.help_you_find_right:
                startActivity(new Intent(Balance_Detail.this, Balance_Crash.class));
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        loadMoreData();
    }

    private void loadMoreData() {
        // Incremented before sending, so after page 0 the requests go out as currentPage=1, then
        // 2, and so on.
        morePage++;
        OkGo.<String>get("http://api1.example:807/member/?op=Check_balance_details&member_id=" + SPUtils.getInstance().getString("member_id") + "&currentPage=" + morePage).tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // When CheckUtils.responseCheck rejects the response, loadMoreComplete
                        // stops the load-more spinner so that scrolling again can retry.
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            adapter.loadMoreComplete();
                            return;
                        }
                        Balance_Entity loadMoreData = GsonUitl.GsonToBean(response.body(), Balance_Entity.class);
                        if (ObjectUtils.equals(loadMoreData.getCode(), "200") && ObjectUtils.isNotEmpty(loadMoreData.getData())) {
                            // Rows are appended to the list in entity, which the click handler
                            // indexes, so taps on rows from later pages resolve to the right
                            // entry.
                            for (int i = 0; i < loadMoreData.getData().size(); i++) {
                                entity.getData().add(loadMoreData.getData().get(i));
                            }
                            // A page of exactly 20 rows counts as full, so more may follow and
                            // loading stays on. A page of, say, 7 rows is treated as the last one,
                            // and loadMoreEnd stops further requests.
                            if (loadMoreData.getData().size() == 20) {
                                adapter.loadMoreComplete();
                            } else {
                                adapter.loadMoreEnd();
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // A non-200 code or an empty page also ends paging.
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Completing the load-more, instead of ending it, keeps load-more enabled
                        // so that scrolling again sends another request.
                        adapter.loadMoreComplete();
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tagged requests are cancelled first so that late callbacks do not touch views that
        // unbind is about to clear.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }

    @Override
    public void onRefresh() {
        // A refresh does not fetch from the server. After a one-second delay it hides the spinner
        // and redraws the current rows.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
                // adapter stays null until the first page loads successfully, so pulling to
                // refresh before then only hides the spinner.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }, 1000);
    }
}
