/*
 * Plain data holder for one video's title, path, size, duration and ID, with public fields.
 */
package com.example.lenovo.medicinechildproject.chat;

/**
 * 视频实体类
 */

public class VideoEntity {
    public String title;
    public String filePath;
    public int size;
    public int duration;
    public int ID;
}
