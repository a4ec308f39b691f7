package com.lanralio;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.HttpClients;

// https请求。
public class E9HttpsReq extends AbstractReq {

	@Override
	public String getUrl(String url, String version, String accountSid, String func, String funcdes, String signature) {
		return new StringBuffer("https://").append(url)
				.append("/").append(version)
				.append("/Accounts/").append(accountSid)
				.append("/").append(func)
				.append("/").append(funcdes)
				.append("?sig=").append(signature).toString();
	}

	@Override
	public HttpClient getHttpClient() {
		// 默认客户端按JVM的信任库校验服务端证书（可由javax.net.ssl.trustStore指定）。
		return HttpClients.createDefault();
	}

}
