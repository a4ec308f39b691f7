/*
 * Builds request bodies and sends them as HTTP POSTs, with subclasses supplying the URL format and
 * the HttpClient. A caller builds the body with getBody, then passes it to post with the same
 * isJson flag. post sets the Accept and Content-Type headers, adds a Base64 Authorization header,
 * applies an optional connect timeout and executes the request through getHttpClient. Encoding and
 * transport failures are rethrown as LogicException.
 */
package com.lanralio;

import com.lanralio.exception.LogicException;
import com.lanralio.util.EncryptUtil;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.BasicHttpEntity;

// 抽象请求类。
public abstract class AbstractReq {
	// 获取url，由子类实现。
	public abstract String getUrl(String url, String version, String accountSid, String func, 
			String funcdes, String signature);
	
	// 获取请求体。
	public String getBody(String func, Map<String, Object> paramMap, boolean isJson) {
		// The root name is always req, whatever func is passed, for both the JSON and the XML
		// body.
		func = "req";
		String body = "";
		
		// 判断应用层数据定时使用xml还是json格式。
		if(isJson) {
			// json格式数据。
			body = new Gson().toJson(paramMap);
			// Wraps the map under the root key, e.g. {a=1} gives {"req":{"a":1}}.
			body = "{\"" + func + "\":" + body + "}";
		} else {
			// xml格式数据。
			StringBuffer sb = new StringBuffer("<?xml version='1.0' encoding='utf-8'?>");
			sb.append("<").append(func).append(">");
			for(Map.Entry<String, Object> e: paramMap.entrySet()) {
				String key = e.getKey();
				// Each value is turned into text with toString and then escaped; keys become
				// element names without escaping, in the map's iteration order.
				String value = escapeXml(e.getValue().toString());
				sb.append("<").append(key).append(">");
				sb.append(value);
				sb.append("</").append(key).append(">");
			}
			sb.append("</").append(func).append(">");
			body = sb.toString();
		}
		
		return body;
	}

	// 转义xml文本中的特殊字符。
	private static String escapeXml(String text) {
		// & is replaced first so the ampersands added by &lt; and &gt; are not escaped twice, e.g.
		// a<b&c becomes a&lt;b&amp;c.
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	protected abstract HttpClient getHttpClient();
	
	public HttpResponse post(boolean isJson, String accountSid, String authToken, String timestamp, String url,
			String body, Integer connectTime) {
		// isJson only selects the media type; the body must already be in that format, as getBody
		// produces it.
		String type = isJson ? "application/json" : "application/xml";
		return post(type, accountSid, authToken, timestamp, url, body, connectTime);
	}
	
	// 发送请求。
	private HttpResponse post(String cType, String accountSid, String authToken, String timestamp, String url,
			String body, Integer connectTime) {
		// 获取请求。
		HttpPost httppost = new HttpPost(url);
		httppost.setHeader("Accept", cType);
		httppost.setHeader("Content-Type", cType + ";charset=utf-8");

		// 对鉴权信息编码。
		String src = accountSid + ":" + timestamp;
		String auth;
			try {
				auth = EncryptUtil.base64Encoder(src);
			} catch (Exception e) {
				throw new LogicException(src + ":编码失败！", e);
			}
		httppost.setHeader("Authorization", auth);

		byte[] bytes = null;
		try {
			bytes = body.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new LogicException(e);
		}

		// 设置请求实体。
		BasicHttpEntity requestBody = new BasicHttpEntity();
		requestBody.setContent(new ByteArrayInputStream(bytes));
		// The length is the UTF-8 byte count, which is larger than the character count for
		// non-ASCII text.
		requestBody.setContentLength(bytes.length);

		httppost.setEntity(requestBody);

		// 设置连接超时时间。
		if(connectTime != null) {
			// connectTime is in seconds and is converted to milliseconds, e.g. 5 gives 5000; only
			// the connect timeout is set, and null keeps the client defaults.
			RequestConfig requestConfig = RequestConfig.custom().setConnectTimeout(connectTime*1000).build();
			httppost.setConfig(requestConfig);
		}
		
		// 发送请求。
		HttpClient httpclient = this.getHttpClient();
		HttpResponse response = null;
		try {
			response = httpclient.execute(httppost);
		} catch (ClientProtocolException e) {
			throw new LogicException(e);
		} catch (IOException e) {
			throw new LogicException(e);
		}
		
		// The response entity is not consumed here; the caller reads it, for example with
		// Util.parseResponse.
		return response;
	}
}
