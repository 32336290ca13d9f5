package com.example.lenovo.medicinechildproject.chat;

/**
 * 消息
 * 暂时没用
 */

public class EMFCMMSGService {
}
