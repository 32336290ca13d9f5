package com.example.lenovo.medicinechildproject.bean;

/**
 * The reply of a sign-in op: the member's _id, as Login_Sucessful_Entity.
 */
public class Message_Sucessful extends Login_Sucessful_Entity {
}
