/*
 * Wraps a robot account as an EaseUser with a lowercased username.
 */
package com.example.lenovo.medicinechildproject.chat;

import com.hyphenate.easeui.domain.EaseUser;

/**
 * 将机器person 转成easeUser
 */

public class RobotUser extends EaseUser {
	public RobotUser(String username){
		// A null username throws NullPointerException here, before the superclass runs.
		super(username.toLowerCase());
	}
	
}
