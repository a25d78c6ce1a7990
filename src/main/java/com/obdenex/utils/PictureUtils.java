/*
 * Helpers for photo-taking task steps (CommandDTO): writing bitmaps to timestamp-named files,
 * rendering a View into a bitmap, choosing a system camera app and building user-facing messages.
 * Most of the code classifies steps. A step counts toward "incomplete" results only if it has a
 * thumbnailUrl, is not optional and is not marked complete, and when failedRequiredOnly is set it
 * must also be failedRequired. indexOfIncomplete, filterIncompleteThumbnails and
 * collectIncompleteNames repeat that test and must be kept in step. Steps may hold child steps in
 * commands, and buildSubCommands makes a one-child list for steps that have none.
 */
package com.obdenex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.dradavel.ciara.util.FileUtils;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.manager.ImageLoader;
import com.obdenex.manager.AppPreferences;
import com.obdenex.manager.StoragePaths;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.entity.TaskFlowCommandType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PictureUtils {

    private static final String TAG = "PictureUtils";

    /**
     * A package counts as system if it carries FLAG_SYSTEM or FLAG_UPDATED_SYSTEM_APP. An unknown
     * package name is logged and reported as non-system.
     */
    private static boolean isSystemApp(Activity context, String pkgName) {
        boolean isSystemApp = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo pkgInfo = packageManager.getApplicationInfo(pkgName, 0);
            isSystemApp = (pkgInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            isSystemApp |= (pkgInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return isSystemApp;
    }

    /**
     * Writes a PNG into the shop order sign directory and returns its absolute path, or "" if
     * compress reports failure, in which case the empty file stays on disk. The bitmap is recycled
     * after writing whether or not compression worked, so the caller must not draw it afterward.
     * If file creation or the stream throws, the exception propagates before the recycle step.
     */
    public static String saveBitmapToPictureDir(Context context, Bitmap bitmap) throws Exception {
        String bitmapPath = "";
        File pictureDir = new File(StoragePaths.getShopOrderSignDir(context));
        if (!pictureDir.exists()) {
            pictureDir.mkdirs();
        }
        // The name comes from buildPicFileName, a millisecond timestamp. Two saves in the same
        // millisecond hit the same name, and the later one deletes and replaces the earlier file.
        File file = new File(pictureDir, buildPicFileName());
        if (file.exists()) {
            file.delete();
        }
        file.createNewFile();

        FileOutputStream fos = new FileOutputStream(file);
        try {
            // PNG is lossless, so the quality argument of 100 has no effect here.
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                bitmapPath = file.getAbsolutePath();
                fos.flush();
            }
        } finally {
            fos.close();
        }
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return bitmapPath;
    }

    /**
     * Same steps as saveBitmapToPictureDir, but the target is StoragePaths.getImagesDir. The same
     * rules apply: "" on failed compression, and the bitmap is recycled afterward.
     */
    public static String saveBitmapToFilesDir(Context context, Bitmap bitmap) throws Exception {
        String bitmapPath = "";
        File pictureDir = new File(StoragePaths.getImagesDir(context));
        if (!pictureDir.exists()) {
            pictureDir.mkdirs();
        }
        File file = new File(pictureDir, buildPicFileName());
        if (file.exists()) {
            file.delete();
        }
        file.createNewFile();

        FileOutputStream fos = new FileOutputStream(file);
        try {
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                bitmapPath = file.getAbsolutePath();
                fos.flush();
            }
        } finally {
            fos.close();
        }
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return bitmapPath;
    }

    public static void noop(Context context, String msg) {
    }

    /**
     * Encodes to JPEG in memory first, then hands the bytes to FileUtils.saveByte2File at the
     * given file. The returned path is set regardless of compress's result. The bitmap is recycled
     * afterward.
     */
    public static String saveBitmapAsJpeg(Context context, Bitmap bitmap, File pictureFile) throws Exception {
        String bitmapPath = "";
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        FileUtils.saveByte2File(baos.toByteArray(), pictureFile.getAbsolutePath());
        bitmapPath = pictureFile.getAbsolutePath();
        baos.flush();
        baos.close();
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return bitmapPath;
    }

    /**
     * Needs both the isComplete flag and a non-empty picPath. A flagged step without a picture
     * still counts as incomplete.
     */
    public static boolean isCompletedWithPic(CommandDTO command) {
        if (command == null) {
            return false;
        }
        return command.isComplete && !TextUtils.isEmpty(command.picPath);
    }

    /**
     * The View must already have been laid out with a non-zero width. Its current measured width
     * is read before re-measuring, and Bitmap.createBitmap rejects a zero width or height.
     */
    public static Bitmap captureView(View itemView) {
        if (itemView == null) {
            return null;
        }
        int width = itemView.getMeasuredWidth();
        // Re-measuring with UNSPECIFIED specs lets the view report its full content height, not
        // its on-screen height, so a scrolled-off tail is included.
        itemView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = itemView.getMeasuredHeight();
        itemView.measure(0, 0);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The background is drawn before the view's own content so the bitmap is never
        // transparent. White is used when the view has no background.
        Drawable bgDrawable = itemView.getBackground();
        if (null != bgDrawable) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        itemView.draw(canvas);
        return bitmap;
    }

    /**
     * Returns the step's own child list, not a copy, when it has children, so changes to the
     * result reach the step. Otherwise it builds a one-element list holding a synthetic child that
     * copies the display fields, with picNewId and sortId set to 1. That list is not stored back
     * on the step, so each call yields a new child with a fresh timestamp id.
     */
    public static List<CommandDTO> buildSubCommands(CommandDTO command) {
        if (command == null)
            return null;
        List<CommandDTO> command_childs = command.commands;
        if (command_childs == null || command_childs.isEmpty()) { //如果没有子步骤,则当前步骤就是唯一的子步骤
            command_childs = new ArrayList<>();

            CommandDTO cmd = new CommandDTO();
            cmd.name = command.name;
            cmd.type = command.type;
            cmd.thumbnailUrl = command.thumbnailUrl;
            cmd.bigPicUrl = command.bigPicUrl;
            cmd.picNewId = 1;
            cmd.sortId = 1;
            cmd.picUrl = command.picUrl;
            cmd.desc = command.desc;
            cmd.optional = command.optional;
            cmd.failedRequired = command.failedRequired;
            cmd.id = generateTimestampId();
            cmd.withoutWatermark = command.withoutWatermark;
            command_childs.add(cmd);
        }
        return command_childs;
    }

    /**
     * itemName is only checked for emptiness and does not appear in the result. For example,
     * ("Front", 3) gives "照片3", and an empty name or a negative id gives null.
     */
    public static String buildPhotoName(String itemName, int finalPicNewId) {
        if (TextUtils.isEmpty(itemName) || finalPicNewId < 0) {
            return null;
        }
        return "照片" + finalPicNewId;
    }

    /**
     * Produces a 17-digit number from the current time, from year to millisecond, which fits in a
     * long. Calls within the same millisecond return the same id.
     */
    public static long generateTimestampId() {
        // 将时间戳转换为时间
        Date date = new Date(CommonUtil.getCurrentTimeMillis());

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
        String id = sdf.format(date);
        return Long.parseLong(id);
    }

    /**
     * Returns the first activity package able to handle ACTION_IMAGE_CAPTURE that is a system app,
     * in the order PackageManager lists them. Returns null when none qualifies.
     */
    public static String findCameraPackage(Activity activity) {
        String cameraPackage = null;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        PackageManager packageManager = activity.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : list) {
            String pkName = resolveInfo.activityInfo.packageName;
            if (isSystemApp(activity, pkName)) {
                cameraPackage = pkName;
                return cameraPackage;
            }
        }

        return cameraPackage;
    }

    /**
     * Returns null for a null context or a null or empty list.
     */
    public static String buildMissingPhotosMessage(Context context, List<String> itemNames) {
        if (context == null || itemNames == null || itemNames.isEmpty()) {
            return null;
        }
        int error_itemNames_size = itemNames.size();
        String result = "";
        // With one name the message is the quoted name followed by task_capture_photo_lack. With
        // several, the names are quoted and joined with "、", except that the last two are joined
        // with task_capture_photo_lack_last_end. For example, [A, B, C] gives
        // "A"、"B"<last_end>"C"<lack>.
        switch (error_itemNames_size) {
            case 1:
                result = "\"" + itemNames.get(0) + "\"" + context.getString(R.string.task_capture_photo_lack);
                break;
            default:
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < error_itemNames_size; i++) {
                    sb.append("\"" + itemNames.get(i) + "\"");
                    if (i != error_itemNames_size - 1) {
                        if (i == error_itemNames_size - 2) {
                            sb.append(context.getString(R.string.task_capture_photo_lack_last_end));
                        } else {
                            sb.append("、");
                        }
                    } else {
                        break;
                    }
                }
                sb.append(context.getString(R.string.task_capture_photo_lack));
                result = sb.toString();
                break;
        }
        return result;
    }

    /**
     * Joins step names with "、" in the map's index order. A null name is written as the text
     * "null". The map's values must be non-null.
     */
    public static String buildPhotoNamesText(SimpleArrayMap<Integer, CommandDTO> nonCompleteCommands) {
        if (nonCompleteCommands == null || nonCompleteCommands.isEmpty()) {
            return null;
        }
        int nonTaskItemCount = nonCompleteCommands.size();
        StringBuffer sb_name = new StringBuffer();
        for (int i = 0; i < nonTaskItemCount; i++) {
            CommandDTO item = nonCompleteCommands.get(nonCompleteCommands.keyAt(i));
            sb_name.append("" + item.name);
            if (i != nonTaskItemCount - 1) {
                sb_name.append("、");
            }
        }
        return sb_name.toString();
    }

    /**
     * 拍照- 收集已完成的命令的图片地址
     *
     * @param commands
     * @return
     */
    public static List<String> collectPicPaths(List<CommandDTO> commands) {
        List<String> picPaths = new ArrayList<>();
        for (int i = 0; i < commands.size(); i++) {
            CommandDTO command = commands.get(i);
            if (command != null && !TextUtils.isEmpty(command.picPath)) {
                picPaths.add(command.picPath);
            }
        }
        return picPaths;
    }

    // 已有图片的命令数
    public static int countCompletePics(List<CommandDTO> commands) {
        if (commands == null || commands.isEmpty()) {
            return 0;
        }
        int completeTotalSize = 0;
        for (int i = 0; i < commands.size(); i++) {
            CommandDTO item = commands.get(i);
            if (item != null && !TextUtils.isEmpty(item.picPath)) {
                completeTotalSize++;
            }
        }
        LogUtils.d(TAG, "completeTotalSize:" + completeTotalSize);
        return completeTotalSize;
    }

    /**
     * Keys are positions in the input list, so callers can map back to the original step.
     * SIGNATURE steps and steps that pass isCompletedWithPic are left out. The result is empty,
     * not null, when everything is done, and null only for empty input. Entries must be non-null,
     * since type is read before any null check.
     */
    public static ArrayMap<Integer, CommandDTO> mapIncompleteCommands(List<CommandDTO> commands) {
        if (commands == null || commands.isEmpty()) {
            return null;
        }
        ArrayMap<Integer, CommandDTO> nonCompleteCommands = new ArrayMap<>();
        int list_commands_size = commands.size();
        for (int i = 0; i < list_commands_size; i++) {
            CommandDTO command = commands.get(i);
            if ("SIGNATURE".equals(command.type)) { //跳过签名步骤
                continue;
            }
            if (isCompletedWithPic(command)) {
                continue;
            }
            nonCompleteCommands.put(i, command);
        }
        return nonCompleteCommands;
    }

    /**
     * Returns -1 for a null or disabled step. An optional step or a step with children is resolved
     * by searching its children, which gives -1 when the list is null or has no matching child. A
     * plain required step returns 0, standing for itself.
     */
    public static int indexOfIncompleteCommand(CommandDTO command, boolean required) {
        if (command == null || command.disable) {
            return -1;
        }
        boolean optional = command.optional; //是否为选拍项
        List<CommandDTO> subCommands = command.commands;
        if (optional || (subCommands != null && !subCommands.isEmpty())) { //选拍项或具有子步骤的项
            return indexOfIncomplete(command.commands, required);
        }
        return 0;
    }

    public static int firstIncompleteIndex(List<CommandDTO> commands) {
        return indexOfIncomplete(commands, false);
    }

    /**
     * Returns the position of the first entry passing the shared incomplete test described above,
     * or -1. Entries without a thumbnailUrl are never chosen. Entries must be non-null.
     */
    public static int indexOfIncomplete(List<CommandDTO> commands, boolean failedRequiredOnly) {
        if (commands == null || commands.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < commands.size(); i++) {
            CommandDTO item = commands.get(i);
            if (!TextUtils.isEmpty(item.thumbnailUrl)) {
                boolean optional = item.optional; //是否为选拍项
                if (optional) { //跳过选拍项
                    continue;
                }
                boolean isCompleted = item.isComplete;
                if (isCompleted) {
                    continue;
                }
                if (failedRequiredOnly && !item.failedRequired) {
                    continue;
                }
                return i;
            }
        }
        return -1;
    }

    /**
     * Uses the same test as indexOfIncomplete but collects every match in list order. Returns an
     * empty list when none match and null only for empty input.
     */
    public static List<CommandDTO> filterIncompleteThumbnails(List<CommandDTO> commands, boolean failedRequiredOnly) {
        if (commands == null || commands.isEmpty()) {
            return null;
        }
        List<CommandDTO> incomplete_commands = new ArrayList<>();
        for (int i = 0; i < commands.size(); i++) {
            CommandDTO item = commands.get(i);
            if (!TextUtils.isEmpty(item.thumbnailUrl)) {
                boolean optional = item.optional; //是否为选拍项
                if (optional) { //跳过选拍项
                    continue;
                }
                boolean isCompleted = item.isComplete;
                if (isCompleted) {
                    continue;
                }
                if (failedRequiredOnly && !item.failedRequired) {
                    continue;
                }
                incomplete_commands.add(item);
            }
        }
        return incomplete_commands;
    }

    /**
     * Uses the same test as filterIncompleteThumbnails but collects the names. The context
     * parameter is not read.
     */
    public static List<String> collectIncompleteNames(Context context, List<CommandDTO> commands, boolean failedRequiredOnly) {
        if (commands == null || commands.isEmpty()) {
            return null;
        }
        List<String> incomplete_names = new ArrayList<>();
        for (int i = 0; i < commands.size(); i++) {
            CommandDTO item = commands.get(i);
            if (!TextUtils.isEmpty(item.thumbnailUrl)) {
                boolean optional = item.optional; //是否为选拍项
                if (optional) { //跳过选拍项
                    continue;
                }
                boolean isCompleted = item.isComplete;
                if (isCompleted) {
                    continue;
                }
                if (failedRequiredOnly && !item.failedRequired) {
                    continue;
                }
                incomplete_names.add(item.name);
            }
        }
        return incomplete_names;
    }

    /**
     * Delegates to filterIncompleteThumbnails, and both empty input and no matches give 0.
     */
    public static int countIncompleteThumbnails(List<CommandDTO> commands, boolean failedRequiredOnly) {
        if (commands == null || commands.isEmpty()) {
            return 0;
        }
        int count = 0;
        List<CommandDTO> incomplete_commands = filterIncompleteThumbnails(commands, failedRequiredOnly);
        if (incomplete_commands != null && !incomplete_commands.isEmpty()) {
            count = incomplete_commands.size();
        }
        return count;
    }

    /**
     * Same as mapIncompleteCommands except that SIGNATURE steps are kept. A null entry is also
     * kept, because isCompletedWithPic(null) is false.
     */
    public static ArrayMap<Integer, CommandDTO> mapNonCompleteCommands(List<CommandDTO> commands) {
        if (commands == null || commands.isEmpty()) {
            return null;
        }
        ArrayMap<Integer, CommandDTO> nonCompleteCommands = new ArrayMap<>();
        int list_commands_size = commands.size();
        for (int i = 0; i < list_commands_size; i++) {
            CommandDTO command = commands.get(i);
            if (isCompletedWithPic(command)) {
                continue;
            }
            nonCompleteCommands.put(i, command);
        }
        return nonCompleteCommands;
    }

    // 解析失败时返回-1
    public static int parseMaxAssetCount(CommandDTO command) {
        int max_asset_count;
        try {
            max_asset_count = Integer.valueOf(command.maxAssetCount);
        } catch (Exception e) {
            max_asset_count = -1;
        }
        return max_asset_count;
    }

    /**
     * Counts children that have a thumbnailUrl and are not optional, and, when failedRequiredOnly
     * is set, are failedRequired. isComplete is not checked. A step without children is counted
     * through buildSubCommands's synthetic child, so it contributes 1 if its own thumbnail and
     * flags qualify.
     */
    public static int countIncompleteSubCommands(CommandDTO command, boolean failedRequiredOnly) {
        if (command == null) {
            return 0;
        }
        int pointCount = 0;
        List<CommandDTO> command_childs = buildSubCommands(command);
        if (command_childs == null || command_childs.isEmpty()) {
            return pointCount;
        }
        for (int j = 0; j < command_childs.size(); j++) {
            CommandDTO cmd = command_childs.get(j);
            if (TextUtils.isEmpty(cmd.thumbnailUrl)) {
                continue;
            }
            boolean optional = cmd.optional; //是否为选拍项
            if (optional) { //选拍项不进行计数
                continue;
            }

            if (failedRequiredOnly && !cmd.failedRequired) {
                continue;
            }
            pointCount++;
        }

        return pointCount;
    }

    /**
     * Builds remote image URLs through ImageLoader.getConfigString for step pictures. Untyped
     * steps always pass the filter. Typed ones pass only if TaskFlowCommandType.isShootType
     * accepts them and their position is not excluded. When a step has children, only the
     * children's pictures are used and the parent's own picPath is ignored. Entries and children
     * must be non-null.
     */
    public static List<String> buildPicUrls(Context context, List<CommandDTO> commands, String fanganId,
                                            boolean collectShootPic, boolean haveCollected_before_and_afterPic) {
        if (commands == null || commands.isEmpty()) {
            return null;
        }
        List<String> pic_urls = new ArrayList<>();
        for (int i = 0; i < commands.size(); i++) {
            CommandDTO command = commands.get(i);
            if (!TextUtils.isEmpty(command.type)) {
                // 有类型的步骤只收集拍型图, 并排除指定位置的拍型图
                boolean include;
                // Since the second operand is reached only when isShootType is true, include
                // reduces to a shoot type whose position is not 1 when both flags are set, and not
                // 2 otherwise.
                if (collectShootPic && haveCollected_before_and_afterPic) {
                    include = TaskFlowCommandType.isShootType(command)
                            && (!TaskFlowCommandType.isShootType(command) || command.position != 1);
                } else {
                    include = TaskFlowCommandType.isShootType(command)
                            && (!TaskFlowCommandType.isShootType(command) || command.position != 2);
                }
                if (!include) {
                    continue;
                }
            }

            List<CommandDTO> command_commands = command.commands;
            if (command_commands != null && !command_commands.isEmpty()) { //含有子步骤
                for (int j = 0; j < command_commands.size(); j++) {
                    CommandDTO command_command = command_commands.get(j);
                    if (!TextUtils.isEmpty(command_command.type)) {
                        boolean include;
                        if (collectShootPic && haveCollected_before_and_afterPic) {
                            include = TaskFlowCommandType.isShootType(command_command)
                                    && (!TaskFlowCommandType.isShootType(command_command) || command_command.position != 1);
                        } else {
                            include = TaskFlowCommandType.isShootType(command_command)
                                    && (!TaskFlowCommandType.isShootType(command_command) || command_command.position != 2);
                        }
                        if (!include) {
                            continue;
                        }
                    }

                    if (!TextUtils.isEmpty(command_command.picPath)) {
                        String picPath = command_command.picPath;
                        // Both pieces are cut from the tail of the child's path, so picPath needs
                        // at least 22 characters or substring throws. For a 30-character path,
                        // taskId is characters 8 to 16 and fileName is characters 8 to 25,
                        // dropping the last four.
                        String taskId = picPath.substring(picPath.length() - 22, picPath.length() - 13);
                        String fileName = picPath.substring(picPath.length() - 22, picPath.length() - 4);

                        // The relative path is "orders/img/" followed by the taskId, the fanganId,
                        // the child's type and the fileName, with ".jpg" appended.
                        String imageUrl = ImageLoader.getConfigString(context,
                                "orders/img/" + taskId + "/" + fanganId + "/" + command_command.type + "/" + fileName + ".jpg");
                        pic_urls.add(imageUrl);
                    }
                }
            } else { //不含有子步骤
                if (!TextUtils.isEmpty(command.picPath)) {
                    String picPath = command.picPath;
                    // Top-level steps use an offset of 21, not 22. Here taskId spans 8 characters
                    // and fileName 17, and the path needs at least 21 characters.
                    String taskId = picPath.substring(picPath.length() - 21, picPath.length() - 13);
                    String fileName = picPath.substring(picPath.length() - 21, picPath.length() - 4);

                    String imageUrl = ImageLoader.getConfigString(context,
                            "orders/img/" + taskId + "/" + fanganId + "/" + command.type + "/" + fileName + ".jpg");
                    pic_urls.add(imageUrl);
                }
            }
        }
        return pic_urls;
    }

    /**
     * Counts pictures on child steps only, so a step without children adds nothing even if it has
     * its own picPath. Disabled children are skipped, except SIGNATURE children, which count even
     * when disabled.
     */
    public static int countAllTakenPics(List<CommandDTO> commands) {
        if (commands == null) {
            return 0;
        }

        int picCount = 0;
        for (int i = 0; i < commands.size(); i++) {
            CommandDTO command = commands.get(i);
            if (command == null) {
                continue;
            }
            List<CommandDTO> command_commands = command.commands;
            if (command_commands == null || command_commands.size() <= 0) {
                continue;
            }
            for (CommandDTO command_command : command.commands) {
                if (TextUtils.isEmpty(command_command.picPath)) {
                    continue;
                }
                if (!"SIGNATURE".equals(command_command.type) && command_command.disable) { //签名步骤不受disable影响
                    continue;
                }
                picCount++;
            }
        }
        LogUtils.d(TAG, "全部类型已拍照片的总数:" + picCount);
        return picCount;
    }

    public static File getPictureDir(Context context) {
        File pictureDir = new File(StoragePaths.getSignDir(context));
        return pictureDir;
    }

    /**
     * subDir is added as a name prefix with no separator, not as a folder. The file is the prefix,
     * the stored staff signature checksum and ".png", inside the sign directory. For example,
     * prefix "p1" and checksum "ab" give p1ab.png.
     */
    public static File buildPicFile(Context context, String subDir) {
        StringBuffer fileName = new StringBuffer();
        fileName.append(subDir);
        String md5 = AppPreferences.getInstance(context).getStaffSignatureChecksum();
        fileName.append(md5);
        fileName.append(".png");

        File file = new File(getPictureDir(context), fileName.toString());
        return file;
    }

    /**
     * Gives a 17-digit timestamp name, from year to millisecond, plus ".png". Both
     * save-to-directory methods rely on it, so same-millisecond calls collide.
     */
    public static String buildPicFileName() {
        // 将时间戳转换为时间
        Date date = new Date(CommonUtil.getCurrentTimeMillis());

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
        String picName = sdf.format(date);
        return picName + ".png";
    }

    /**
     * commands and every entry must be non-null. Only entries with a non-empty thumbnailUrl are
     * counted.
     */
    public static int countThumbnails(List<CommandDTO> commands) {
        int totalSize = 0;
        for (int i = 0; i < commands.size(); i++) {
            if (!TextUtils.isEmpty(commands.get(i).thumbnailUrl)) {
                totalSize++;
            }
        }
        LogUtils.d(TAG, "totalSize:" + totalSize);
        return totalSize;
    }

    // 调用方使用的方法名，对应上面的实现

    public static File getSignatureFile(Context context, String phone) {
        return buildPicFile(context, phone);
    }

    public static String saveBitmapToFile(Context context, Bitmap bitmap, File pictureFile) throws Exception {
        return saveBitmapAsJpeg(context, bitmap, pictureFile);
    }

    public static String saveBitmap(Context context, Bitmap bitmap) throws Exception {
        return saveBitmapToFilesDir(context, bitmap);
    }

    public static int countPictures(List<CommandDTO> commands) {
        return countAllTakenPics(commands);
    }

    public static int findFirstIncompleteIndex(List<CommandDTO> commands) {
        return firstIncompleteIndex(commands);
    }
}
