/*
 * Runs stubs/CloudServer.java as a child JVM on two free loopback ports and drives RestApi against
 * it. startServer must finish first: it loads an account, picks the ports and waits for the
 * server's startup line. The tests then send every operation, a plain HTTP post, a wrong token and
 * a call to a dead port; stopServer kills the process.
 */
package com.lanralio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanralio.exception.LogicException;
import com.lanralio.openapi.RestApi;
import com.lanralio.util.DateUtil;
import com.lanralio.util.Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.http.HttpResponse;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

// 通过 stubs/CloudServer.java 替身服务端跑通各项接口。
public class CloudServerJobsTest {

	/**
	 * Lets the table hold RestApi method references and call any of them with a client, a format
	 * and parameters.
	 */
	interface Operation {
		HttpResponse call(RestApi api, boolean isJson, Map<String, Object> paramMap);
	}

	/**
	 * Set once in startServer and read by every test: the process, both ports and the signing
	 * account.
	 */
	private static Process server;
	private static int httpsPort;
	private static int httpPort;
	private static String accountSid;
	private static String authToken;

	/**
	 * Port 0 makes the OS choose an unused port; the socket closes before returning, leaving that
	 * port unbound.
	 */
	private static int freePort() throws Exception {
		try(ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	@BeforeClass
	public static void startServer() throws Exception {
		Properties accounts = new Properties();
		try(InputStream in = new FileInputStream("stubs/accounts.properties")) {
			accounts.load(in);
		}
		// Any one account, as property-set order is undefined; an empty file makes next() throw.
		accountSid = accounts.stringPropertyNames().iterator().next();
		authToken = accounts.getProperty(accountSid);
		httpsPort = freePort();
		httpPort = freePort();
		// The server file imports Gson, so the jar or folder Gson was loaded from becomes its
		// class path.
		String gsonJar = new File(Gson.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", gsonJar, "stubs/CloudServer.java",
				String.valueOf(httpsPort), String.valueOf(httpPort)).redirectErrorStream(true).start();
		// Blocks until the server's first line, printed only once both listeners run, so no test
		// connects early; an error line or null fails the assert.
		String line = new BufferedReader(new InputStreamReader(server.getInputStream(), "UTF-8")).readLine();
		assertTrue("stand-in did not start: " + line, line != null && line.contains("listening"));
	}

	@AfterClass
	public static void stopServer() {
		server.destroy();
	}

	/**
	 * A new client per call, so a test that changes its account leaves the others untouched.
	 */
	private static RestApi api(int port) {
		RestApi api = new RestApi();
		api.init("localhost:" + port);
		api.setVersion("v1");
		api.setAccountInfo(accountSid, authToken);
		api.setConnectTime(5);
		return api;
	}

	/**
	 * The note's &, <, > and non-ASCII text test escaping and UTF-8 in both formats.
	 */
	private static Map<String, Object> params() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("from", "13800000000");
		map.put("note", "回拨 a&b<c>");
		return map;
	}

	// 按格式读出 resp 下的 respCode、func、funcdes 与回显的 req.note。
	private static String[] answer(HttpResponse response, boolean isJson) throws Exception {
		String text = Util.parseResponse(response, isJson);
		if(isJson) {
			JsonObject resp = JsonParser.parseString(text).getAsJsonObject().getAsJsonObject("resp");
			return new String[] {resp.get("respCode").getAsString(), resp.get("func").getAsString(),
					resp.get("funcdes").getAsString(), resp.getAsJsonObject("req").get("note").getAsString()};
		}
		// In XML the root element is resp itself; in JSON it sits under a resp key.
		Element resp = DocumentHelper.parseText(text).getRootElement();
		return new String[] {resp.elementText("respCode"), resp.elementText("func"),
				resp.elementText("funcdes"), resp.element("req").elementText("note")};
	}

	@Test
	public void everyOperationReachesItsOwnFuncWithAValidSignature() throws Exception {
		// Each row: expected func and funcdes of the request path, then the operation.
		Object[][] table = {
			{"Calls", "callBack", (Operation) RestApi::callback},
			{"Calls", "CancelCallback", (Operation) RestApi::cancelCallback},
			{"Calls", "maskCallback", (Operation) RestApi::maskCallback},
			{"MaskNumber", "apply", (Operation) RestApi::maskNumApply},
			{"MaskNumber", "query", (Operation) RestApi::maskNumQuery},
			{"MaskNumber", "queryAll", (Operation) RestApi::maskNumQueryAll},
			{"MaskNumber", "release", (Operation) RestApi::maskNumRelease},
			{"Records", "query", (Operation) RestApi::recordsQuery},
			{"VoiceNotify", "request", (Operation) RestApi::voiceNotifyReq},
			{"VoiceNotify", "cancel", (Operation) RestApi::voiceNotifyCancel},
			{"VoiceNotify", "queryRecord", (Operation) RestApi::voiceNotifyQuery},
			{"SipPhone", "callback", (Operation) RestApi::sipPhoneCallback},
			{"AxbNumber", "bind", (Operation) RestApi::axbNumBind},
			{"AxbNumber", "unbind", (Operation) RestApi::axbNumUnBind},
			{"AxbNumber", "query", (Operation) RestApi::axbNumQuery},
			{"VoiceValidate", "requestCall", (Operation) RestApi::voiceVerifyCall},
			{"Verification", "request", (Operation) RestApi::callVerifyCall},
			{"MaskNumberAX", "bind", (Operation) RestApi::maskNumberAxBind},
			{"MaskNumberAX", "unbind", (Operation) RestApi::maskNumberAxUnbind},
			{"MaskNumberAX", "update", (Operation) RestApi::maskNumberAxUpdate},
			{"MaskNumberAX", "query", (Operation) RestApi::maskNumberAxQuery},
			{"MaskNumberAX", "callOnline", (Operation) RestApi::maskNumberAxCallOnline},
			{"MaskNumberAX", "powerOn", (Operation) RestApi::maskNumberAxPowerOn},
			{"MaskNumberAX", "powerOnQuery", (Operation) RestApi::maskNumberAxPowerOnQuery},
			{"MaskNumberAX", "doubleCalling", (Operation) RestApi::maskNumberAxDoubleCalling},
			{"MaskNumberXAXB", "bind", (Operation) RestApi::maskNumberXaXbBind},
			{"MaskNumberXAXB", "unbind", (Operation) RestApi::maskNumberXaXbUnbind},
			{"MaskNumberXAXB", "query", (Operation) RestApi::maskNumberXaXbQuery},
			{"MaskNumberXAXB", "callOnlineXAXB", (Operation) RestApi::maskNumberXaXbCallOnlineXAXB},
			{"CPhoneXAXB", "callOnlineXAXB", (Operation) RestApi::maskNumberCphoneCallOnlineXAXB},
			{"jfsh", "callOnline", (Operation) RestApi::maskDoubleACallOnline},
		};
		RestApi api = api(httpsPort);
		for(int i = 0; i < table.length; i++) {
			// Even rows go as JSON, odd rows as XML: row 0, callback, is JSON and row 3,
			// maskNumApply, is XML.
			boolean isJson = i % 2 == 0;
			HttpResponse response = ((Operation) table[i][2]).call(api, isJson, params());
			String[] answer = answer(response, isJson);
			String where = table[i][0] + "/" + table[i][1] + (isJson ? " json: " : " xml: ");
			assertEquals(where + answer[0], 200, response.getStatusLine().getStatusCode());
			assertEquals(where, "000000", answer[0]);
			// The server echoes func and funcdes from the path, so these check the URL each
			// operation builds.
			assertEquals(where, table[i][0], answer[1]);
			assertEquals(where, table[i][1], answer[2]);
			// The note must come back unchanged after encoding, the server's parsing and its
			// re-encoding.
			assertEquals(where, "回拨 a&b<c>", answer[3]);
		}
	}

	@Test
	public void postThroughThePlainHttpMode() throws Exception {
		AbstractReq req = DestMode.E9_HTTP.getAbstractReq();
		// One timestamp feeds both the signature and post(), since the server recomputes the MD5
		// from the timestamp it finds in Authorization.
		String timestamp = DateUtil.dateToStr(new Date(), 5);
		String url = req.getUrl("localhost:" + httpPort, "v1", accountSid, "Records", "query",
				Util.getSignature(accountSid, authToken, timestamp));
		HttpResponse response = req.post(false, accountSid, authToken, timestamp, url,
				req.getBody("Records", params(), false), null);
		assertEquals("000000", answer(response, false)[0]);
	}

	@Test
	public void refusedCallStillReturnsTheResponse() throws Exception {
		RestApi api = api(httpsPort);
		// An extra token character makes the signature differ from what the server computes, so it
		// answers 401; the response must come back rather than an exception.
		api.setAccountInfo(accountSid, authToken + "x");
		HttpResponse response = api.callback(true, params());
		assertEquals(401, response.getStatusLine().getStatusCode());
		assertTrue(Util.parseResponse(response, true).contains("bad signature"));
	}

	@Test
	public void serverDownThrowsWithTheCause() throws Exception {
		try {
			// Nobody listens on a port just taken from freePort, so the connection fails and must
			// surface as LogicException with a cause.
			api(freePort()).callback(true, params());
			fail("no server listens");
		} catch(LogicException e) {
			assertEquals("https请求失败！", e.getMessage());
			assertNotNull(e.getCause());
		}
	}
}
