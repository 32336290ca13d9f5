package com.example.lenovo.medicinechildproject.chat;

/**
 * 群组数据
 */

public class EmojiconExampleGroupData {
}
