/*
 * Builds HttpRequestRecord objects that carry a CommandDTO's picture fields to
 * ServerUrls.assetsUrl. Every public factory ends in one of two createRequest overloads, which
 * differ only in whether the parent id is a long or a String. Each overload fills the params from
 * the matching addParameter and then sets the URL. addParameter reads the token from LoginSession,
 * so a session should exist before a request is built.
 */
package com.obdenex.file;

import android.text.TextUtils;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.common.config.ServerUrls;
import com.obdenex.common.http.progress.HttpRequestRecord;
import com.obdenex.task.dto.CommandDTO;

import app.user.LoginSession;

import java.util.HashMap;
import java.util.Map;

/**
 * 图片上传管理类
 */

public final class  UploadRequestFactory {
    private static final String TAG = "UploadRequestFactory";

    /**
     * Only builds the record with params and URL; nothing is sent here.
     */
    public static HttpRequestRecord createRequest(CommandDTO commandDTO, String requestId, long originalCommonId, boolean changeShowTypeForDetail) {
        HttpRequestRecord requestRecord = new HttpRequestRecord();
        requestRecord.setParams(addParameter(commandDTO,requestId,originalCommonId,changeShowTypeForDetail));
        requestRecord.setUrl(ServerUrls.assetsUrl);
        return requestRecord;

    }

    public static HttpRequestRecord createRequest(CommandDTO commandDTO, String requestId, String originalCommonId, boolean changeShowTypeForDetail) {
        HttpRequestRecord requestRecord = new HttpRequestRecord();
        requestRecord.setParams(addParameter(commandDTO,requestId,originalCommonId,changeShowTypeForDetail));
        requestRecord.setUrl(ServerUrls.assetsUrl);
        return requestRecord;

    }

    /**
     * create and createAssetRequest are aliases of the long overload and build identical records.
     */
    public static HttpRequestRecord create(CommandDTO commandDTO, String requestId, long originalCommonId, boolean changeShowTypeForDetail) {
        return createRequest(commandDTO, requestId, originalCommonId, changeShowTypeForDetail);
    }

    public static HttpRequestRecord createAssetRequest(CommandDTO commandDTO, String requestId, long originalCommonId, boolean changeShowTypeForDetail) {
        return createRequest(commandDTO, requestId, originalCommonId, changeShowTypeForDetail);
    }

    /**
     * Alias of the String overload, so this request goes to the same assetsUrl with the same
     * fields.
     */
    public static HttpRequestRecord createStarRequest(CommandDTO commandDTO, String requestId, String originalCommonId, boolean changeShowTypeForDetail) {
        return createRequest(commandDTO, requestId, originalCommonId, changeShowTypeForDetail);
    }

    /**
     * commandDTO must be non-null because its fields are read with no check; numbers become text
     * by string concatenation.
     */
    public static Map<String,String> addParameter(CommandDTO commandDTO, String requestId, long originalCommonId, boolean changeShowTypeForDetail) {
        Map<String,String> map = new HashMap<>();
        map.put("token", LoginSession.getInstance().getToken());
        map.put("requestId",requestId);
        map.put("commonId",commandDTO.id+"");
        map.put("name",commandDTO.name);
        map.put("imgType",commandDTO.type);
        map.put("lat",commandDTO.latituide+"");
        map.put("lng",commandDTO.longituide+"");
        // parentCommonId is added when the command id exceeds 10000 or the flag forces it; for
        // example, id 10001 adds it, but id 10000 adds it only when changeShowTypeForDetail is
        // true.
        if(commandDTO.id > 10000||changeShowTypeForDetail){
            LogUtils.d(TAG,"上传新增图片");
            map.put("parentCommonId",originalCommonId + "");
        }
        // The file branch runs when the item is mandatory or has a path, so a mandatory item with
        // no path still sends a null or empty file value.
        if (commandDTO.isMustComplete||!TextUtils.isEmpty(commandDTO.picPath)) {
            LogUtils.d(TAG,"上传已拍图片");
            map.put("file", commandDTO.picPath);
            String picPath = commandDTO.picPath != null ? commandDTO.picPath : "";
            // The suffix is the text after the last dot, so "/a/b.jpg" gives "jpg". With no dot,
            // lastIndexOf returns -1, +1 makes 0, and the whole path is used. A null path gives
            // "".
            String suffix = picPath.substring(picPath.lastIndexOf(".") + 1);
            map.put("suffix",suffix);
        } else {
            LogUtils.d(TAG,"上传图片未拍摄原因");
            // Only non-mandatory items without a path send noImgReason in place of file and
            // suffix.
            map.put("noImgReason",commandDTO.noCompleteReason+"");
        }
        LogUtils.d(TAG,"上传图片参数："+map.toString());
        return map;
    }

    /**
     * Same fields and branches as the long overload. A null originalCommonId that reaches the
     * parentCommonId branch is sent as the text "null".
     */
    public static Map<String,String> addParameter(CommandDTO commandDTO, String requestId, String originalCommonId, boolean changeShowTypeForDetail) {
        Map<String,String> map = new HashMap<>();
        map.put("token", LoginSession.getInstance().getToken());
        map.put("requestId",requestId);
        map.put("commonId",commandDTO.id+"");
        map.put("name",commandDTO.name);
        map.put("imgType",commandDTO.type);
        map.put("lat",commandDTO.latituide+"");
        map.put("lng",commandDTO.longituide+"");
        if(commandDTO.id > 10000||changeShowTypeForDetail){
            LogUtils.d(TAG,"上传新增图片");
            map.put("parentCommonId",originalCommonId + "");
        }
        if (commandDTO.isMustComplete||!TextUtils.isEmpty(commandDTO.picPath)) {
            LogUtils.d(TAG,"上传已拍图片");
            map.put("file", commandDTO.picPath);
            String picPath = commandDTO.picPath != null ? commandDTO.picPath : "";
            String suffix = picPath.substring(picPath.lastIndexOf(".") + 1);
            map.put("suffix",suffix);
        } else {
            LogUtils.d(TAG,"上传图片未拍摄原因");
            map.put("noImgReason",commandDTO.noCompleteReason+"");
        }
        LogUtils.d(TAG,"上传图片参数："+map.toString());
        return map;
    }


}
