package com.obdenex.common.http.progress;

/**
 * 上传回调
 */
public interface ProgressListener {
    /***
     * @param bytesWrite  写入的数据量
     * @param contentLength 数据总量
     * @param done 上传是否结束
     */

   void onProgress(long bytesWrite, long contentLength, boolean done);
}
