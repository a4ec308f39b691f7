/*
 * Static helpers for request signing, reading response bodies and null checks.
 */
package com.lanralio.util;

import com.lanralio.exception.LogicException;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.util.EntityUtils;
import org.dom4j.DocumentException;

public class Util {

	// 由帐号，密钥，当前时间按照接口文档规则生成签名。
	public static String getSignature(String accountSid, String authToken, String timestamp) {
		// The three values are joined with no separator and digested by EncryptUtil.md5Digest; any
		// failure becomes a LogicException without its cause.
		String src = accountSid + authToken + timestamp;
		String signature = "";
		try {
			signature = EncryptUtil.md5Digest(src);
		} catch (Exception e) {
			throw new LogicException("获取签名失败！");
		}
		return signature;
	}
	
	public static void main(String[] args) {
	}
	
	/**
	 * isJson is not used; the body is decoded as UTF-8 text whatever its format.
	 */
	public static String parseResponse(HttpResponse response, boolean isJson) throws ParseException, IOException, DocumentException {
		HttpEntity entity = response.getEntity();
		// Stays empty when the response has no entity.
		String result = "";
		if(entity != null) {
			result = EntityUtils.toString(entity, "UTF-8");
		}
		return result;
	}
	
	/**
	 * Returns arg so the check can wrap an assignment.
	 */
	public static <T> T checkNotNull(T arg, String text) {
		if(arg == null)
			throw new LogicException(text + "不能为null");
		return arg;
	}
}
