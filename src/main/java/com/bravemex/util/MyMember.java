/*
 * Manages the signed-in member's session. SharedPreferences reached through PrefUtil hold the
 * member id and token. The profile fields are config entries in a per-member MyDatabase kept in
 * DownloadUtils.database. login stores id and token, sets an anonymous Zendesk identity from name
 * and email, then saves the profile, which reopens the database for that id. getMemberFromDatabase
 * reads the profile back, and forceLogout clears preferences and closes the database.
 * fetchMemberData and logout start ApiTask requests with callbacks built around the given
 * listener.
 */
package com.bravemex.util;

import app.core.Utils2;

import app.core3.AppUtils;
import app.core3.CheckLoginCallback;
import app.core3.DownloadUtils;
import app.core3.LogoutCallback;
import app.core3.LoginResultListener;
import app.core3.PrefUtil;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravemex.android.MyApplication;
import com.bravemex.db.MyDatabase;
import com.bravemex.model.Devices;
import com.bravemex.model.Member;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;

import java.util.UUID;

import org.json.JSONArray;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Identity;
import zendesk.core.Zendesk;

public class MyMember {

	public static void fetchMemberData(Context context, LoginResultListener listener) {
		CheckLoginCallback callback = new CheckLoginCallback(context, listener);
		// The URL is assembled from BASE_API_URL and "/member", and the task is tagged
		// "fetch_member".
		new ApiTask(callback, "fetch_member").execute(Utils2.appendTwoToBuilder(new StringBuilder(), MyConfig.BASE_API_URL, "/member"));
	}

	public static void forceLogout() {
		SharedPreferences.Editor editor = PrefUtil.getEditor();
		if (editor != null) {
			// clear removes every preference in this editor's file, not only the member id and
			// token.
			editor.clear();
			editor.apply();
		}

		if (DownloadUtils.database != null) {
			DownloadUtils.database.close();
			DownloadUtils.database = null;
		}
	}

	public static Member getMemberFromDatabase() {
		final long member_id = getMemberId();

		Member member = null;
		MyDatabase database = DownloadUtils.getDb();

		// Yields null when no database is open or the stored id is not positive, including the 0
		// used for no member.
		if (database != null && member_id > 0) {
			member = new Member();
			member.id = member_id;
			member.full_name = database.getConfig(MEMBER_NAME);
			member.gender = database.getConfig(MEMBER_GENDER);
			member.birth_date = database.getConfig(MEMBER_BIRTH_DATE);
			member.email = database.getConfig(MEMBER_EMAIL);
			member.city = database.getConfig(MEMBER_CITY);
			member.country = database.getConfig(MEMBER_COUNTRY);
			member.picture = database.getConfig(MEMBER_PICTURE);
			// Flags are stored as "1" or "0", and any value other than "1" reads as false.
			member.subscription = database.getConfig(MEMBER_SUBSCRIPTION).equals("1");
			member.quadavio = database.getConfig(MEMBER_QUADAVIO).equals("1");

			String devices = database.getConfig(MEMBER_DEVICES);
			// An empty string means no devices were saved, so member.devices keeps its default.
			if (!devices.equals("")) {
				JSONArray json = MyJson.getJSONArray(devices);
				if (json != null && json.length() > 0) {
					member.devices = Devices.jsonToDevices(json);
				}
			}
		}

		return member;
	}

	public static long getMemberId() {
		// 0 serves as the no-member value, which isLoggedIn checks for.
		long member_id = 0;

		if (PrefUtil.getPreferences() != null) {
			member_id = PrefUtil.getPreferences().getLong(MEMBER_ID, 0);
		}

		return member_id;
	}

	public static String getToken() {
		String token = "";
		if (PrefUtil.getPreferences() != null) {
			token = PrefUtil.getPreferences().getString(MEMBER_TOKEN, "");
		}

		// With no stored token, a fresh random UUID is returned but not saved, so two calls give
		// different tokens.
		if (token.equals("")) {
			token = UUID.randomUUID().toString();
		}

		return token;
	}

	public static boolean isLoggedIn() {
		// Any nonzero id counts here, while getMemberFromDatabase requires a positive one.
		return PrefUtil.getPreferences() != null && PrefUtil.getPreferences().getLong(MEMBER_ID, 0) != 0;
	}

	public static void login(Member member, String token) {
		SharedPreferences.Editor editor = PrefUtil.getEditor();
		if (editor != null) {
			editor.putLong(MEMBER_ID, member.id);
			editor.putString(MEMBER_TOKEN, token);
			editor.apply();
		}

		Identity identity = new AnonymousIdentity.Builder()
				.withNameIdentifier(member.full_name)
				.withEmailIdentifier(member.email)
				.build();
		Zendesk.INSTANCE.setIdentity(identity);

		// Saved last, which switches DownloadUtils.database to this member's database.
		saveMemberToDatabase(member);
	}

	public static void logout(LoginResultListener listener) {
		// Pending tasks are cancelled before the logout request is queued.
		AppUtils.cancelPendingTasks();
		LogoutCallback callback = new LogoutCallback(listener);
		new ApiTask(callback, TASK_LOGOUT).execute(Utils2.appendTwoToBuilder(new StringBuilder(), MyConfig.BASE_API_URL, "/logout"));
	}

	public static void saveMemberToDatabase(Member member) {
		long member_id = member.id;

		// Any open database, possibly another member's, is closed before the one for member_id is
		// opened.
		if (DownloadUtils.database != null) {
			DownloadUtils.database.close();
			DownloadUtils.database = null;
		}

		// Each member gets a database of its own.
		Context context = MyApplication.holder.getInstance().getApplicationContext();
		DownloadUtils.database = new MyDatabase(context, member_id);

		MyDatabase database = DownloadUtils.getDb();
		if (database != null) {
			database.setConfig(MEMBER_NAME, member.full_name);
			database.setConfig(MEMBER_GENDER, member.gender);
			database.setConfig(MEMBER_BIRTH_DATE, member.birth_date);
			database.setConfig(MEMBER_EMAIL, member.email);
			database.setConfig(MEMBER_CITY, member.city);
			database.setConfig(MEMBER_COUNTRY, member.country);
			database.setConfig(MEMBER_PICTURE, member.picture);
			// Devices are stored as a string here and parsed back as a JSON array in
			// getMemberFromDatabase.
			database.setConfig(MEMBER_DEVICES, Devices.devicesToString(member.devices));
			database.setConfig(MEMBER_SUBSCRIPTION, member.subscription ? "1" : "0");
			database.setConfig(MEMBER_QUADAVIO, member.quadavio ? "1" : "0");
		}
	}

	/**
	 * Tag that logout gives its ApiTask.
	 */
	public static final String TASK_LOGOUT = "taskLogout";


	private static final String MEMBER_BIRTH_DATE = "birth_date";

	private static final String MEMBER_CITY = "city";

	private static final String MEMBER_COUNTRY = "country";

	private static final String MEMBER_DEVICES = "devices";

	private static final String MEMBER_EMAIL = "email";

	private static final String MEMBER_GENDER = "gender";

	/**
	 * Preference key, unlike the profile keys, which are database config keys.
	 */
	private static final String MEMBER_ID = "member_id";

	private static final String MEMBER_NAME = "full_name";

	private static final String MEMBER_PICTURE = "picture";

	private static final String MEMBER_SUBSCRIPTION = "sub_flag";

	/**
	 * Preference key read by getToken and written by login.
	 */
	private static final String MEMBER_TOKEN = "token";

	private static final String MEMBER_QUADAVIO = "quadavio_flag";


}
