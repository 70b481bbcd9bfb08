/*
 * Each public method names one endpoint, the type its result should take, and its parameters as
 * alternating name/value pairs, then passes them to post. post adds the terminal header, plus the
 * token header when logged in. It sends the parameters as form parts in key order with a 30-second
 * timeout. It then reads the reply's code and message using the field names and success code that
 * AppConfig gives for that url. Boolean endpoints report success as TRUE without reading bizData;
 * all others receive bizData converted by fastjson to their type.
 */
package com.telbetro.smartchargepile.http;

import alnolin.lib.onecode.net.HttpCallBack;
import alnolin.lib.onecode.utils.Clog;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.JsonHttpRequestCallback;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.telbetro.smartchargepile.App;
import com.telbetro.smartchargepile.AppConfig;
import com.telbetro.smartchargepile.module.ICCard;

import java.util.Map;
import java.util.TreeMap;

/**
 * 云端接口：每个接口以表单POST到AppConfig的地址加接口名，
 * 成功时把返回的bizData按回调的类型交给onSuccess，失败时提示并交给onCache(null)
 */
public class Http {

    /**
     * 获取账号下的充电桩列表（bizData为充电桩数组的JSON文本）
     */
    public static void deviceList(Object tag, HttpCallBack<String> callBack) {
        // No pairs are passed, so the form has no parts and only the headers go with the request.
        post("deviceList", String.class, callBack);
    }

    /**
     * 获取充电桩的全部配置（bizData.data为DataTransferConf的Base64）
     */
    public static void pullALLConfig(int id, Object tag, HttpCallBack<JSONObject> callBack) {
        // Pairs alternate name and value. The int id becomes text in signParams, so 7 is sent as
        // "7".
        post("pullALLConfig", JSONObject.class, callBack, "id", id);
    }

    public static void setChangeConfiguration(int id, String key, String value, Object tag, HttpCallBack<Boolean> callBack) {
        post("setChangeConfiguration", Boolean.class, callBack, "id", id, "key", key, "value", value);
    }

    /**
     * 获取充电计划（bizData.chargingProfileDtoList）
     */
    public static void pullCpProfile(int id, int connectorId, int type, Object tag, HttpCallBack<JSONObject> callBack) {
        post("pullCpProfile", JSONObject.class, callBack, "id", id, "connectorId", connectorId, "type", type);
    }

    /**
     * @param profile URL编码后的ChargingProfileS的JSON
     */
    public static void setCpProfile(int id, int connectorId, String profile, Object tag, HttpCallBack<Boolean> callBack) {
        post("setCpProfile", Boolean.class, callBack, "id", id, "connectorId", connectorId, "profile", profile);
    }

    public static void deleteProfile(int cpId, int connectorId, int chargingProfileId, int type, int stackLevel, Object tag, HttpCallBack<Boolean> callBack) {
        // This endpoint names the pile id cpId, while the others call it id.
        post("deleteProfile", Boolean.class, callBack, "cpId", cpId, "connectorId", connectorId,
                "chargingProfileId", chargingProfileId, "type", type, "stackLevel", stackLevel);
    }

    /**
     * 获取IC卡列表（bizData.idTagInfoList）
     */
    public static void pullAuthList(int id, int connectorId, int type, Object tag, HttpCallBack<JSONObject> callBack) {
        post("pullAuthList", JSONObject.class, callBack, "id", id, "connectorId", connectorId, "type", type);
    }

    public static void setICardInfo(int id, ICCard card, Object tag, HttpCallBack<Boolean> callBack) {
        // The card is sent as its toString() text, so the server receives whatever ICCard.toString
        // produces.
        post("setICardInfo", Boolean.class, callBack, "id", id, "card", card.toString());
    }

    /**
     * @param images 已上传图片的地址，以逗号隔开
     */
    public static void commitFeedback(String content, String images, Object tag, HttpCallBack<Boolean> callBack) {
        post("commitFeedback", Boolean.class, callBack, "content", content, "images", images);
    }

    public static void renameChargingPile(String serialNumber, String name, Object tag, HttpCallBack<Boolean> callBack) {
        post("renameChargingPile", Boolean.class, callBack, "chargePointSerialNumber", serialNumber, "pileName", name);
    }

    public static void bindChargePile(String serialNumber, Object tag, HttpCallBack<Boolean> callBack) {
        post("bindChargePile", Boolean.class, callBack, "chargePointSerialNumber", serialNumber);
    }

    public static void unbindChargePile(String serialNumber, Object tag, HttpCallBack<Boolean> callBack) {
        post("unbindChargePile", Boolean.class, callBack, "chargePointSerialNumber", serialNumber);
    }

    /**
     * 云端提供的比充电桩当前固件新的最新固件（bizData为其fwId，没有时为空）
     */
    public static void checkChargingPileFirmware(int id, Object tag, HttpCallBack<String> callBack) {
        post("checkChargingPileFirmware", String.class, callBack, "id", id);
    }

    public static void upgradeChargingPileFirmware(int id, String fwId, Object tag, HttpCallBack<Boolean> callBack) {
        post("upgradeChargingPileFirmware", Boolean.class, callBack, "id", id, "fwId", fwId);
    }

    public static void deleteICardInfo(int id, Object tag, HttpCallBack<Boolean> callBack) {
        post("deleteICardInfo", Boolean.class, callBack, "id", id);
    }

    public static void changeChargingPileStatus(int id, int status, Object tag, HttpCallBack<Boolean> callBack) {
        post("changeChargingPileStatus", Boolean.class, callBack, "id", id, "status", status);
    }

    /**
     * 把参数转换成表单的文本参数，没有参数时为null
     */
    public static Map<String, String> signParams(Map<String, Object> params) {
        // Returns null only for a null map, and post always passes a map. Every value goes through
        // String.valueOf, so 12 becomes "12" and a null value becomes the text "null". Because the
        // result is a TreeMap, keys id, connectorId, type come out as connectorId, id, type.
        if (params == null) {
            return null;
        }
        Map<String, String> ret = new TreeMap<>();
        for (String key : params.keySet()) {
            ret.put(key, String.valueOf(params.get(key)));
        }
        return ret;
    }

    /**
     * 以表单POST接口，读取返回的信封
     *
     * @param keyAndValue 参数名和参数值，依次排列
     */
    private static <T> void post(String api, final Class<T> type, final HttpCallBack<T> callBack, Object... keyAndValue) {
        // url serves both as the request address and as the key AppConfig uses below to pick the
        // code field, message field and success code.
        final String url = AppConfig.get().getApiBaseUrl() + api;
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("terminal", "Android");
        // The token header is sent only when logged in; otherwise the server receives only the
        // terminal header.
        if (App.getInstance().isLogin()) {
            requestParams.addHeader("token", App.getInstance().getUserToken());
        }
        Map<String, Object> params = new TreeMap<>();
        // Reads pairs only while a value follows its name. With five items, pairs (0,1) and (2,3)
        // are used and item 4 is dropped. If a name repeats, the later value wins.
        for (int i = 0; i + 1 < keyAndValue.length; i += 2) {
            params.put(keyAndValue[i].toString(), keyAndValue[i + 1]);
        }
        Map<String, String> map = signParams(params);
        // Form parts go out in sorted key order, because both maps are TreeMaps.
        for (String key : map.keySet()) {
            requestParams.addFormDataPart(key, map.get(key));
        }
        Clog.h(url);
        // 30000 ms gives a 30-second timeout.
        HttpRequest.post(url, requestParams, 30000, new JsonHttpRequestCallback() {
            @Override
            protected void onSuccess(JSONObject result) {
                super.onSuccess(result);
                Clog.h(result != null ? result.toJSONString() : "null");
                // A null body counts as code 500, so it takes the error path unless 500 is the
                // configured success code.
                int code = result != null ? result.getIntValue(AppConfig.get().getHttpCodeName(url)) : 500;
                if (code == AppConfig.get().getHttpSuccessCode(url)) {
                    if (callBack != null) {
                        // For Boolean endpoints the callback gets TRUE and bizData is not read.
                        // Otherwise fastjson converts bizData to type; for deviceList, the array
                        // comes through as its JSON text.
                        callBack.onSuccess(type == Boolean.class ? type.cast(Boolean.TRUE) : result.getObject("bizData", type));
                    }
                    return;
                }
                String msg = result != null ? result.getString(AppConfig.get().getHttpMsgName(url)) : "";
                // An empty or missing message falls back to AppConfig's default API error text.
                UiUtil.init().toast(StringUtils.isEmpty(msg) ? AppConfig.get().getHttpDefaultMsgApiError() : msg);
                if (callBack != null) {
                    // Errors reach the caller as onCache(null), never as onSuccess. A caller that
                    // overrides only onSuccess therefore sees nothing but the toast.
                    callBack.onCache(null);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                Clog.h(errorCode + "_" + msg);
                // The user sees the generic network error text; errorCode and msg go only to the
                // log.
                UiUtil.init().toast(AppConfig.get().getHttpDefaultMsgNetError());
                if (callBack != null) {
                    callBack.onCache(null);
                }
            }
        });
    }
}
