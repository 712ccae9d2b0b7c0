package com.bravemex.net;

import android.os.AsyncTask;

import com.bravemex.util.MyMember;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

import app.core3.AppUtils;

import org.greenrobot.eventbus.EventBus;

import logging.BaseLogger;
import logging.Logger;

/**
 * Runs one HTTPS request to params[0] and hands the body or an error to the callback in
 * onPostExecute. While connected, each task stays in AppUtils.pendingTasks until it finishes.
 */
public class ApiTask extends AsyncTask<String, Void, String> {

	private final String DEFAULT_TAG = "api_task";
	private final String TAG = "ApiTask";
	private ApiTaskInterface callback;
	private volatile boolean isCancelled = false;
	private String tagName;
	private boolean checkApiError = true;
	private byte[] paramenters;
	private String urlParameters;
	private String errorMessage;
	private String requestMethod = "GET";
    private boolean isMaintenance = false;

	/**
	 * Constructor
	 * 
	 * @param cb Callback for post execute.
	 */
	public ApiTask(ApiTaskInterface cb) {
		super();
		initApiTask(cb, DEFAULT_TAG, true);
	}

	/**
	 * Constructor
	 *
	 * @param cb            Callback for post execute.
	 * @param checkApiError Check the result if contain API error.
	 */
	public ApiTask(ApiTaskInterface cb, boolean checkApiError) {
		super();
		initApiTask(cb, DEFAULT_TAG, checkApiError);
	}

	/**
	 * Constructor
	 * 
	 * @param cb
	 *            Callback for post execute.
	 * @param tag
	 *            Tag name.
	 */
	public ApiTask(ApiTaskInterface cb, String tag) {
		super();
		initApiTask(cb, tag, true);
	}

	/**
	 * Constructor
	 * 
	 * @param cb
	 *            Callback for post execute.
	 * @param tag
	 *            Tag name.
	 * @param checkApiError
	 *            Check the result if contain API error.
	 */
	public ApiTask(ApiTaskInterface cb, String tag, boolean checkApiError) {
		super();
		initApiTask(cb, tag, checkApiError);
	}

	/**
	 * Initialize.
	 * 
	 * @param cb
	 *            Callback for post execute.
	 * @param tag
	 *            Tag name.
	 * @param checkErr
	 *            Check the result if contain API error.
	 */
	private void initApiTask(ApiTaskInterface cb, String tag, boolean checkErr) {
		callback = cb;
		tagName = tag;
		checkApiError = checkErr;

		// When offline, this task is not registered and every already pending task is cancelled.
		// The new task can still be executed.
		if (AppUtils.connected.get()) {
			AppUtils.pendingTasks.add(this);
		} else {
			//Stop all pending tasks.
			AppUtils.cancelPendingTasks();
		}
	}

	/**
	 * Cancel the task.
	 */
	public synchronized void cancel() {
		// Only sets a flag. The request is not aborted: doInBackground checks the flag between
		// steps, and onPostExecute drops the result.
		isCancelled = true;
	}

	/**
	 * Set the http method to GET, and the url parameters.
	 * 
	 * @param params
	 *            URL parameters.
	 */
	public void setGet(String params) {
		requestMethod = "GET";
		urlParameters = params;
	}

	/**
	 * Set the http method to POST, and the url parameters.
	 * 
	 * @param params
	 *            URL parameters.
	 */
	public void setPost(String params) {
		requestMethod = "POST";
		urlParameters = params;
	}

	/**
	 * Set the http method to POST, with post parameters.
	 * @param params
	 * 		Post parameters.
	 */
	public void setPostParams(String params) {
		requestMethod = "POST";

		// Sends a single form field named data. For example, {"k":1} is encoded as
		// data=%7B%22k%22%3A1%7D.
		Map<String, String> myParamenters = new LinkedHashMap<String, String>();
		myParamenters.put("data", params);
		StringBuilder postData = new StringBuilder();
		for (Map.Entry<String, String> param : myParamenters.entrySet()) {
			if (postData.length() != 0)
				postData.append('&');
			try {
				postData.append(URLEncoder.encode(param.getKey(), "UTF-8"));
				postData.append('=');
				postData.append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));

				// The bytes are rebuilt after each entry, so they always hold the whole encoded
				// string.
				paramenters = postData.toString().getBytes("UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

		}

	}

	@Override
	public String doInBackground(String... params) {
		String apiResult = null;
		URL url = null;
		HttpsURLConnection con = null;

		try {
			url = new URL(requestMethod.equals("GET") && urlParameters != null ? params[0] + (params[0].contains("?") ? "&" : "?") + urlParameters : params[0]);
		} catch (Exception e1) {
			// An invalid url fails when opening the connection below.
		}

		try {
			// Only https URLs can be cast here. Any other scheme throws, and that ends in the
			// catch below as an error message.
			con = (HttpsURLConnection) url.openConnection();

			// Set headers.
			String deviceType = "1";
			if (AppUtils.isTablet()) {
				deviceType = "2";
			}
			String userSerial = deviceType + AppUtils.getDeviceSerial();

			String userToken = MyMember.getToken();
			// Logged-out members always send an empty token, whatever is stored.
			if (!MyMember.isLoggedIn()) {
				userToken = "";
			}
			String userDeviceName = AppUtils.getDeviceName();
			con.setRequestProperty("User-Agent", AppUtils.getUserAgent());
			con.setRequestProperty("User-Token", userToken);
			con.setRequestProperty("User-Device", userDeviceName);
			con.setRequestProperty("User-Serial", userSerial);
			con.setRequestProperty("User-IP", AppUtils.getIpAddress());

			// Set a method.
			con.setRequestMethod(requestMethod);
			BaseLogger logger = Logger.instance;
			logger.debug("API Request to: " + url + " - " + requestMethod);
			logger.debug("User-Token: %s", "[hidden]");
			logger.debug("User-Device:%s", AppUtils.getDeviceName());
			logger.debug("User-Serial:%s", userSerial);

			// The body has to be written before getResponseCode, because reading the status sends
			// the request.
			if (!isCancelled && (urlParameters != null && !requestMethod.equals("GET") || paramenters != null)) {
				// Send the post parameters, or else the url parameters of a POST, as request body.
				con.setDoOutput(true);
				DataOutputStream wr = new DataOutputStream(con.getOutputStream());
				wr.write(paramenters != null ? paramenters : urlParameters.getBytes("UTF-8"));
				wr.flush();
				wr.close();
				logger.debug("Params:%s", urlParameters);
			}

			// Any status other than 200 returns null. A 503 also marks maintenance, which
			// onPostExecute turns into a MaintenanceEvent.
			if (!isCancelled && con.getResponseCode() != 200) {
				if (con.getResponseCode() == 503) {
					isMaintenance = true;
				}
				errorMessage = "Error " + con.getResponseCode() + ", " + params[0];
				return null;
			}

			// Get the response's document in string.
			BufferedReader buffIn = new BufferedReader(new InputStreamReader(con.getInputStream()));
			StringBuilder strBuff = new StringBuilder();
			String strLine;
			// Lines are joined without their line breaks. Cancelling stops the read partway
			// through the body.
			while (!isCancelled && (strLine = buffIn.readLine()) != null) {
				strBuff.append(strLine);
			}
			buffIn.close();

			// A cancelled task returns null instead of a partial body.
			if (!isCancelled) {
				apiResult = strBuff.toString();
			}

		} catch (Exception e) {
			// A malformed URL ends here too, because url stays null. If the exception has no
			// message, the exception itself is described as the error message.
			errorMessage = e.getLocalizedMessage();
			if (errorMessage == null) {
				errorMessage = e.toString();
			}
		} finally {
			if (con != null) {
				con.disconnect();
			}
		}
		return apiResult;
	}

	@Override
	public void onPostExecute(String rowResult) {
		super.onPostExecute(rowResult);
		// Unregistering first keeps cancelPendingTasks from touching a finished task.
		AppUtils.pendingTasks.remove(this);

		if (isCancelled) {
			//Cancelled, do nothing.
			Logger.instance.warn("%s: API Task cancelled.", tagName);
		} else {
			if (rowResult == null) {
				//Network error.
				if (errorMessage != null) {
					//Return error message.
					callback.onMyApiError(tagName, errorMessage);
				}

				if (isMaintenance) {
					//Maintenance Mode.
					EventBus.getDefault().post(new MaintenanceEvent());
				}
			} else {
				//Success.
				BaseLogger logger = Logger.instance;
				logger.debug(tagName + " -> " + rowResult);

				//Check if there's api_error.
				boolean isApiError = false;
				// Only a parsed JSON object with api_error true counts as an error. Non-JSON
				// bodies and non-boolean values go to onMyApiResult.
				if (checkApiError) {
					JSONObject jsResult = MyJson.getJSONObject(rowResult);
					if (jsResult != null && jsResult.has("api_error")) {
						isApiError = MyJson.getBoolean(jsResult, "api_error", false);
					}
				}

				// An API error cancels the other pending tasks and never reaches the callback.
				// Except for taskLogout, it also ends the session through SessionTerminatedEvent.
				if (isApiError) {
					if (!isCancelled) {
						AppUtils.cancelPendingTasks();
					}

					if (tagName.equals("taskLogout")) {
						logger.warn("Member logged out.");
					} else {
						logger.error("%s: API error, Session terminated.", tagName);
                        EventBus.getDefault().post(new SessionTerminatedEvent());
					}
				} else if (!isCancelled) {
					callback.onMyApiResult(tagName, rowResult);
				}
			}
		}
	}

	/**
	 * Both methods are called from onPostExecute on the main thread.
	 */
	public interface ApiTaskInterface {
		/**
		 * Post result if the api task success.
		 * 
		 * @param tagName
		 *            Tag name.
		 * @param result
		 *            Result data in String.
		 */
		void onMyApiResult(String tagName, String result);

		/**
		 * Post error message.
		 * 
		 * @param tagName
		 *            Tag name.
		 * @param errMsg
		 *            Error message.
		 */
		void onMyApiError(String tagName, String errMsg);
	}
}
