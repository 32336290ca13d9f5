/*
 * Lets a user rate a purchased item and its shop, write a comment, post it, and open the order
 * list on success. onCreate reads order, shop, item and picture values from the launching intent,
 * shows the picture when one is given, and hooks up the two rating bars. Each bar sends its
 * whole-number rating as a Message to its own handler, which stores it in goodsScore or shopScore
 * and updates the shared label. submitcomment later reads those two fields, the edit text and the
 * intent values, so a bar left unrated is posted as 0.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.BindEntity;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.hedgehog.ratingbar.RatingBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

public class InstanceEvaulate extends AppCompatActivity {
    /**
     * Stays 0 until describe_bar reports a rating of at least 1, and it is posted as score.
     */
    int goodsScore = 0;
    /**
     * Follows the same rule for the shop bar and is posted as score_shop.
     */
    int shopScore = 0;
    private String evaulate_pic;
    private int evauaulate_id;
    private int evaulate_shopId;
    private int goodsID;
    private int orderID;
    /**
     * Defaults to 1 when the intent lacks the extra, and it is posted as comment_type.
     */
    private int size;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView titlename;
    @BindView(R.id.help_you_find_right)
    TextView helpYouFindRight;
    @BindView(R.id.instance_evaulate_pic)
    ImageView imageView;
    @BindView(R.id.describe_ratingbar)
    RatingBar describe_bar;
    @BindView(R.id.instance_evaulate_lenve)
    TextView lenve;
    @BindView(R.id.instance_evaulate_edit)
    EditText edit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.evaulate_checkbox)
    CheckBox evaulateCheckbox;
    @BindView(R.id.taansport_servce_ratingbar)
    RatingBar shopscore;
    @BindView(R.id.mine_feed_submit)
    Button mineFeedSubmit;
    @BindView(R.id.search_page_back)
    ImageView searchPageBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // It has to be requested before setContentView, or the request throws.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.instance_evaulate);
        ButterKnife.bind(this);
        this.titlename.setText("发表评论");
        // Each id defaults to 0 when the launching intent omits it, and that 0 is posted
        // unchanged. The value under evaulate_list_orderid is the one sent as pro_id.
        this.evauaulate_id = this.getIntent().getIntExtra("evaulate_list_orderid", 0);
        this.evaulate_shopId = this.getIntent().getIntExtra("evaulate_list_shopId", 0);
        this.evaulate_pic = this.getIntent().getStringExtra("evaulate_list_pic");
        this.goodsID = this.getIntent().getIntExtra("evaulate_list_goodsID", 0);
        this.orderID = this.getIntent().getIntExtra("evaulate_list_neworder", 0);
        this.size = this.getIntent().getIntExtra("evaulate_list_size", 1);
        // Skips the image load when the extra is null or empty, so imageView keeps its layout
        // content.
        if(ObjectUtils.isNotEmpty(this.evaulate_pic)) {
            GlideUtils.getInstance().shop(this.evaulate_pic, this.imageView, this);
        }

        this.initRatingbar();
    }

    private void initRatingbar() {
        this.describe_bar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            public void onRatingChange(float RatingCount) {
                Message message = new Message();
                // The float rating is truncated, so 3.5 gives what = 3. A rating below 1, such as
                // 0.5, gives 0, which the handler ignores.
                message.what = (int) RatingCount;
                InstanceEvaulate.this.handler.sendMessage(message);
            }
        });
        // Goes to a separate handler so that this bar's rating lands in shopScore, not goodsScore.
        this.shopscore.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            public void onRatingChange(float RatingCount) {
                Message message = new Message();
                message.what = (int) RatingCount;
                InstanceEvaulate.this.shopScoreHandler.sendMessage(message);
            }
        });
    }

    @OnClick({R.id.search_page_back, R.id.help_you_find_back, R.id.mine_feed_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.help_you_find_back:
                this.finish();
                break;
            case R.id.mine_feed_submit:
                this.submitcomment();
                break;
            case R.id.search_page_back:
                this.finish();
        }

    }

    private void submitcomment() {

        // Every value is read at tap time: the trimmed comment text, the two scores and the stored
        // member_id, while images and videos are sent empty. Each new boolean[0] is an empty
        // varargs array, so OkGo's default replace behaviour applies. tag(this) labels the request
        // with this activity.
        OkGo.<String>post("http://api1.medshop.example:807/comment/page/?op=save_comment").tag(this).params("shop_id", this.evaulate_shopId, new boolean[0]).params("pro_id", this.evauaulate_id, new boolean[0]).params("member_id", SPUtils.getInstance().getString("member_id"), new boolean[0]).params("content", this.edit.getText().toString().trim(), new boolean[0]).params("images", "", new boolean[0]).params("videos", "", new boolean[0]).params("score", this.goodsScore, new boolean[0]).params("score_shop", this.shopScore, new boolean[0]).params("Source", "药童Android客户端", new boolean[0]).params("appVersion", AppUtils.getAppVersionName(), new boolean[0]).params("comment_type", this.size, new boolean[0]).params("item_id", this.goodsID, new boolean[0]).params("order_id", this.orderID, new boolean[0]).execute(new StringCallback() {
            public void onSuccess(Response<String> response) {
                // Navigates only when CheckUtils accepts the response and the body parses to a
                // code of "200". This activity is not finished, so it stays below AllOrder on the
                // back stack.
                if(CheckUtils.responseCheck(response, "服务器数据错误,请稍后在试~~") && ObjectUtils.equals(GsonUitl.GsonToBean(response.body(), BindEntity.class).getCode(), "200")) {
                    InstanceEvaulate.this.startActivity(new Intent(InstanceEvaulate.this, AllOrder.class));
                }

            }

            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request only shows a short toast, and the typed text and scores remain
                // so the user can submit again.
                ToastUtils.showShort("服务器出错啦~~");
            }
        });
    }

    /**
     * Handler for describe_bar. Values 1 to 5 set the label and goodsScore; shopScore is left to
     * the shop's own bar. Any other value leaves both unchanged.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    InstanceEvaulate.this.lenve.setText("非常差");
                    InstanceEvaulate.this.goodsScore = 1;
                    break;
                case 2:
                    InstanceEvaulate.this.lenve.setText("差");
                    InstanceEvaulate.this.goodsScore = 2;
                    break;
                case 3:
                    InstanceEvaulate.this.lenve.setText("一般");
                    InstanceEvaulate.this.goodsScore = 3;
                    break;
                case 4:
                    InstanceEvaulate.this.lenve.setText("好");
                    InstanceEvaulate.this.goodsScore = 4;
                    break;
                case 5:
                    InstanceEvaulate.this.lenve.setText("非常好");
                    InstanceEvaulate.this.goodsScore = 5;
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Works like handler but writes shopScore. It updates the same lenve label, so the label shows
     * the text for whichever bar changed last.
     */
    Handler shopScoreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Values outside 1 to 5, including 0, match no case and leave shopScore as it was.
            switch (msg.what) {
                case 1:
                    shopScore = 1;
                    lenve.setText("非常差");
                    break;
                case 2:
                    shopScore = 2;
                    lenve.setText("差");
                    break;
                case 3:
                    shopScore = 3;
                    lenve.setText("一般");
                    break;
                case 4:
                    shopScore = 4;
                    lenve.setText("好");
                    break;
                case 5:
                    shopScore = 5;
                    lenve.setText("非常好");
                    break;
            }
        }
    };
}
