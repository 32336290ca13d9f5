package com.example.lenovo.medicinechildproject.bean;

/**
 * The reply of a sign-in op: the member's _id, as Login_Sucessful_Entity.
 */
public class PhoneVerify_Entity extends Login_Sucessful_Entity {
}
