// Example: a few RestApi calls against the stand-in server stubs/CloudServer.java, in JSON and
// in XML. Not part of the library's jar; the README says how to run it.

import com.lanralio.openapi.RestApi;
import com.lanralio.util.Util;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.http.HttpResponse;

public class Example {

    public static void main(String[] args) throws Exception {
        RestApi api = new RestApi();
        api.init("localhost:8443");
        api.setVersion("v1");
        // an account of stubs/accounts.properties
        api.setAccountInfo("demoAccountSid", "demoAuthToken");
        api.setConnectTime(10);

        Map<String, Object> params = new LinkedHashMap<>();
        params.put("from", "13800000000");
        params.put("to", "13900000000");

        for (boolean isJson : new boolean[] {true, false}) {
            HttpResponse callback = api.callback(isJson, params);
            System.out.println(callback.getStatusLine() + " " + Util.parseResponse(callback, isJson));
            HttpResponse apply = api.maskNumApply(isJson, params);
            System.out.println(apply.getStatusLine() + " " + Util.parseResponse(apply, isJson));
        }
    }
}
