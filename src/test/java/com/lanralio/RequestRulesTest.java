/*
 * Checks request building and setting checks without a server: body text in both formats, URL
 * shape per mode, signature, empty responses, and which unset setting is reported. The one client
 * call is expected to fail on the missing setting.
 */
package com.lanralio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.lanralio.exception.LogicException;
import com.lanralio.openapi.RestApi;
import com.lanralio.util.Util;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.http.HttpVersion;
import org.apache.http.message.BasicHttpResponse;
import org.junit.Test;

// 无需服务端的规则：请求体、url、签名、配置检查。
public class RequestRulesTest {

	private static Map<String, Object> params() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("from", "1380000");
		map.put("note", "a&b<c>");
		return map;
	}

	@Test
	public void jsonBodyIsTheMapUnderReq() {
		String body = DestMode.E9_HTTPS.getAbstractReq().getBody("Calls", params(), true);
		assertEquals("{\"req\":{\"from\":\"1380000\",\"note\":\"a\\u0026b\\u003cc\\u003e\"}}", body);
	}

	@Test
	public void xmlBodyHasRootReqAndEscapesText() {
		String body = DestMode.E9_HTTPS.getAbstractReq().getBody("Calls", params(), false);
		// Text is entity-escaped and the prolog uses single quotes; the string is compared
		// exactly, so any spacing change fails.
		assertEquals("<?xml version='1.0' encoding='utf-8'?><req><from>1380000</from>"
				+ "<note>a&amp;b&lt;c&gt;</note></req>", body);
	}

	@Test
	public void urlOfEachMode() {
		// Expected shape: scheme, host, version, Accounts, sid, func, funcdes, then sig as the
		// only query parameter.
		assertEquals("http://h:80/v1/Accounts/sid/Calls/callBack?sig=S",
				DestMode.E9_HTTP.getAbstractReq().getUrl("h:80", "v1", "sid", "Calls", "callBack", "S"));
		assertEquals("https://h:443/v1/Accounts/sid/Calls/callBack?sig=S",
				DestMode.E9_HTTPS.getAbstractReq().getUrl("h:443", "v1", "sid", "Calls", "callBack", "S"));
	}

	@Test
	public void signatureIsUpperMd5OfTheJoinedParts() {
		// MD5("abc") = 900150983cd24fb0d6963f7d28e17f72 (RFC 1321 test suite).
		assertEquals("900150983CD24FB0D6963F7D28E17F72", Util.getSignature("a", "b", "c"));
	}

	@Test
	public void responseWithoutEntityReadsAsEmpty() throws Exception {
		assertEquals("", Util.parseResponse(new BasicHttpResponse(HttpVersion.HTTP_1_1, 204, "No Content"), true));
	}

	@Test
	public void callWithAnUnsetSettingNamesIt() {
		// Each pass leaves exactly one setting unset, e.g. version, and expects the message naming
		// it: version不能为null.
		String[] names = {"url", "version", "accountSid", "authToken"};
		for(String name : names) {
			RestApi api = new RestApi();
			if(!name.equals("url")) api.init("localhost:1");
			if(!name.equals("version")) api.setVersion("v1");
			api.setAccountInfo(name.equals("accountSid") ? null : "sid", name.equals("authToken") ? null : "tok");
			try {
				api.callback(true, params());
				fail(name + " unset should throw");
			} catch(LogicException e) {
				assertEquals(name + "不能为null", e.getMessage());
			}
		}
	}
}
