package com.lanralio.openapi;

import com.lanralio.RestBase;

import java.util.Map;

import org.apache.http.HttpResponse;

/**
 * Each call posts to /Accounts/{accountSid}/{func}/{funcdes}. The path segments keep their case as
 * written, e.g. callBack but CancelCallback. paramMap becomes the body under "req".
 */
public class RestApi extends RestBase {
	public HttpResponse callback(boolean isJson, Map<String, Object> paramMap) {
		// Throws LogicException before any request if url, version, accountSid or authToken is
		// unset.
		checkInit();
		String func = "Calls";
		String funcdes = "callBack";
		return rest(isJson, func, funcdes, paramMap);
	}
	
	public HttpResponse cancelCallback(boolean isJson, Map<String, Object> paramMap) {
		checkInit();
		String func = "Calls";
		String funcdes = "CancelCallback";
		return rest(isJson, func, funcdes, paramMap);
	}
	
	public HttpResponse maskCallback(boolean isJson, Map<String, Object> paramMap) {
		checkInit();
		String func = "Calls";
		String funcdes = "maskCallback";
		return rest(isJson, func, funcdes, paramMap);
	}
	
	public HttpResponse maskNumApply(boolean isJson, Map<String, Object> paramMap) {
		checkInit();
		String func = "MaskNumber";
		String funcdes = "apply";
		return rest(isJson, func, funcdes, paramMap);
	}
	
	public HttpResponse maskNumQuery(boolean isJson, Map<String, Object> paramMap) {
		checkInit();
		String func = "MaskNumber";
		String funcdes = "query";
		return rest(isJson, func, funcdes, paramMap);
	}
	
	public HttpResponse maskNumQueryAll(boolean isJson, Map<String, Object> paramMap) {
		checkInit();
		String func = "MaskNumber";
		String funcdes = "queryAll";
		return rest(isJson, func, funcdes, paramMap);
	}
	
	public HttpResponse maskNumRelease(boolean isJson, Map<String, Object> paramMap) {
		checkInit();
		String func = "MaskNumber";
		String funcdes = "release";
		return rest(isJson, func, funcdes, paramMap);
	}
	
	public HttpResponse recordsQuery(boolean isJson, Map<String, Object> paramMap) {
		checkInit();
		String func = "Records";
		String funcdes = "query";
		return rest(isJson, func, funcdes, paramMap);
	}
}
