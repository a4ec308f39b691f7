/*
 * Takes the URL built by the parent request class, drops its first four characters (expected to be
 * "http"), and prefixes "https".
 */
package com.lanralio;

// https请求：地址同http请求，仅协议为https；默认客户端按JVM的信任库（可由javax.net.ssl.trustStore指定）校验服务端证书。
public class E9HttpsReq extends E9HttpReq {

	@Override
	public String getUrl(String url, String version, String accountSid, String func, String funcdes, String signature) {
		return "https" + super.getUrl(url, version, accountSid, func, funcdes, signature).substring("http".length());
	}

}
