/*
 * Holds the attribute keys for news-card messages, so that the code sending a card and the code
 * reading one use the same strings.
 */
package com.example.lenovo.medicinechildproject.chat;

public class NewsConstant {

    /**
     * The key names and their values are spelled the same.
     */
    public static final String newsExtType = "newsExtType";

    public static final String newsId = "newsId";

    public static final String newsTitle = "newsTitle";

    public static final String newsDesc = "newsDesc";

    public static final String newsImgUrl = "newsImgUrl";
}
