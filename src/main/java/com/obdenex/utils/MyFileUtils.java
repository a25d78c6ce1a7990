/*
 * Sorts files into category keys by their extension and tests whether a path is an existing image.
 * isImg checks that the file exists, finds the last dot in its name and passes the name and dot
 * position to getFileType. getFileType lowercases the suffix, walks a chain of extension groups
 * and returns the key of the first group that matches. isImg then compares that key with
 * "file_image". The methods keep no state between calls.
 */
package com.obdenex.utils;

import android.text.TextUtils;

import java.io.File;

public class MyFileUtils {
    /**
     * Returns true only when the path names an existing file whose suffix maps to "file_image".
     * For "photo.JPG" the dot sits at index 5, the suffix "JPG" lowercases to "jpg" and the result
     * is true. Any exception, such as one from a null path, is printed and gives false.
     */
    public static boolean isImg(String filePath) {
        try {
            File file = new File(filePath);
            // Existence is checked first, so a path with an image suffix that does not exist
            // returns false before its name is looked at.
            if (!file.exists()) {
                return false;
            }
            String fileName = file.getName();
            // Taking the last dot makes "a.tar.gz" yield the suffix "gz". A name that starts with
            // a dot, such as ".png", gives index 0 and still counts as a png.
            int typeIndex = fileName.lastIndexOf(".");
            // A name with no dot is rejected here instead of being passed on, because getFileType
            // given -1 would read the whole name as its suffix.
            if (typeIndex < 0) {
                return false;
            } else {
                String type = getFileType(fileName, typeIndex);
                return TextUtils.equals("file_image", type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Maps the text after position typeIndex to a category key. typeIndex should be a dot position
     * inside fileName. A value of -1 makes the whole name the suffix, and a value past the last
     * index throws. A name ending in a dot yields an empty suffix, which falls through to
     * "ic_file_normal".
     */
    public static String getFileType(String fileName, int typeIndex) {
        // Lowercasing here and the equalsIgnoreCase tests below both make matching
        // case-insensitive, so uppercase literals such as "7Z" and "ZPAQ" still match "7z" and
        // "zpaq".
        String fileType = fileName.substring(typeIndex + 1).toLowerCase();

        // The groups are tested in order and the first match wins, so a suffix listed in two
        // groups gets the key of the earlier one.
        if ("m4a".equalsIgnoreCase(fileType) || "xmf".equalsIgnoreCase(fileType)
                || "ogg".equalsIgnoreCase(fileType)
                || "wav".equalsIgnoreCase(fileType)
                || "m4a".equalsIgnoreCase(fileType)
                || "aiff".equalsIgnoreCase(fileType)
                || "midi".equalsIgnoreCase(fileType)
                || "vqf".equalsIgnoreCase(fileType)
                || "aac".equalsIgnoreCase(fileType)
                || "flac".equalsIgnoreCase(fileType)
                || "tak".equalsIgnoreCase(fileType)
                || "wv".equalsIgnoreCase(fileType)) {
            fileType = "file_audio"; // 音频图片
        } else if ("mp3".equalsIgnoreCase(fileType)
                || "mid".equalsIgnoreCase(fileType)) {
            // "mid" is also in the video list, but this branch is tested first, so "mid" always
            // maps to "file_mp3".
            fileType = "file_mp3"; // mp3
        } else if ("avi".equalsIgnoreCase(fileType)
                || "mp4".equalsIgnoreCase(fileType)
                || "dvd".equalsIgnoreCase(fileType)
                || "mid".equalsIgnoreCase(fileType)
                || "mov".equalsIgnoreCase(fileType)
                || "mkv".equalsIgnoreCase(fileType)
                || "mp2v".equalsIgnoreCase(fileType)
                || "mpe".equalsIgnoreCase(fileType)
                || "mpeg".equalsIgnoreCase(fileType)
                || "mpg".equalsIgnoreCase(fileType)
                || "asx".equalsIgnoreCase(fileType)
                || "asf".equalsIgnoreCase(fileType)
                || "flv".equalsIgnoreCase(fileType)
                || "navi".equalsIgnoreCase(fileType)
                || "divx".equalsIgnoreCase(fileType)
                || "rm".equalsIgnoreCase(fileType)
                || "rmvb".equalsIgnoreCase(fileType)
                || "dat".equalsIgnoreCase(fileType)
                || "mpa".equalsIgnoreCase(fileType)
                || "vob".equalsIgnoreCase(fileType)
                || "3gp".equalsIgnoreCase(fileType)
                || "swf".equalsIgnoreCase(fileType)
                || "wmv".equalsIgnoreCase(fileType)) {
            fileType = "file_video"; // 视频图片
        } else if ("bmp".equalsIgnoreCase(fileType)
                || "pcx".equalsIgnoreCase(fileType)
                || "tiff".equalsIgnoreCase(fileType)
                || "gif".equalsIgnoreCase(fileType)
                || "jpeg".equalsIgnoreCase(fileType)
                || "tga".equalsIgnoreCase(fileType)
                || "exif".equalsIgnoreCase(fileType)
                || "fpx".equalsIgnoreCase(fileType)
                || "psd".equalsIgnoreCase(fileType)
                || "cdr".equalsIgnoreCase(fileType)
                || "raw".equalsIgnoreCase(fileType)
                || "eps".equalsIgnoreCase(fileType)
                || "gif".equalsIgnoreCase(fileType)
                || "jpg".equalsIgnoreCase(fileType)
                || "jpeg".equalsIgnoreCase(fileType)
                || "png".equalsIgnoreCase(fileType)
                || "hdri".equalsIgnoreCase(fileType)
                || "ai".equalsIgnoreCase(fileType)) {
            // Only this key makes isImg return true, so adding a suffix to this group also widens
            // what isImg accepts.
            fileType = "file_image"; // 图片
        } else if ("ppt".equalsIgnoreCase(fileType)
                || "doc".equalsIgnoreCase(fileType)
                || "xls".equalsIgnoreCase(fileType)
                || "pps".equalsIgnoreCase(fileType)

                || "xlsx".equalsIgnoreCase(fileType)
                || "xlsm".equalsIgnoreCase(fileType)
                || "pptx".equalsIgnoreCase(fileType)
                || "pptm".equalsIgnoreCase(fileType)
                || "ppsx".equalsIgnoreCase(fileType)
                || "maw".equalsIgnoreCase(fileType)
                || "mdb".equalsIgnoreCase(fileType)
                || "pot".equalsIgnoreCase(fileType)
                || "msg".equalsIgnoreCase(fileType)
                || "oft".equalsIgnoreCase(fileType)
                || "xlw".equalsIgnoreCase(fileType)
                || "wps".equalsIgnoreCase(fileType)
                || "rtf".equalsIgnoreCase(fileType)
                || "ppsm".equalsIgnoreCase(fileType)
                || "potx".equalsIgnoreCase(fileType)
                || "potm".equalsIgnoreCase(fileType)
                || "ppam".equalsIgnoreCase(fileType)) {
            // "doc" is also in the text list, but it reaches this branch first and so maps to
            // "ic_file_office".
            fileType = "ic_file_office"; // office图片
        } else if ("txt".equalsIgnoreCase(fileType)
                || "text".equalsIgnoreCase(fileType)
                || "chm".equalsIgnoreCase(fileType)
                || "hlp".equalsIgnoreCase(fileType)
                || "pdf".equalsIgnoreCase(fileType)
                || "doc".equalsIgnoreCase(fileType)
                || "docx".equalsIgnoreCase(fileType)
                || "docm".equalsIgnoreCase(fileType)
                || "dotx".equalsIgnoreCase(fileType)) {
            fileType = "file_text"; // 文本图片
        } else if ("ini".equalsIgnoreCase(fileType)
                || "sys".equalsIgnoreCase(fileType)
                || "dll".equalsIgnoreCase(fileType)
                || "adt".equalsIgnoreCase(fileType)) {
            fileType = "file_system"; // 系统图片
        } else if ("rar".equalsIgnoreCase(fileType)
                || "zip".equalsIgnoreCase(fileType)
                || "arj".equalsIgnoreCase(fileType)
                || "gz".equalsIgnoreCase(fileType)
                || "z".equalsIgnoreCase(fileType)
                || "7Z".equalsIgnoreCase(fileType)
                || "GZ".equalsIgnoreCase(fileType)
                || "BZ".equalsIgnoreCase(fileType)
                || "ZPAQ".equalsIgnoreCase(fileType)) {
            fileType = "ic_file_rar"; // 压缩文件图片
        } else if ("html".equalsIgnoreCase(fileType)
                || "htm".equalsIgnoreCase(fileType)
                || "java".equalsIgnoreCase(fileType)
                || "php".equalsIgnoreCase(fileType)
                || "asp".equalsIgnoreCase(fileType)
                || "aspx".equalsIgnoreCase(fileType)
                || "jsp".equalsIgnoreCase(fileType)
                || "shtml".equalsIgnoreCase(fileType)
                || "xml".equalsIgnoreCase(fileType)) {
            fileType = "file_web"; // 网页格式文件图片
        } else if ("exe".equalsIgnoreCase(fileType)
                || "com".equalsIgnoreCase(fileType)
                || "bat".equalsIgnoreCase(fileType)
                || "iso".equalsIgnoreCase(fileType)
                || "msi".equalsIgnoreCase(fileType)) {
            fileType = "file_exe"; // 可执行文件图片
        } else if ("apk".equalsIgnoreCase(fileType)) {
            fileType = "ic_file_apk"; // apk图片
        } else {
            // Every suffix not listed above, including an empty one, ends here.
            fileType = "ic_file_normal"; // 未知图片
        }
        // The returned key is the only result, and isImg compares it by exact text, so renaming a
        // key also changes how isImg behaves.
        return fileType;
    }
}
