/*
 * Turns one incoming WebSocket text frame into an IMResponseResult. The action name is taken from
 * command, action or type, and the raw JSON object is kept alongside the extracted fields. Any
 * parse or read failure is logged and reported, and null is returned, so callers must null-check
 * the result.
 */
package com.obdenex.impush.websocket;

import com.obdenex.common.app.CyyApplication;
import com.obdenex.utils.CommonUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * desc 简单工厂需求变动请勿修改这里，请新建自己的网络组件
 */
public class ImResponseParser {
    public static IMResponseResult parseResponse(String content){
        IMResponseResult result= null;
        try {
            JsonParser jsonParser = new JsonParser();
            // The cast fails for JSON arrays or primitives. That, like a null content, lands in
            // the catch block and yields null.
            JsonObject jsonObject = (JsonObject) jsonParser.parse(content.trim());
            result=new IMResponseResult();
            // command wins over action. type then overrides both unless an action key exists.
            // Example: {"command":"X","type":"Y"} ends with action Y.
            if (jsonObject.has("command")&&!jsonObject.get("command").isJsonNull()){
                result.setAction(jsonObject.get("command").getAsString());
            }else if (jsonObject.has("action")&&!jsonObject.get("action").isJsonNull()){
                result.setAction(jsonObject.get("action").getAsString());
            }
            if (jsonObject.has("type")&&!jsonObject.get("type").isJsonNull()&&!jsonObject.has("action")){
                result.setAction(jsonObject.get("type").getAsString());
            }
            // code and msgId are read without a JSON-null check, so a null value in either makes
            // the whole parse return null.
            if (jsonObject.has("code")){
                result.setCode(jsonObject.get("code").getAsInt());
            }
            if (jsonObject.has("info")&&!jsonObject.get("info").isJsonNull()){
                result.setInfo(jsonObject.get("info").getAsString());
            }
            if (jsonObject.has("lastSyncDt")&&!jsonObject.get("lastSyncDt").isJsonNull()){
                result.setLastSyncDt(jsonObject.get("lastSyncDt").getAsString());
            }
            if (jsonObject.has("msgId")){
                result.setMsgId(jsonObject.get("msgId").getAsLong());
            }
            if (jsonObject.has("requestId")&&!jsonObject.get("requestId").isJsonNull()){
                result.setRequestId(jsonObject.get("requestId").getAsString());
            }
            if (jsonObject.has("messageId")&&!jsonObject.get("messageId").isJsonNull()){
                result.setMessageId(jsonObject.get("messageId").getAsString());
            }
            if (jsonObject.has("isOnline")&&!jsonObject.get("isOnline").isJsonNull()){
                result.setIsOnline(jsonObject.get("isOnline").getAsString());
            }
            // Read after isOnline, so isPersonOnline overwrites it when both keys are present.
            if (jsonObject.has("isPersonOnline")&&!jsonObject.get("isPersonOnline").isJsonNull()){
                result.setIsOnline(jsonObject.get("isPersonOnline").getAsString());
            }
            if (jsonObject.has("forwardUrl")&&!jsonObject.get("forwardUrl").isJsonNull()){
                result.setForwardUrl(jsonObject.get("forwardUrl").getAsString());
            }
            result.setJsonObject(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
            // The raw content is sent with the exception report so the failing frame can be
            // inspected.
            CommonUtil.uploadException(CyyApplication.getAppContext(), e, "parseAction content:"+content);
            return null;
        }
        return result;
    }
}
