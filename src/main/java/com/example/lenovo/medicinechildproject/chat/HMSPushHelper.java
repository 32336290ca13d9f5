package com.example.lenovo.medicinechildproject.chat;

/**
 * 暂时没用
 */
public class HMSPushHelper {
}
