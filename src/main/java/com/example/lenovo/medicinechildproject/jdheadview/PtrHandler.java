package com.example.lenovo.medicinechildproject.jdheadview;

/**
 * 下拉刷新的回调: 松手开始刷新时调用, 刷新完由调用方调 {@link PtrFrameLayout#refreshComplete()}。
 */
public interface PtrHandler {

    void onRefreshBegin(PtrFrameLayout frame);
}
