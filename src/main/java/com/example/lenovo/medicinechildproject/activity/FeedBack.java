/*
 * Collects a feedback text and up to four images, then submits them. Picking goes through
 * ImagePicker screens, whose results are merged into selImageList, the same list the grid adapter
 * shows. On submit, each selected image is compressed with Luban and uploaded on its own. Each
 * returned URL is appended to feedPic, and once the URL count equals the selection count the text
 * and URLs are posted. With no images, the text is posted at once. A text watcher enables the
 * submit button and updates the character counter.
 */
package com.example.lenovo.medicinechildproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.adapter.ImagePickerAdapter;
import com.example.lenovo.medicinechildproject.bean.BindEntity;
import com.example.lenovo.medicinechildproject.bean.HeadPic_Entity;
import com.example.lenovo.medicinechildproject.utils.CheckUtils;
import com.example.lenovo.medicinechildproject.utils.GsonUitl;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class FeedBack extends AppCompatActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.search_page_back)
    ImageView searchPageBack;
    @BindView(R.id.help_you_find_back)
    AutoLinearLayout helpYouFindBack;
    @BindView(R.id.help_you_find_name)
    TextView titleName;
    @BindView(R.id.mine_feed_num)
    TextView mineFeedNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mine_feed_submit)
    Button submit;
    @BindView(R.id.mine_feed)
    EditText mineFeed;

    private Unbinder bind;
    private ImagePickerAdapter adapter;
    /**
     * Caps the total selection; the picker is only allowed the remaining slots.
     */
    private int maxImgCount = 4;
    /**
     * Position the adapter reports for the add tile, as matched in onItemClick; any other position
     * opens the preview.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request code for the picker; the preview uses 1003, and onActivityResult tells them apart by
     * these codes.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    private ArrayList<ImageItem> selImageList;
    private TextWatcher textWatcher;
    /**
     * Holds the list from the most recent picker or preview result.
     */
    ArrayList<ImageItem> images = null;
    /**
     * URLs returned by the image uploads; reset to null on every submit and created lazily by the
     * first successful upload.
     */
    private List<String> feedPic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feed_back);
        bind = ButterKnife.bind(this);
        titleName.setText("意见反馈");
        initView();
        textWatcher = new TextWatcher();
        mineFeed.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initView() {
        selImageList = new ArrayList<>();
        // The adapter is given the same list instance that picker results are later added to.
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);

        // Four columns match maxImgCount, so a full selection fits in one row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.help_you_find_back, R.id.mine_feed_submit, R.id.search_page_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.help_you_find_back:
                finish();
                break;
            case R.id.mine_feed_submit:
                // submitFormer only starts the asynchronous compress-and-upload chain; the post
                // for images happens later from upLoadImage, so only the text-only case posts
                // here.
                submitFormer();
                if (selImageList.isEmpty()) {
                    // "1" is sent as the city parameter, and feedPic is still null after
                    // submitFormer.
                    submitcontentPic("1");
                }
                break;
            case R.id.search_page_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void submitcontentPic(String city) {
        OkGo.<String>post("http://api.medicine.example:807/help/city/?op=feedback")
                .tag(this)
                .params("city", city)
                .params("member_id", SPUtils.getInstance().getString("member_id"))
                .params("content", mineFeed.getText().toString().trim())
                .addUrlParams("img_arr", feedPic)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BindEntity bindEntity = GsonUitl.GsonToBean(response.body(), BindEntity.class);
                        // The server's message is shown either way, and the screen closes only on
                        // code "200".
                        if (ObjectUtils.equals(bindEntity.getCode(), "200")) {
                            ToastUtils.showShort(bindEntity.getResultMemsage());
                            finish();
                        } else {
                            ToastUtils.showShort(bindEntity.getResultMemsage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("服务器数据错误,请稍后在试~~");
                    }
                });
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (position) {
            case IMAGE_ITEM_ADD:
                // For example, with 1 image already chosen the picker may add at most 4 - 1 = 3.
                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                Intent intent1 = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent1, REQUEST_CODE_SELECT);
                break;
            default:
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                // The preview screen receives the adapter's current images so it can delete from
                // them.
                intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
                intentPreview.putExtra("selected_image_position", position);
                intentPreview.putExtra("extra_from_items", true);
                startActivityForResult(intentPreview, 1003);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                // New picks are appended to the existing selection rather than replacing it.
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                    LogUtils.a(selImageList.size());
                    LogUtils.a(selImageList.get(0));
                    // This branch can only enable the button; disabling happens in the text
                    // watcher.
                    if (ObjectUtils.isNotEmpty(selImageList) || mineFeed.getText().toString().trim().length() > 0) {
                        submit.setEnabled(true);
                    }
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            // returning from the preview, where images may have been deleted
            if (data != null && requestCode == 1003) {
                // The preview returns the surviving list, so the selection is cleared and rebuilt
                // from it, dropping deleted images.
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void submitFormer() {
        // Cancels any requests tagged with this activity, including uploads from an earlier
        // submit. Without this, their URLs could land in the new feedPic.
        OkGo.getInstance().cancelTag(this);
        // Restarts the URL count at zero so the size comparison in upLoadImage counts only this
        // submit.
        feedPic = null;
        if (selImageList != null && selImageList.size() > 0) {
            for (int i = 0; i < selImageList.size(); i++) {
                // Each path starts its own compression, so uploads can finish in any order and
                // URLs follow completion order, not selection order.
                manyFileLoad(selImageList.get(i).path);
            }
        }
    }

    private void manyFileLoad(String filepath) {
        startLuban(filepath);
    }

    private void startLuban(String pic_path) {
        Luban.with(this)
                .load(pic_path)   //传入要压缩的图片
                .ignoreBy(100)                                  //忽略不压缩图片的大小
                .setTargetDir(getPath())                        //设置压缩后文件存储位置
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Each compressed file is uploaded as soon as it is ready.
                        upLoadImage(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No upload follows, so feedPic stays shorter than selImageList and
                        // upLoadImage does not make the post.
                        CheckUtils.shortMsg("压缩失败");
                    }
                }).launch();      //启动压缩
    }

    private void upLoadImage(File file) {
        // Posts the compressed file as multipart form data; the reply is parsed as HeadPic_Entity
        // to read its code and picture URL.
        OkGo.<String>post("http://img.medicine.example/up_file.aspx")
                .tag(this)
                .params("user", "UPLOAD_USER")
                .params("pwd", "UPLOAD_PASSWORD")
                .params("type", "appimg")
                .params("imgfile", file)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        HeadPic_Entity headPic_entity = GsonUitl.GsonToBean(response.body(), HeadPic_Entity.class);
                        if (ObjectUtils.equals(headPic_entity.getCode(), "200")) {
                            if (feedPic == null) {
                                feedPic = new ArrayList<>();
                            }
                            feedPic.add(headPic_entity.getPicurl());
                            // Posts once every selected image has a URL. For example, with 3
                            // images, the third successful upload triggers the post.
                            if (mineFeed != null && feedPic.size() == selImageList.size()) {
                                submitcontentPic("1");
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

    protected String getPath() {
        // Compressed files go into a fixed folder on external storage.
        String path = Environment.getExternalStorageDirectory() + "/feedback/image/";
        File file = new File(path);
        // mkdirs returns false when the folder already exists, so its result is ignored and the
        // path is returned either way.
        if (file.mkdirs()) {
        }
        return path;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending uploads and posts so their callbacks do not run on a finished activity.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }

    class TextWatcher implements android.text.TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The button follows the text: any character enables it, and clearing the text
            // disables it, even if images are selected.
            if (s.length() > 0) {
                submit.setEnabled(true);
            } else {
                submit.setEnabled(false);
            }
            // Shows the current length over 300; for example, 12 characters display as 12/300.
            mineFeedNum.setText("您还能输入" + s.length() + "/300字");

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
