/*
 * Declares an empty public class with no fields or methods.
 */
package com.example.lenovo.medicinechildproject.chat;

public class HMSPushReceiver {
}
