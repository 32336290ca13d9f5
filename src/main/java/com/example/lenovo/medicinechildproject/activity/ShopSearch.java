/*
 * Shows a shop's product categories and lets the user search within that shop. onCreate reads the
 * shop id from the launching intent and binds the views. initview then sets up the list, and
 * initData posts the id to the server. The list gets a ShopSearchAdapter only when the reply has
 * code "200" and a non-empty class_one list. The keyboard search action, the search text view and
 * the all-goods row each start ConcreteSearch with the shop id and a query text, the back views
 * finish, and onDestroy releases the bindings and cancels the tagged request.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.ShopSearchAdapter;
import com.example.lenovo.medicinechildproject.bean.ShopSearchBean;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class ShopSearch extends AppCompatActivity {

    /**
     * Bound fields are package-private because ShopSearch_ViewBinding, in the same package,
     * assigns and later nulls them directly; making them private would break binding.
     */
    @BindView(R.id.search_page_edittext)
    EditText editText;
    @BindView(R.id.search_page_textview)
    TextView search_TV;

    @BindView(R.id.shop_search_rv)
    RecyclerView RV;
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.search_back)
    LinearLayout searchBack;

    @BindView(R.id.shouye_search_layout)
    LinearLayout shouyeSearchLayout;
    @BindView(R.id.shop_search_allgoods)
    RelativeLayout shopSearchAllgoods;
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //隐藏标题栏
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_search);
        // Binding runs after setContentView so the views exist; the Unbinder is kept for
        // onDestroy.
        bind = ButterKnife.bind(this);

        // Read before initview because initData sends shopId as the shop_id parameter; a missing
        // extra gives 0.
        shopId = getIntent().getIntExtra("shopsearch_shopid", 0);

        initview();

        /*******************EditText键盘键控制*******************************/
        initEdit();


    }

    /**
     * 编辑框键盘控制
     */
    private void initEdit() {
        // Only the IME search action is consumed; any other action returns false, so the
        // EditText's default handling still runs.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    CheckUtils.hideKeyboard(editText);
                    // The keyboard is hidden first, so it closes even when the input is blank; "
                    // " trims to "" and takes the else branch, which only shows a toast.
                    if (ObjectUtils.isNotEmpty(editText.getText().toString().trim())) {
                        //进入搜索界面
                        Intent concrtesearch = new Intent(ShopSearch.this,ConcreteSearch.class);
                        // ConcreteSearch gets the trimmed query under "shopsearch_name_edit" and
                        // the shop id under "shopsearch_shopId".
                        concrtesearch.putExtra("shopsearch_name_edit",editText.getText().toString().trim());
                        concrtesearch.putExtra("shopsearch_shopId",shopId);
                        startActivity(concrtesearch);
                    } else {
                        ToastUtils.showShort("请输入搜索内容");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 中间部分子商品分类数据
     */
    private void initview() {
        RV.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling disabled, the list does not dispatch nested scroll events to a
        // scrolling parent.
        RV.setNestedScrollingEnabled(false);
        initData();
    }

    private void initData() {
        // The request is tagged with the activity so onDestroy can cancel it through
        // cancelTag(this).
        OkGo.<String>post("http://api1.shopapp.example:807/shop/?op=shop_pro_class")
                .tag(this)
                .params("shop_id", shopId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //检查数据是否正常
                        if (CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {

                            // Parsing runs only after CheckUtils.responseCheck accepts the
                            // response, and that check is handed the message to use when it
                            // rejects it.
                            ShopSearchBean shopSearchBean = GsonUitl.GsonToBean(response.body(),
                                    ShopSearchBean.class);

                            // Both the string code "200" and a non-empty class_one list are
                            // required; otherwise no adapter is set and the list stays empty.
                            if (ObjectUtils.equals(shopSearchBean.getCode(), "200") &&
                                    ObjectUtils.isNotEmpty(shopSearchBean.getClass_one())) {

                                adapter = new ShopSearchAdapter(R.layout.shopsearch_item,
                                        shopSearchBean.getClass_one(), shopId);

                                RV.setAdapter(adapter);

                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request only shows a short toast; the list keeps no adapter.
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });

    }

    @OnClick({R.id.search_page_back, R.id.search_back, R.id.shop_search_allgoods, R.id.search_page_textview})
    public void onViewClicked(View view) {
        // Each branch that opens ConcreteSearch builds its own intent; the back branches leave it
        // null.
        Intent concrtesearch = null;
        switch (view.getId()) {
            case R.id.search_page_back:
            // Both back views fall through to the same finish() call.
            case R.id.search_back:
                //返回商家界面
                finish();
                break;
            case R.id.search_page_textview:
                //查询按钮
                //进入搜索界面
                concrtesearch = new Intent(this, ConcreteSearch.class);
                // Unlike the keyboard path, this button sends the trimmed text without checking
                // it, so an empty query can reach ConcreteSearch.
                concrtesearch.putExtra("shopsearch_name_edit",editText.getText().toString().trim());
                concrtesearch.putExtra("shopsearch_shopId",shopId);

                startActivity(concrtesearch);

                break;
            case R.id.shop_search_allgoods:
                //全部商品
                //进入搜索界面
                concrtesearch = new Intent(ShopSearch.this,ConcreteSearch.class);
                // The all-goods row sends the shop id and one fixed label under both
                // "shopsearch_name" and "shopsearch_name_edit", rather than any typed text.
                concrtesearch.putExtra("shopsearch_shopId",shopId);
                concrtesearch.putExtra("shopsearch_name","全部宝贝");
                concrtesearch.putExtra("shopsearch_name_edit","全部宝贝");

                startActivity(concrtesearch);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound view fields, and cancelTag stops the request started in
        // initData from outliving the activity.
        bind.unbind();
        OkGo.getInstance().cancelTag(this);
    }

    //适配器
    private ShopSearchAdapter adapter;
    //界面商家id
    private int shopId;
}
