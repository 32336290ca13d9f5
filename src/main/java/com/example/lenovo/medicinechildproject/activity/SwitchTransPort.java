/*
 * Shows logistics tracking for one order as up to two tabs, one per shipment returned by the
 * server. onCreate reads the order ID and the address from the intent. initTablayout then posts
 * the order ID, and on a good reply it builds matching title and fragment lists, hands them to a
 * pager adapter and links the TabLayout. It finally calls reflex to size each tab to its label.
 * The request is tagged with the activity so onDestroy can cancel it, after it has unbound the
 * views.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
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
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.MyFragmentPagerAdapter;
import com.example.lenovo.medicinechildproject.bean.TransBean;
import com.example.lenovo.medicinechildproject.transportfrag.TransPortOne;
import com.example.lenovo.medicinechildproject.transportfrag.TransPortTwo;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SwitchTransPort extends AppCompatActivity {

    @BindView(R.id.switch_transport_back)
    ImageView back;
    @BindView(R.id.transport_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private Unbinder bind;
    private List<String> titleName;
    private List<Fragment> fragments;
    private String transport_daima;
    private String logisticscompanyCode;
    private String logisticsaddress;
    private String waybillNumber;
    private String logisticsphone;
    /**
     * Order whose logistics are fetched. It defaults to 0 when the intent has no such extra, and
     * that 0 is still sent.
     */
    private int transportOrderID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after the content
        // is set throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.switch_trans_port);
        bind = ButterKnife.bind(this);
        logisticsaddress = getIntent().getStringExtra("logisticsaddress");
        transportOrderID = getIntent().getIntExtra("transportOrderID", 0);
        initTablayout();
    }

    private void initTablayout() {
        PostRequest<String> request = null;
        request = OkGo.<String>post("http://api1.pharmacy-app.example:807/order/?op=check_the_logistics").tag(this);
        // Sent as the form field order_id. tag(this) ties the call to this activity so cancelTag
        // in onDestroy can cancel it.
        request.params("order_id", transportOrderID);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                    TransBean bean = GsonUitl.GsonToBean(response.body(), TransBean.class);
                    // Tabs are built only when the code field equals the string "200" and data is
                    // non-empty. Any other reply leaves the pager empty and shows no message.
                    if (ObjectUtils.equals(bean.getCode(),"200")){
                        if(ObjectUtils.isNotEmpty(bean.getData())) {
                            // Titles and fragments are filled in step from data index 0 and, if it
                            // exists, index 1. Both lists therefore have the same length, 1 or 2,
                            // and entries past the second are ignored.
                            titleName = new ArrayList<>();
                            titleName.add(bean.getData().get(0).getLogisticscompanyName());
                            if (bean.getData().size() > 1)
                            titleName.add(bean.getData().get(1).getLogisticscompanyName());
                            fragments = new ArrayList<>();
                            fragments.add(TransPortOne.newInstance(transport_daima, bean.getData().get(0).getNu(), logisticsaddress, transportOrderID));
                            if (bean.getData().size() > 1)
                            fragments.add(TransPortTwo.newInstance(transport_daima, bean.getData().get(1).getNu(), logisticsaddress, transportOrderID));
                            MyFragmentPagerAdapter myAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, titleName);
                            viewPager.setAdapter(myAdapter);
                            tabLayout.setupWithViewPager(viewPager);
                            // With two tabs the limit is 1, so both fragments stay created while
                            // the user switches between them.
                            viewPager.setOffscreenPageLimit(titleName.size() - 1);
                            // Called after setupWithViewPager, because the tab views it resizes
                            // exist only once the tabs have been created.
                            reflex(tabLayout);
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
     * Converts dp to pixels and rounds to nearest by adding 0.5 before truncating. For example, 10
     * dp at density 3.0 gives 30.5 and returns 30, and at density 1.5 it gives 15.5 and returns
     * 15.
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    public void reflex(final TabLayout tabLayout) {
        // Posted so it runs after the pending layout pass, when the label widths are usually
        // known.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Reads TabLayout's private tab container by field name. If no field has that
                    // name, NoSuchFieldException is caught below and the tabs keep their default
                    // size.
                    Field mTabStripField = tabLayout.getClass().getDeclaredField("mTabStrip");
                    mTabStripField.setAccessible(true);

                    LinearLayout mTabStrip = (LinearLayout) mTabStripField.get(tabLayout);

                    int dp10 = dip2px(tabLayout.getContext(), 10);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView字段
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        // Padding is removed so that the tab's width equals the label width set
                        // below.
                        tabView.setPadding(0, 0, 0, 0);

                        //字多宽线就多宽，所以测量mTextView的宽度
                        int width = 0;
                        width = mTextView.getWidth();
                        // The width is 0 while the label has not been laid out yet. measure(0, 0)
                        // passes UNSPECIFIED specs, so the measured width is the natural width of
                        // the text.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // The tab, and so the indicator drawn under it, becomes exactly as wide as
                        // its text, with 10 dp margins on each side for spacing.
                        params.width = width;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound views; cancelTag(this) then cancels the request tagged in
        // initTablayout.
        bind.unbind();
        OkGo.getInstance().cancelTag(this);
    }

    @OnClick(R.id.switch_transport_back)
    public void onViewClicked() {
        finish();
    }
}
