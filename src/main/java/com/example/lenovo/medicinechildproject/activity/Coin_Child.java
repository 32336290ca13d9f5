/*
 * Shows the signed-in member's coin history as a paged list with pull-to-refresh and load-more.
 * onCreate binds the views, installs the refresh handler and requests page 0. coin_data builds a
 * new adapter over the first page, and loadMoreData adds later pages to the list held in coinBean,
 * then tells the adapter whether more may follow. morepage is the shared page cursor: a refresh
 * resets it to 0 and each load-more request raises it before posting. Every request is tagged with
 * the activity, so onDestroy can cancel any still pending before the views are unbound.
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
import com.example.lenovo.medicinechildproject.adapter.NewCoinChildAdapter;
import com.example.lenovo.medicinechildproject.bean.CoinBean;
import com.example.lenovo.medicinechildproject.jdheadview.JDHeaderView;
import com.example.lenovo.medicinechildproject.jdheadview.PtrFrameLayout;
import com.example.lenovo.medicinechildproject.jdheadview.PtrHandler;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

public class Coin_Child extends AppCompatActivity implements JDHeaderView.RefreshDistanceListener, BaseQuickAdapter.RequestLoadMoreListener {

  @BindView(R.id.search_page_back)
  ImageView  searchPageBack;
  @BindView(R.id.help_you_find_back)
  AutoLinearLayout  helpYouFindBack;
  @BindView(R.id.help_you_find_name)
  TextView  titlename;
  @BindView(R.id.help_you_find_right)
  TextView helpYouFindRight;
  @BindView(R.id.layout_nodata)
  LinearLayout layoutNodata;
  @BindView(R.id.coin_recycleview)
  RecyclerView    recyclerView;
  @BindView(R.id.coinbean_headview)
  JDHeaderView    headerView;

  private Unbinder      bind;
  private CoinBean      coinBean;
  private NewCoinChildAdapter adapter;
  /**
   * Index of the last page requested, starting at 0; onLoadMoreRequested advances it and a refresh
   * resets it.
   */
  private int    morepage  = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Must come before super.onCreate and setContentView, because window features cannot be
    // requested once content has been set.
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.coin_child);
    //绑定ButterKnife框架
    bind = ButterKnife.bind(this);
    titlename.setText("同学证");
    //头布局下拉刷新
    initRefreshLaout();
    //加载数据
    initview();
  }

  private void initRefreshLaout() {
    headerView.setOnRefreshDistanceListener(this);

    headerView.setPtrHandler(new PtrHandler() {
      @Override
      public void onRefreshBegin(PtrFrameLayout frame) {
        updateData();//获取网络数据进行操作
      }
    });
  }
  private void updateData() {
        //延迟一秒后重新加载第一页
        headerView.postDelayed(new Runnable() {
          @Override
          public void run() {
            morepage = 0;
            coin_data(0);
            //设置刷新完成
            headerView.refreshComplete();
          }
        }, 1000);
  }

  private void coin_data(int page) {
    OkGo.<String>post("http://api1.kidsmed.example:807/member/?op=Check_currency_details")
            .tag(this)
            .params("member_id", SPUtils.getInstance().getString("member_id"))
            .params("currentPage", page)
            .execute(new StringCallback() {
              @Override
              public void onSuccess(Response<String> response) {
                // The body is parsed into a CoinBean only when responseCheck accepts the response.
                if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                  coinBean = GsonUitl.GsonToBean(response.body(), CoinBean.class);
                  if (ObjectUtils.equals(coinBean.getCode(), "200") && ObjectUtils.isNotEmpty(coinBean.getData())) {
                    // A new adapter is built on every first-page load, so a refresh replaces the
                    // list. loadMoreData later adds items to coinBean.getData(), the same list
                    // passed in here.
                    adapter = new NewCoinChildAdapter(R.layout.coin_item, coinBean.getData());

                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    //添加上拉加载
                    adapter.setOnLoadMoreListener(Coin_Child.this, recyclerView);
                    adapter.disableLoadMoreIfNotFullPage();
                  } else {
                    // A code other than 200, or empty data, hides the refresh container and shows
                    // the no-data view instead.
                    headerView.setVisibility(View.GONE);
                    layoutNodata.setVisibility(View.VISIBLE);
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
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    coin_data(0);


  }

  @Override
  public void onPositionChange(int currentPosY) {
  }

  @OnClick({R.id.search_page_back, R.id.help_you_find_back})
  public void onViewClicked(View view) {
    // The back icon and the back area both just close the activity.
    switch (view.getId()) {
      case R.id.help_you_find_back:
        finish();
        break;
      case R.id.search_page_back:
        finish();
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancels pending requests tagged with this activity, so their callbacks do not run against
    // views that are about to be unbound.
    OkGo.getInstance().cancelTag(this);
    //解除绑定
    bind.unbind();
  }

  @Override
  public void onLoadMoreRequested() {
      // The cursor moves before the request is sent. For example, after a refresh, morepage goes
      // from 0 to 1 and page 1 is posted.
      morepage += 1;
      loadMoreData();
  }

  private void loadMoreData() {
    OkGo.<String>post("http://api1.kidsmed.example:807/member/?op=Check_currency_details")
            .tag(this)
            .params("member_id", SPUtils.getInstance().getString("member_id"))
            .params("currentPage", morepage)
            .execute(new StringCallback() {
              @Override
              public void onSuccess(Response<String> response) {
                if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                  CoinBean newCoinBean = GsonUitl.GsonToBean(response.body(), CoinBean.class);
                  if (ObjectUtils.equals(newCoinBean.getCode(), "200") && ObjectUtils.isNotEmpty(newCoinBean.getData())) {
                    // Adds the new items to coinBean's list, the list handed to the adapter in
                    // coin_data.
                    for (int i = 0; i < newCoinBean.getData().size(); i++) {
                      coinBean.getData().add(newCoinBean.getData().get(i));
                    }
                    // 满一页（20条）时继续上拉加载，否则结束
                    if (newCoinBean.getData().size() == 20) {
                      adapter.loadMoreComplete();
                    } else {
                      // A page shorter than 20 items, for example 7, is taken as the last page, so
                      // further load-more requests stop.
                      adapter.loadMoreEnd();
                    }
                    //刷新数据
                    adapter.notifyDataSetChanged();
                  }else {
                    // A code other than 200, or an empty page, is treated as the end of the data.
                    adapter.loadMoreEnd();
                  }
                } else {
                  // A failed response check only ends this load, and load-more stays enabled for
                  // the next scroll.
                  adapter.loadMoreComplete();
                }
              }
              @Override
              public void onError(Response<String> response) {
                super.onError(response);
                // Completing the load on error clears the loading state, so another attempt can
                // follow.
                adapter.loadMoreComplete();
                ToastUtils.showShort("服务器数据错误,请稍后在试~~");
              }
            });
  }
}
