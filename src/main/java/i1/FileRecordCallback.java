/*
 * Reports either a finished file or a failure message.
 */
package i1;

import java.io.File;

public interface FileRecordCallback {
    void onFileReady(File file);       // 成功（返回文件）
    void onError(String msg);          // 失败

}
