package com.example.lenovo.medicinechildproject.adapter;

/**
 * 首页拼团
 */

public class IndexAssemble_Adapter {
}
