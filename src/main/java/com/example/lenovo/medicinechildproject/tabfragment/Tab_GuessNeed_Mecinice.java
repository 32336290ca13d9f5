/*
 * Shows a pull-to-refresh, two-column grid of recommended products that is fetched page by page
 * over HTTP inside a scroll view. onCreateView binds the views and then sets up the refresh
 * header, the scroll listener and the grid. The grid setup requests page 0, and a successful reply
 * builds a new adapter over that page's list and turns on load-more. Each load-more reply appends
 * its items to the list held by shouye_entity and then calls notifyDataSetChanged. A back-to-top
 * image shows once the scroll offset passes one screen height, and requests tagged with the
 * fragment are cancelled in onDestroyView.
 */
package com.example.lenovo.medicinechildproject.tabfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.GuessAdapter;
import com.example.lenovo.medicinechildproject.bean.ShouYeGuessEntity;
import com.example.lenovo.medicinechildproject.jdheadview.JDHeaderView;
import com.example.lenovo.medicinechildproject.jdheadview.PtrFrameLayout;
import com.example.lenovo.medicinechildproject.jdheadview.PtrHandler;
import com.example.lenovo.medicinechildproject.recycleview.RecycleviewDecorRation;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.view.ListenNestScrollView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * The refresh-distance callback is left empty; the load-more callback is how the adapter asks for
 * the next page.
 */
public class Tab_GuessNeed_Mecinice extends Fragment implements JDHeaderView.RefreshDistanceListener, BaseQuickAdapter.RequestLoadMoreListener {
    private View view;
    private Unbinder bind;

    @BindView(R.id.shouye_guesslike_recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.scrollivew)
    ListenNestScrollView scrollivew;
    @BindView(R.id.guess_like_totio)
    ImageView layoutTotop;
    @BindView(R.id.guess_youlike_headview)
    JDHeaderView headview;
    private List<ShouYeGuessEntity.DataBean> gueess_data;
    private GuessAdapter adapter;
    /**
     * Holds the last page-0 reply, and load-more appends into its data list. It is always set
     * before load-more can fire, because the listener is registered only after this field is
     * assigned.
     */
    private ShouYeGuessEntity shouye_entity;
    /**
     * Latest vertical scroll offset, set back to 0 by the back-to-top click.
     */
    private int mLastY = 0;
    /**
     * Page index for the next load-more request. Page 0 comes from request(), so it starts at 1
     * and advances only after a page has been appended.
     */
    private int morePage = 1;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tab__guess_need__mecinice, container, false);
        // Must run before the init calls below, because they all use the bound fields; the
        // Unbinder is kept for onDestroyView.
        bind = ButterKnife.bind(this, view);
        scrollivew.setNestedScrollingEnabled(false);
        initRefreshLayout();
        initScrollview();
        initRecycleview();
        return view;
    }

    private void initRefreshLayout() {
        headview.setOnRefreshDistanceListener(this);
        headview.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData();
            }
        });

    }

    /**
     * Waits 1000 ms and then requests page 0 again. The header is closed right after the request
     * is issued, not when the reply arrives.
     */
    private void updateData() {
        headview.postDelayed(new Runnable() {
            @Override
            public void run() {
                // unbind sets headview to null, so a view destroyed during the delay makes the
                // callback return here.
                if (headview == null) {
                    return;
                }
                request();
                headview.refreshComplete();
            }
        }, 1000);
    }

    private void initScrollview() {
        scrollivew.setChangeListener(new ListenNestScrollView.ScrollChangeListener() {
            @Override
            public void onChange(int l, int t, int oldl, int oldt) {
                mLastY = t;
                // With a screen height of 1920, an offset of 2000 shows the button and an offset
                // of 1500 hides it.
                if (mLastY > CheckUtils.getScreenHeight(Tab_GuessNeed_Mecinice.this.getActivity())) {
                    layoutTotop.setVisibility(View.VISIBLE);
                } else {
                    layoutTotop.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initRecycleview() {
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setHasFixedSize(true);
        // Scrolling is driven by the enclosing ListenNestScrollView, whose offsets feed the
        // back-to-top check.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new RecycleviewDecorRation(getActivity(), 8, R.color.shouye_guessyou_like));
        // The first page is loaded only after the layout manager and decoration are in place.
        request();
    }

    /**
     * Always fetches page 0 and falls back to member id "0" when none is stored. On code "200"
     * with data, it resets morePage to 1, replaces any earlier adapter and enables load-more;
     * otherwise it shows a message.
     */
    private void request() {
        OkGo.<String>get("http://api1.pharmacy.example:807/product/?op=get_pro_app_class&member_id=" + SPUtils.getInstance().getString("member_id", "0") + "&pro_class_id=13&stortord=0&currentPage=0")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            shouye_entity = GsonUitl.GsonToBean(response.body(), ShouYeGuessEntity.class);
                            if (ObjectUtils.equals("200", shouye_entity.getCode()) && ObjectUtils.isNotEmpty(shouye_entity.getData())) {
                                morePage = 1;
                                adapter = new GuessAdapter(R.layout.shouye_guesslike, shouye_entity.getData());
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                loadMore();
                            } else {
                                CheckUtils.shortMsg("服务器数据错误,请稍后在试~~");
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                })
        ;
    }

    /**
     * Needs the adapter created in request(). Load-more is turned off when the first page is too
     * short to fill the grid, so the next page is never requested in that case.
     */
    private void loadMore() {
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.disableLoadMoreIfNotFullPage();
    }

    @OnClick(R.id.guess_like_totio)
    public void onViewClicked() {
        // Jumps to the top and hides the button right away instead of waiting for the scroll
        // listener.
        scrollivew.scrollTo(0, 0);
        layoutTotop.setVisibility(View.GONE);
        mLastY = 0;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
        // Drops pending page requests whose callbacks would otherwise reach views that were just
        // unbound.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onPositionChange(int currentPosY) {

    }

    @Override
    public void onLoadMoreRequested() {
        loadMoreData();
    }

    private void loadMoreData() {
        // The counter advances only after a page is appended, so a failed page is requested
        // again.
        OkGo.<String>get("http://api1.pharmacy.example:807/product/?op=get_pro_app_class&member_id=" + SPUtils.getInstance().getString("member_id") + "&pro_class_id=13&stortord=0&currentPage=" + morePage)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A failed check still calls loadMoreComplete, which keeps load-more
                        // enabled so morePage can be fetched again.
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            adapter.loadMoreComplete();
                        } else {
                            ShouYeGuessEntity loadMoreData = GsonUitl.GsonToBean(response.body(), ShouYeGuessEntity.class);
                            if (ObjectUtils.equals("200", loadMoreData.getCode()) && ObjectUtils.isNotEmpty(loadMoreData.getData())) {
                                if (loadMoreData.getData().size() > 0) {
                                    for (int i = 0; i < loadMoreData.getData().size(); i++) {
                                        // Adds to shouye_entity's list, the one that was handed to
                                        // the adapter in request().
                                        shouye_entity.getData().add(loadMoreData.getData().get(i));
                                    }
                                    morePage++;
                                    // a full page of 20 items means more pages may follow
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
                                // A non-200 code or an empty page is treated as the end of the
                                // list.
                                adapter.loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network error marks the load as complete rather than ended, so the
                        // same page is tried again on the next scroll to the bottom.
                        adapter.loadMoreComplete();
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                })
        ;
    }
}
