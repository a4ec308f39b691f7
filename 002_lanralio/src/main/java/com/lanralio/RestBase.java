package com.lanralio;

import com.lanralio.exception.LogicException;
import com.lanralio.util.DateUtil;
import com.lanralio.util.Util;

import java.util.Date;
import java.util.Map;

import org.apache.http.HttpResponse;

/**
 * Holds the server and account settings. Subclasses call checkInit before rest, because rest
 * itself does not check them.
 */
public class RestBase {
	protected String url;
	protected String version;
	protected String accountSid;
	protected String authToken;
	/**
	 * Timeout in seconds. Null leaves the client default.
	 */
	protected Integer connectTime;
	
	// 设置连接超时时长，单位秒。
	protected void setConnectTime(Integer connectTime) {
		this.connectTime = connectTime;
	}

	// 设置请求url。
	public void init(String url) {
		this.url = url;
	}

	// 设置帐户信息。
	public void setAccountInfo(String accountSid, String authToken) {
		this.accountSid = accountSid;
		this.authToken = authToken;
	}

	// 设置请求版本。
	public void setVersion(String version) {
		this.version = version;
	}
	
	// 对必要信息进行检查。
	protected void checkInit() {
		Util.checkNotNull(this.url, "url");
		Util.checkNotNull(this.version, "version");
		Util.checkNotNull(this.accountSid, "accountSid");
		Util.checkNotNull(this.authToken, "authToken");
	}
	
	// 底层接口。
	protected HttpResponse rest(boolean isJson, String func, String funcdes, Map<String, Object> paramMap) {
		// 拼接请求。
		String timestamp = DateUtil.dateToStr(new Date(), 5);
		// One timestamp feeds both the signature and the Authorization header, so the two always
		// agree.
		String signature = Util.getSignature(accountSid, authToken, timestamp);
		
		// Requests always go through the HTTPS mode.
		AbstractReq abstractReq = DestMode.E9_HTTPS.getAbstractReq();
		String reqUrl = abstractReq.getUrl(url, version, accountSid, func, funcdes, signature);
		String body = abstractReq.getBody(func, paramMap, isJson);
		
		// 用以获取接口返回。
		HttpResponse response = null;
		
		// Any failure, including a LogicException thrown by post, is wrapped again with this
		// message.
		try {
			response = abstractReq.post(isJson, accountSid, authToken, timestamp, reqUrl, body, this.connectTime);
		} catch (Exception e) {
			throw new LogicException("https请求失败！", e);
		}
		
		return response;
	}
}
