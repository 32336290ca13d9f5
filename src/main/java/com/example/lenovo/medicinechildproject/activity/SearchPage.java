/*
 * Search screen: hot terms fetched once from the server appear as tappable chips, past searches
 * fill a four-column grid, and every search opens GoodsSearch with the term as the goodsname
 * extra. History is kept as one comma-joined string under search_content, newest first. The
 * keyboard search key, the search text button and a hot chip each prepend a term not already in
 * that string, both to the string and to historyData. A tapped history item only launches the
 * search. onResume rebuilds historyData from the stored string on each return, and rebuilds the
 * grid when that string is non-empty; the clear button removes the stored key.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.SearchAdapter;
import com.example.lenovo.medicinechildproject.bean.SearchEntity;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.example.lenovo.medicinechildproject.view.FlowLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面
 */
public class SearchPage extends AppCompatActivity {

    @BindView(R.id.search_page_back)
    ImageView back;
    @BindView(R.id.search_page_edittext)
    EditText editText;
    @BindView(R.id.shouye_search_layout)
    AutoLinearLayout layout;

    @BindView(R.id.history_flowlayout)
    FlowLayout historyFlowlayout;
    @BindView(R.id.hot_flowlayout)
    FlowLayout hotFlowlayout;
    @BindView(R.id.search_page_empty)
    TextView empty;
    @BindView(R.id.history_recycleivew)
    RecyclerView recyclerView;

    @BindView(R.id.search_page_textview)
    TextView search_textview;
    @BindView(R.id.search_back)
    AutoLinearLayout searchBack;

    //热搜内容
    private List<String> hotData;
    //历史记录内容
    private List<String> historyData;

    /**
     * Stays null until some onResume finds stored history; after that, every resume that finds
     * history replaces it with a new adapter.
     */
    private SearchAdapter adapter;

    private Unbinder bind;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_page);

        bind = ButterKnife.bind(this);


        //请求热搜商品数据
        requestHotFlowData();

        // Handles the keyboard's search key. IME_ACTION_SEARCH is consumed by returning true, and
        // every other action returns false so the default behaviour runs.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean b = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (ObjectUtils.isNotEmpty(editText.getText().toString().trim())) {

                        String search_text = editText.getText().toString().trim();

                        // The history is one string and contains matches substrings. With "cold
                        // medicine," stored, searching "cold" is not added again, while "medicine
                        // cold" is prepended.
                        String old_content = SPUtils.getInstance().getString("search_content", "");

                        if (ObjectUtils.isNotEmpty(search_text) && !old_content.contains(search_text)) {
                            // Prepending keeps the newest first: storing "b" over "a," gives
                            // "b,a,", and split(",") drops the trailing empty piece to give [b,
                            // a].
                            SPUtils.getInstance().put("search_content", search_text + "," + old_content);
                            // The list changes in place, but the grid is not notified here; it is
                            // rebuilt from storage in onResume when the user comes back.
                            historyData.add(0, search_text);
                        }

                        Intent intent = new Intent(SearchPage.this, GoodsSearch.class);
                        // The field is read and trimmed again instead of reusing search_text; the
                        // two values are the same.
                        intent.putExtra("goodsname", editText.getText().toString().trim());
                        startActivity(intent);

                    } else {
                        ToastUtils.showShort("请输入搜索内容");
                    }
                    b = true;
                }
                return b;
            }
        });
    }

    @Override
    protected void onResume() {
        // History is reloaded on every resume, including the return from GoodsSearch, so terms
        // added before leaving appear in the grid.
        super.onResume();
        //请求历史记录数据
        initHistoryLayoutData();

    }

    //请求热搜数据
    private void requestHotFlowData() {
        // Fetched once from onCreate with the city fixed in the query string; the tag lets
        // onDestroy cancel it.
        OkGo.<String>get("http://api1.pharmacy.example:807/product/?op=get_hot_search&city=1")//
                .tag(this)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~")) {
                            return;
                        }
                        SearchEntity searchEntity = GsonUitl.GsonToBean(response.body(), SearchEntity.class);
                        // Chips are built only when code is "200" and data is non-empty. Otherwise
                        // the hot area stays blank and no message is shown.
                        if (ObjectUtils.equals(searchEntity.getCode(), "200") && ObjectUtils.isNotEmpty(searchEntity) && ObjectUtils.isNotEmpty(searchEntity.getData())) {
                            List<SearchEntity.DataBean> search_data = searchEntity.getData();

                            hotData = new ArrayList<>();

                            // Only the first entry's search_title is used. It is split on the
                            // full-width comma, so "a，b，c" gives three chips, while an ASCII comma
                            // does not split.
                            String[] split = search_data.get(0).getSearch_title().split("，");

                            for (int i = 0; i < split.length; i++) {

                                hotData.add(split[i]);

                            }

                            // Runs once per successful response and adds chips to whatever the
                            // flow layout already holds.
                            initHotFlowlayout();

                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }


    //初始化历史列表
    private void initrecycleview() {
        // A fixed size lets the grid skip remeasuring itself when items change. Nested scrolling
        // is off so the enclosing layout does the scrolling.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Four history items per row.
        GridLayoutManager manager = new GridLayoutManager(SearchPage.this, 4);
        recyclerView.setLayoutManager(manager);

        // A new adapter is built on each call from the current historyData, so initClick must
        // reattach the tap callback to it.
        adapter = new SearchAdapter(SearchPage.this, historyData);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        initClick();
    }

    private void initClick() {
        // A tapped history item fills the box and opens GoodsSearch; the stored history order is
        // not changed.
        adapter.setSearchText(new SearchAdapter.SearchText() {
            @Override
            public void settext(String text) {
                // Empty text is ignored and nothing is launched.
                if (ObjectUtils.isNotEmpty(text)) {
                    editText.setText(text);

                    Intent intent = new Intent(SearchPage.this, GoodsSearch.class);
                    intent.putExtra("goodsname", editText.getText().toString().trim());
                    startActivity(intent);
                }

            }
        });
    }

    private void initHistoryLayoutData() {
        // Reset on every call, so an empty store leaves an empty list. In that case
        // initrecycleview is skipped and the grid keeps whatever adapter it had.
        historyData = new ArrayList<>();

        String history_content = SPUtils.getInstance().getString("search_content", "");
        if (ObjectUtils.isNotEmpty(history_content)) {
            List<String> list = new ArrayList<>();
            // Splits on ASCII commas, so a term that itself contains a comma, such as "a,b", comes
            // back as two items.
            for (String o : history_content.split(",")) {
                list.add(o);
            }
            historyData = list;
            initrecycleview();
        }
    }

    /**
     * Adds one single-line chip per hot term, all sharing one MarginLayoutParams. Each chip is
     * 30dp tall and as wide as its text, with margins of 8dp left and right, 10dp at the top and
     * 20 raw pixels (not dp) at the bottom.
     */
    private void initHotFlowlayout() {
        //viewGroup.LayoutParams（）是自类所引用的父容器类的   如： LinearLayout, RelativeLayout, AbsoluteLayout.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ConvertUtils.dp2px(30));
        // 设置间距
        for (int i = 0; i < hotData.size(); i++) {

            //四个参数顺序分别是左、上、右、下。
            lp.setMargins(ConvertUtils.dp2px(8), ConvertUtils.dp2px(10), ConvertUtils.dp2px(8), 20);

            TextView tv = new TextView(this);
            tv.setPadding(ConvertUtils.dp2px(10), 0, ConvertUtils.dp2px(10), 0);
            tv.setTextColor(getResources().getColor(R.color.textcolor));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setText(hotData.get(i));
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setLines(1);
            // A chip tap records the term like a typed search, puts it in the box and opens
            // GoodsSearch. The term is stored untrimmed but sent trimmed, read back from the box.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ObjectUtils.isNotEmpty(((TextView) view).getText().toString())) {

                        String search_text = ((TextView) view).getText().toString();
                        String old_content = SPUtils.getInstance().getString("search_content", "");

                        if (ObjectUtils.isNotEmpty(search_text) && !old_content.contains(search_text)) {
                            SPUtils.getInstance().put("search_content", search_text + "," + old_content);
                            historyData.add(0, search_text);
                        }

                        editText.setText(((TextView) view).getText());

                        Intent intent = new Intent(SearchPage.this, GoodsSearch.class);
                        intent.putExtra("goodsname", editText.getText().toString().trim());
                        startActivity(intent);
                    }
                }
            });
            tv.setBackgroundResource(R.drawable.hot_search_bg);
            hotFlowlayout.addView(tv, lp);
        }
    }


    @OnClick({R.id.search_page_back, R.id.search_back, R.id.search_page_textview, R.id.search_page_empty})
    public void onViewClicked(View view) {
        // search_page_back and search_back both just close the screen.
        switch (view.getId()) {
            case R.id.search_page_back:
                finish();
                break;
            case R.id.search_page_empty:
                // With no history items only a message is shown and storage is left alone.
                if (ObjectUtils.equals(historyData.size(), 0)) {
                    CheckUtils.shortMsg("您暂时没有要清理的历史记录");
                } else {
                    // Removing the key means the next onResume finds no history. The in-memory
                    // list is also cleared, and the current adapter is told to redraw it empty.
                    SPUtils.getInstance().remove("search_content");
                    historyData.clear();
                    adapter.notifyDataSetChanged();
                }

                break;
            case R.id.search_back:
                finish();
                break;

            //搜索框的搜索按钮
            case R.id.search_page_textview:

                // Same flow as the keyboard search key: reject empty input, prepend a new term to
                // storage and the list, then open GoodsSearch.
                if (ObjectUtils.isNotEmpty(editText.getText().toString().trim())) {

                    String search_text = editText.getText().toString().trim();

                    String old_content = SPUtils.getInstance().getString("search_content", "");

                    if (ObjectUtils.isNotEmpty(search_text) && !old_content.contains(search_text)) {
                        SPUtils.getInstance().put("search_content", search_text + "," + old_content);
                        historyData.add(0, search_text);
                    }

                    Intent intent = new Intent(this, GoodsSearch.class);
                    intent.putExtra("goodsname", editText.getText().toString().trim());
                    startActivity(intent);

                } else {
                    ToastUtils.showLong("请输入需要搜索的关键字");
                }

                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the hot-search request so its callback cannot add chips after the views are
        // unbound on the next line.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }

}
