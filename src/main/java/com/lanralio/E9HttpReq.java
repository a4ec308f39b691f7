/*
 * Plain HTTP variant of AbstractReq, which builds the service URL and returns a new default client
 * on each call.
 */
package com.lanralio;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.HttpClients;

// http请求。
public class E9HttpReq extends AbstractReq {

	@Override
	public String getUrl(String url, String version, String accountSid, String func, String funcdes, String signature) {
		return new StringBuffer("http://").append(url)
				.append("/").append(version)
				.append("/Accounts/").append(accountSid)
				.append("/").append(func)
				.append("/").append(funcdes)
				.append("?sig=").append(signature).toString();
	}

	@Override
	public HttpClient getHttpClient() {
		return HttpClients.createDefault();
	}

}
