/*
 * Shows a paged brand list in a RecyclerView, with pull-to-refresh, keyword search and load-more.
 * requestData fetches page 0 of the full list, rebuilds the adapter and clears searchKey.
 * searchData fetches page 0 for the typed keyword, swaps the adapter's data and stores searchKey.
 * loadMoreData uses searchKey to choose between the list and search operations. It then appends
 * results to brandEntity's data list, the list last handed to the adapter. morepage tracks the
 * last page appended and returns to 0 whenever page 0 is reloaded. Every request is tagged with
 * the activity and cancelled in onDestroy.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.NewBrandAdapter;
import com.example.lenovo.medicinechildproject.bean.BrandEntity;
import com.example.lenovo.medicinechildproject.jdheadview.JDHeaderView;
import com.example.lenovo.medicinechildproject.jdheadview.PtrFrameLayout;
import com.example.lenovo.medicinechildproject.jdheadview.PtrHandler;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

public class Brand extends AppCompatActivity implements JDHeaderView.RefreshDistanceListener,
        BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.searchmore_back)
    ImageView searchmoreBack;
    @BindView(R.id.search_back)
    AutoLinearLayout searchBack;
    @BindView(R.id.searchmore_edittext)
    EditText editText;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.brand_headview)
    JDHeaderView headerView;
    private Unbinder bind;
    private NewBrandAdapter adapter;
    private BrandEntity brandEntity;
    /**
     * Number of the last page appended by load-more; 0 means only the first page is shown.
     */
    private int morepage = 0;
    private String searchKey;//搜索的关键字,加载更多沿用;null时为全部品牌

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brand);
        bind = ButterKnife.bind(this);
        initview();
        // Arguments are the stortord value and the page; the first load always asks for page 0.
        requestData(0, 0);
        initRefreshLayout();
        initSearch();
    }

    private void initSearch() {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action is consumed; other actions return false and
                // get default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CheckUtils.hideKeyboard(editText);
                    // Empty input shows a toast and sends no request.
                    if (ObjectUtils.isNotEmpty(editText.getText().toString().trim())) {
                        searchData();
                    }else {
                        ToastUtils.showShort("请输入搜索内容");
                    }
                    handled = true;
                }
                return handled;
            }
        });
    }

    private void searchData() {
        // Captured before the request so the callback records the key that produced these results,
        // even if the text changes meanwhile.
        final String key = editText.getText().toString().trim();
        OkGo.<String>post("http://api.medicine.example:807/product/?op=brand_search")
                .tag(this)
                .params("key",key)
                .params("currentPage",0)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response,"服务器数据错误,请稍后在试~~")){
                            BrandEntity searchData = GsonUitl.GsonToBean(response.body(), BrandEntity.class);
                            // With no results or a non-"200" code, the current list, searchKey and
                            // page counter stay as they were.
                            if (ObjectUtils.equals(searchData.getCode(),"200") && ObjectUtils.isNotEmpty(searchData.getData())){
                                brandEntity = searchData;
                                searchKey = key;
                                // Restarts paging, so the first load-more after a search asks for
                                // page 1 of that search.
                                morepage = 0;
                                // The adapter is still null when the initial list request has not
                                // succeeded.
                                if (adapter == null) {
                                    adapter = new NewBrandAdapter(R.layout.brandadapter, searchData.getData());
                                    recycleview.setAdapter(adapter);
                                } else {
                                    adapter.setNewData(searchData.getData());
                                }
                                adapter.notifyDataSetChanged();
                                adapter.setOnLoadMoreListener(Brand.this,recycleview);
                                // Load-more is re-armed for the new data and switched off when the
                                // first page does not fill the list.
                                adapter.disableLoadMoreIfNotFullPage();
                            }else {
                                ToastUtils.showShort("查询无结果");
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

    private void initRefreshLayout() {
        headerView.setOnRefreshDistanceListener(this);
        headerView.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData();
            }
        });
    }

    /**
     * 数据刷新
     */
    private void updateData() {
        // Reloads after a one-second delay. refreshComplete is called right after the request is
        // sent, not when its response arrives.
        headerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A refresh always returns to the full brand list, since a successful requestData
                // clears searchKey.
                morepage = 0;
                requestData(0, 0);
                headerView.refreshComplete();
            }
        }, 1000);

    }

    private void initview() {
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setHasFixedSize(true);
        recycleview.setNestedScrollingEnabled(false);
    }

    /**
     * Builds a new adapter on each success. This request sends the page as Page, while load-more
     * sends currentPage.
     */
    private void requestData(int type, int page) {
        OkGo.<String>get("http://api.medicine.example:807/product/?op=get_brand_list&stortord=" + type + "&Page=" + page)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            brandEntity = GsonUitl.GsonToBean(response.body(), BrandEntity.class);
                            // A non-"200" code or empty data leaves the current adapter in place.
                            if (ObjectUtils.equals(brandEntity.getCode(), "200") && ObjectUtils.isNotEmpty(brandEntity.getData())) {
                                // Clearing the key makes later load-more calls use the list
                                // operation instead of the search.
                                searchKey = null;
                                adapter = new NewBrandAdapter(R.layout.brandadapter, brandEntity.getData());
                                recycleview.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                adapter.setOnLoadMoreListener(Brand.this, recycleview);
                                adapter.disableLoadMoreIfNotFullPage();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures of the list request show nothing to the user.
                        super.onError(response);
                    }
                });
    }

    @OnClick({R.id.searchmore_back, R.id.search_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.searchmore_back:
                finish();
                break;
            case R.id.search_back:
                finish();
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more always uses stortord 0.
        loadMoreData(0);
    }

    private void loadMoreData(int type) {
        // Incremented before the request, so after page 0 the first load-more asks for page 1.
        morepage++;
        // searchKey picks the operation: null pages the full list, otherwise the search for that
        // key, which is also sent as the key parameter.
        OkGo.<String>get("http://api.medicine.example:807/product/?op=" + (searchKey == null ? "get_brand_list" : "brand_search") + "&stortord=" + type + "&currentPage=" + morepage)
                .tag(this)
                .params("key", searchKey)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A rejected response only ends the loading state so another scroll can
                        // trigger a new request.
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            adapter.loadMoreComplete();
                        } else {
                            BrandEntity loadmore = GsonUitl.GsonToBean(response.body(), BrandEntity.class);
                            if (ObjectUtils.equals(loadmore.getCode(), "200") && ObjectUtils.isNotEmpty(loadmore.getData())) {
                                for (int i = 0; i < loadmore.getData().size(); i++) {
                                    // New items go into brandEntity's list, the one most recently
                                    // given to the adapter, so notifyDataSetChanged shows them.
                                    brandEntity.getData().add(loadmore.getData().get(i));
                                }
                                // A full page of 20 means more may follow. A page of 13 items, for
                                // example, ends load-more.
                                if (loadmore.getData().size() == 20) {
                                    adapter.loadMoreComplete();
                                } else {
                                    adapter.loadMoreEnd();
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty page or a non-"200" code also ends load-more.
                                adapter.loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Stepping back lets the next load-more retry the same page.
                        morepage--;
                        adapter.loadMoreComplete();
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }


    /**
     * Required by JDHeaderView.RefreshDistanceListener; the pull distance is not used here.
     */
    @Override
    public void onPositionChange(int currentPosY) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the list, search and load-more requests tagged with this activity before the
        // views are released.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }
}
