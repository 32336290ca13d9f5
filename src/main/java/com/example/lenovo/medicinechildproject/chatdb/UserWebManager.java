/*
 * Static calls for creating, saving and asynchronously fetching user records by id, nickname and
 * avatar URL; as written, each method returns without doing anything.
 */
package com.example.lenovo.medicinechildproject.chatdb;

public class UserWebManager {

	public static void createUser(String userId, String nickName, String avatarUrl) {
	}

	public static void saveInfo(String userId, String nickName, String avatarUrl) {

	}

	public static void getUserInfoAync(String userid, UserCallback userCallback) {

	}

	public static interface UserCallback {
	}
}
