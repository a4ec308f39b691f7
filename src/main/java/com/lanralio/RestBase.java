package com.lanralio;

import com.lanralio.exception.LogicException;
import com.lanralio.util.DateUtil;
import com.lanralio.util.Util;

import java.util.Date;
import java.util.Map;

import org.apache.http.HttpResponse;

/**
 * 功能描述: rest 请求的基类
 */
public class RestBase {

    /**基本的urL*/
    protected String url;

    /** 请求的版本 */
    protected String version;

    protected String accountSid;

    protected String authToken;

    /**连接时间*/
    protected Integer connectTime;

    /**
     * 功能描述: 设置连接时间
     *
     * @param connectTime 连接时间
     * @return void
     */
    public void setConnectTime(Integer connectTime) {
        this.connectTime = connectTime;
    }

    /**
     * 功能描述: 初始化
     *
     * @param url 基本的url
     * @return void
     */
    public void init(String url) {
        this.url = url;
    }

    /**
     * 功能描述: 设置账户信息
     *
     * @param accountSid 账户id
     * @param authToken 授权认证
     * @return void
     */
    public void setAccountInfo(String accountSid, String authToken) {
        this.accountSid = accountSid;
        this.authToken = authToken;
    }

    /**
     * 功能描述: 版本设置
     *
     * @param version 请求的版本
     * @return void
     */
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * 功能描述: 校验初始化
     *
     * @return void
     */
    protected void checkInit () {
        // All four values must be set before rest runs; connectTime is not checked and may still
        // be null when handed to post.
        Util.checkNotNull(this.url, "url");
        Util.checkNotNull(this.version, "version");
        Util.checkNotNull(this.accountSid, "accountSid");
        Util.checkNotNull(this.authToken,"authToken");
    }

    /**
     * 功能描述: 请求操作
     *
     * @param isJson 是否是 json 请求
     * @param func 请求的功能,如语音回拨模块("Calls")
     * @param funcdes 请求的功能动作(语音回拨下面的“callBack”)
     * @param paramMap 请求的参数
     * @return HttpResponse
     */
    protected HttpResponse rest(boolean isJson, String func, String funcdes, Map<String, Object> paramMap) {
        // One timestamp is taken per request and handed to both the signature and post; taking it
        // twice could let the two values disagree.
        String timestamp = DateUtil.dateToStr(new Date(), 5);

        // The signature depends on accountSid, authToken and this timestamp, so all three must
        // match what post receives below.
        String signature = Util.getSignature(this.accountSid, this.authToken, timestamp);

        // The destination is always DestMode.E9_HTTPS; nothing here selects another mode.
        AbstractReq abstractReq = DestMode.E9_HTTPS.getAbstractReq();

        // 基本的 url 保持不变，每次请求单独拼接完整地址
        String requestUrl = abstractReq.getUrl(this.url, this.version, this.accountSid, func, funcdes, signature);

        String body = abstractReq.getBody(func, paramMap, isJson);

        HttpResponse response = null;

        try {
            response = abstractReq.post(isJson, this.accountSid, this.authToken, timestamp, requestUrl, body, this.connectTime);
        } catch (Exception e) {
            // Any failure in post, checked or runtime, leaves as LogicException with the original
            // as cause; no partial response is returned.
            throw new LogicException("https请求失败！", e);
        }
        return response;
    }
}
