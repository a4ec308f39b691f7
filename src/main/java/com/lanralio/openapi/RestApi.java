package com.lanralio.openapi;

import com.lanralio.RestBase;

import java.util.Map;

import org.apache.http.HttpResponse;

/**
 * 功能描述: open api
 */
public class RestApi extends RestBase {

    /**
     * 功能描述: 语音回拨
     *
     * @param isJson json 格式
     * @param paramMap 参数map
     * @return org.apache.http.HttpResponse
     */
    public HttpResponse callback(boolean isJson, Map<String, Object> paramMap) {
        // Every operation checks configuration first, so a missing url, version, accountSid or
        // authToken fails before any timestamp, signature or request is made. The one isJson flag
        // sets both the body format and the post call.
        this.checkInit();
        String func = "Calls";
        // Each func and funcdes pair goes to rest unchanged and names the remote operation, so
        // keep the exact spelling and case. Here it is "callBack", while the SipPhone operation
        // uses lower-case "callback".
        String funcdes = "callBack";
        // paramMap is forwarded untouched; this class adds and checks no keys, so any required
        // field must already be in the map. The HttpResponse comes back as received, and no status
        // code is inspected, so a remote error still returns as a normal response.
        return this.rest(isJson, func, funcdes, paramMap);
    }

    /**
     * 功能描述: 取消语音回拨
     *
     * @param isJson json 格式
     * @param paramMap 参数map
     * @return org.apache.http.HttpResponse
     */
    public HttpResponse cancelCallback(boolean isJson, Map<String, Object> paramMap) {
        this.checkInit();
        String func = "Calls";
        // Unlike the other Calls actions, this one starts with a capital letter.
        String funcdes = "CancelCallback";
        return this.rest(isJson,func, funcdes, paramMap);
    }

    /**
     * 功能描述: 掩码拨号语音回拨
     *
     * @param isJson json 格式
     * @param paramMap 参数map
     * @return org.apache.http.HttpResponse
     */
    public HttpResponse maskCallback(boolean isJson, Map<String, Object> paramMap) {
        this.checkInit();
        String func = "Calls";
        String funcdes = "maskCallback";
        return this.rest(isJson,func, funcdes, paramMap);
    }

    /**
     * 功能描述: 获取掩码号码
     *
     * @param isJson json 格式
     * @param paramMap 参数map
     * @return org.apache.http.HttpResponse
     */
    public HttpResponse maskNumApply(boolean isJson, Map<String, Object> paramMap) {
        this.checkInit();
        String func = "MaskNumber";
        String funcdes = "apply";
        return this.rest(isJson, func, funcdes, paramMap);
    }

    /**
     * 功能描述: 查询掩码号码状态
     *
     * @param isJson json 格式
     * @param paramMap 参数map
     * @return org.apache.http.HttpResponse
     */
    public HttpResponse maskNumQuery(boolean isJson, Map<String, Object> paramMap) {
        this.checkInit();
        String func = "MaskNumber";
        // The action "query" recurs under MaskNumber, Records, AxbNumber, MaskNumberAX and
        // MaskNumberXAXB; only func tells them apart.
        String funcdes = "query";
        return this.rest(isJson, func, funcdes, paramMap);
    }

    /**
     * 功能描述: 获取选定时间段所有掩码号码
     *
     * @param isJson json 格式
     * @param paramMap 参数map
     * @return org.apache.http.HttpResponse
     */
  public HttpResponse maskNumQueryAll(boolean isJson, Map<String, Object> paramMap) {
        this.checkInit();
        String func = "MaskNumber";
        String funcdes = "queryAll";
        // queryAll is its own action, separate from query under the same module.
        return this.rest(isJson, func, funcdes, paramMap);
 }

    /**
     * 功能描述: 释放掩码号码
     *
     * @param isJson json 格式
     * @param paramMap 参数map
     * @return org.apache.http.HttpResponse
     */
   public HttpResponse maskNumRelease(boolean isJson, Map<String, Object> paramMap) {
       this.checkInit();
       String func = "MaskNumber";
       String funcdes = "release";
       return this.rest(isJson,func, funcdes, paramMap);
   }

    /**
     * 功能描述: 查询用户录音列表
     *
     * @param isJson json 格式
     * @param paramMap 参数map
     * @return org.apache.http.HttpResponse
     */
   public HttpResponse recordsQuery(boolean isJson, Map<String, Object> paramMap) {
       this.checkInit();
       String func = "Records";
       String funcdes = "query";
       return this.rest(isJson, func, funcdes, paramMap);
   }

    /**
     * 功能描述: 语音通知请求
     *
     * @param isJson json 格式
     * @param paramMap 参数map
     * @return org.apache.http.HttpResponse
     */
   public HttpResponse voiceNotifyReq(boolean isJson, Map<String, Object> paramMap) {
       this.checkInit();
       String func = "VoiceNotify";
       String funcdes = "request";
       return this.rest(isJson, func, funcdes, paramMap);
   }

    /**
     * 功能描述: 取消语音通知
     *
     * @param isJson json 格式
     * @param paramMap 参数map
     * @return org.apache.http.HttpResponse
     */
   public HttpResponse voiceNotifyCancel(boolean isJson, Map<String, Object> paramMap) {
       this.checkInit();
       String func = "VoiceNotify";
       String funcdes = "cancel";
       return this.rest(isJson,func, funcdes, paramMap);
   }

    /**
     * 功能描述: 语音通知查询
     *
     * @param isJson json 格式
     * @param paramMap 参数map
     * @return org.apache.http.HttpResponse
     */
 public HttpResponse voiceNotifyQuery(boolean isJson, Map<String, Object> paramMap) {
        this.checkInit();
        String func = "VoiceNotify";
        // This action is "queryRecord", not the plain "query" used by the other modules.
        String funcdes = "queryRecord";
        return this.rest(isJson, func, funcdes, paramMap);
 }

    /**
     * 功能描述: SIP软电话语音回拨
     *
     * @param isJson json 格式
     * @param paramMap 参数map
     * @return org.apache.http.HttpResponse
     */
    public HttpResponse sipPhoneCallback(boolean isJson, Map<String, Object> paramMap) {
        this.checkInit();
        String func = "SipPhone";
        // Lower-case "callback", unlike "callBack" under Calls.
        String funcdes = "callback";
        return this.rest(isJson,func, funcdes, paramMap);
    }

    /**
     * 功能描述: 预留号码绑定
     *
     * @param isJson json 格式
     * @param paramMap 参数map
     * @return org.apache.http.HttpResponse
     */
    public HttpResponse axbNumBind(boolean isJson, Map<String, Object> paramMap) {
        this.checkInit();
        String func = "AxbNumber";
        String funcdes = "bind";
        return this.rest(isJson, func, funcdes, paramMap);
    }

    /**
     * 功能描述: 预留号码解绑
     *
     * @param isJson json 格式
     * @param paramMap 参数map
     * @return org.apache.http.HttpResponse
     */
    public HttpResponse axbNumUnBind(boolean isJson, Map<String, Object> paramMap) {
        this.checkInit();
        String func = "AxbNumber";
        String funcdes = "unbind";
        return this.rest(isJson, func, funcdes, paramMap);
    }

    /**
     * 功能描述: 预留号码查询
     *
     * @param isJson json 格式
     * @param paramMap 参数map
     * @return org.apache.http.HttpResponse
     */
    public HttpResponse axbNumQuery(boolean isJson, Map<String, Object> paramMap) {
        this.checkInit();
        String func = "AxbNumber";
        String funcdes = "query";
        return this.rest(isJson, func, funcdes, paramMap);
    }

    /**
     * 功能描述: 语音验证码电话回拨
     *
     * @param isJson json 格式
     * @param paramMap 参数map
     * @return org.apache.http.HttpResponse
     */
    public HttpResponse voiceVerifyCall(boolean isJson, Map<String, Object> paramMap) {
        this.checkInit();
        // Voice verification goes through VoiceValidate, while callVerifyCall below uses the
        // separate Verification module.
        String func = "VoiceValidate";
        String funcdes = "requestCall";
        return this.rest(isJson, func, funcdes, paramMap);
    }

    /**
     * 功能描述: 云验证码
     *
     * @param isJson json 格式
     * @param paramMap 参数map
     * @return org.apache.http.HttpResponse
     */
    public HttpResponse callVerifyCall(boolean isJson, Map<String,Object> paramMap) {
        this.checkInit();
        String func = "Verification";
        String funcdes = "request";
        return this.rest(isJson,func, funcdes, paramMap);
    }

    /**
     * 功能描述: 云号码绑定
     *
     * @param isJson json 格式
     * @param paramMap 参数map
     * @return org.apache.http.HttpResponse
     */
    public HttpResponse maskNumberAxBind(boolean isJson, Map<String, Object> paramMap) {
        this.checkInit();
        // MaskNumberAX and MaskNumberXAXB are separate modules that both offer bind, unbind and
        // query; the wrong func would reach the other module under the same action name.
        String func = "MaskNumberAX";
        String funcdes = "bind";
        return this.rest(isJson, func, funcdes, paramMap);
    }

    /**
     * 功能描述: 云号码解绑
     *
     * @param isJson json 格式
     * @param paramMap 参数map
     * @return org.apache.http.HttpResponse
     */
    public  HttpResponse maskNumberAxUnbind(boolean isJson, Map<String,Object> paramMap) {
        this.checkInit();
        String func = "MaskNumberAX";
        String funcdes = "unbind";
        return this.rest(isJson, func, funcdes, paramMap);
    }

    /**
     * 功能描述: 号码隐私更新
     *
     * @param isJson json 格式
     * @param paramMap 参数map
     * @return org.apache.http.HttpResponse
     */
    public HttpResponse maskNumberAxUpdate(boolean isJson, Map<String,Object> paramMap) {
        this.checkInit();
        String func = "MaskNumberAX";
        String funcdes = "update";
        return this.rest(isJson,func, funcdes, paramMap);
    }

    /**
     * 功能描述: 查询订阅
     *
     * @param isJson json 格式
     * @param paramMap 参数map
     * @return org.apache.http.HttpResponse
     */
    public HttpResponse maskNumberAxQuery(boolean isJson, Map<String,Object> paramMap) {
        this.checkInit();
        String func = "MaskNumberAX";
        String funcdes = "query";
        return this.rest(isJson, func, funcdes, paramMap);
    }

    /**
     * 功能描述: 单呼
     *
     * @param isJson json 格式
     * @param paramMap 参数map
     * @return org.apache.http.HttpResponse
     */
    public HttpResponse maskNumberAxCallOnline(boolean isJson, Map<String,Object> paramMap) {
        this.checkInit();
        String func = "MaskNumberAX";
        String funcdes = "callOnline";
        return this.rest(isJson, func, funcdes, paramMap);
    }

    /**
     * 功能描述: 预约单呼
     *
     * @param isJson json 格式
     * @param paramMap 参数map
     * @return org.apache.http.HttpResponse
     */
    public HttpResponse maskNumberAxPowerOn(boolean isJson, Map<String,Object> paramMap) {
        this.checkInit();
        String func = "MaskNumberAX";
        String funcdes = "powerOn";
        return this.rest(isJson,func, funcdes, paramMap);
    }

    /**
     * 功能描述: 查询定时任务
     *
     * @param isJson json 格式
     * @param paramMap 参数map
     * @return org.apache.http.HttpResponse
     */
    public HttpResponse maskNumberAxPowerOnQuery(boolean isJson, Map<String,Object> paramMap) {
        this.checkInit();
        String func =  "MaskNumberAX";
        // powerOnQuery is its own action, separate from both query and powerOn under MaskNumberAX.
        String funcdes = "powerOnQuery";
        return this.rest(isJson, func, funcdes, paramMap);
    }

    /**
     * 功能描述: 双向呼叫
     *
     * @param isJson json 格式
     * @param paramMap 参数map
     * @return org.apache.http.HttpResponse
     */
    public HttpResponse maskNumberAxDoubleCalling(boolean isJson, Map<String,Object> paramMap) {
        this.checkInit();
        String func = "MaskNumberAX";
        String funcdes = "doubleCalling";
        return this.rest(isJson, func, funcdes, paramMap);
    }

    /**
     * 功能描述: 绑定接口
     *
     * @param isJson json 格式
     * @param paramMap 参数map
     * @return org.apache.http.HttpResponse
     */
    public HttpResponse maskNumberXaXbBind(boolean isJson, Map<String,Object> paramMap) {
        this.checkInit();
        String func = "MaskNumberXAXB";
        String funcdes =  "bind";
        return this.rest(isJson, func, funcdes, paramMap);
    }

    /**
     * 功能描述: 解绑接口
     *
     * @param isJson json 格式
     * @param paramMap 参数map
     * @return org.apache.http.HttpResponse
     */
    public HttpResponse maskNumberXaXbUnbind(boolean isJson, Map<String,Object> paramMap) {
        this.checkInit();
        String func = "MaskNumberXAXB";
        String funcdes = "unbind" ;
        return this.rest(isJson, func, funcdes, paramMap);
    }

    /**
     * 功能描述: 查询绑定关系
     *
     * @param isJson json 格式
     * @param paramMap 参数map
     * @return org.apache.http.HttpResponse
     */
    public HttpResponse maskNumberXaXbQuery(boolean isJson, Map<String,Object> paramMap) {
        this.checkInit();
        String func = "MaskNumberXAXB";
        String funcdes = "query";
        return this.rest(isJson, func, funcdes, paramMap);
    }

    /**
     * 功能描述: XAXB 在线呼叫
     *
     * @param isJson json 格式
     * @param paramMap 参数map
     * @return org.apache.http.HttpResponse
     */
    public HttpResponse maskNumberXaXbCallOnlineXAXB(boolean isJson, Map<String,Object> paramMap) {
        this.checkInit();
        String func = "MaskNumberXAXB";
        String funcdes = "callOnlineXAXB";
        return this.rest(isJson, func, funcdes, paramMap);
    }

    /**
     * 功能描述: CPhone XAXB 在线呼叫
     *
     * @param isJson json 格式
     * @param paramMap 参数map
     * @return org.apache.http.HttpResponse
     */
    public HttpResponse maskNumberCphoneCallOnlineXAXB(boolean isJson, Map<String,Object> paramMap) {
        this.checkInit();
        // Same action name as maskNumberXaXbCallOnlineXAXB; only func differs, CPhoneXAXB instead
        // of MaskNumberXAXB.
        String func = "CPhoneXAXB";
        String funcdes = "callOnlineXAXB";
        return this.rest(isJson,func, funcdes, paramMap);
    }

    /**
     * 功能描述: DoubleA 呼叫
     *
     * @param isJson json 格式
     * @param paramMap 参数map
     * @return org.apache.http.HttpResponse
     */
    public HttpResponse maskDoubleACallOnline(boolean isJson, Map<String, Object> paramMap) {
        this.checkInit();
        // The module name is "jfsh", all lower case; it is passed exactly as written.
        String func = "jfsh";
        String funcdes = "callOnline";
        return this.rest(isJson, func, funcdes, paramMap);
    }
}
