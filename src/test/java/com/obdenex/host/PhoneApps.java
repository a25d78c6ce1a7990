package com.obdenex.host;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's own apps that the app hands work over to, for the runs and tests here: the camera app answers
 * ACTION_IMAGE_CAPTURE with a plain grey JPEG written where EXTRA_OUTPUT asks (through the ContentResolver: a file
 * provider's Uri too), the gallery answers ACTION_PICK of pictures with the newest picture of the media store; and
 * the media store itself (MediaStore's provider, which Robolectric has not): it keeps the pictures the app inserts as
 * files on the shared storage and answers queries of them (PictureSelector's album, the app's own picker).
 */
public class PhoneApps {

    /** The phone's camera app, known to the package manager as taking ACTION_IMAGE_CAPTURE (PictureSelector asks it first). */
    static void install(Context app) throws PackageManager.NameNotFoundException {
        ComponentName camera = new ComponentName("com.android.camera2", "com.android.camera.CaptureActivity");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
    }

    /** The answer of the phone's app that takes the intent (its data, with RESULT_OK), or null when none of them takes it. */
    static Intent answer(Context app, Intent intent) throws IOException {
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
            Bitmap picture = Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.GRAY);
            Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class);
            if (output == null) { // without EXTRA_OUTPUT the camera app hands back a small picture
                return new Intent().putExtra("data", Bitmap.createScaledBitmap(picture, 160, 120, false));
            }
            try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return new Intent();
        } else if (Intent.ACTION_PICK.equals(intent.getAction()) && String.valueOf(intent.getType()).startsWith("image/")) {
            try (Cursor newest = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.MediaColumns._ID}, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC, _id DESC")) {
                return newest != null && newest.moveToFirst()
                        ? new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, newest.getLong(0))) : null;
            }
        }
        return null;
    }

    /**
     * The phone's media store (authority "media", registered by {@link AppHost#setUpPhone}): one table of files, as
     * Android's; an inserted picture is a file under its relative path on the shared storage, written through openFile.
     */
    public static class MediaStoreProvider extends ContentProvider {
        private static final String[] COLUMNS = {"_data TEXT", "_display_name TEXT", "title TEXT", "description TEXT", "mime_type TEXT",
                "media_type INTEGER", "relative_path TEXT", "is_pending INTEGER", "_size INTEGER", "width INTEGER", "height INTEGER",
                "duration INTEGER", "orientation INTEGER", "bucket_id INTEGER", "bucket_display_name TEXT", "date_added INTEGER",
                "date_modified INTEGER", "datetaken INTEGER"};
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + String.join(", ", COLUMNS) + ")");
            return true;
        }

        /** The rows the Uri names (content://media/external/{file, images/media, audio/media, video/media}[/id]) and the selection. */
        private static String where(Uri uri, String selection) {
            int type = Arrays.asList("file", "images", "audio", "video").indexOf(uri.getPathSegments().get(1)); // MEDIA_TYPE_IMAGE 1, AUDIO 2, VIDEO 3
            String where = selection == null || selection.isEmpty() ? "1" : "(" + selection + ")";
            where += type > 0 ? " AND media_type = " + type : "";
            return uri.getLastPathSegment().matches("\\d+") ? where + " AND _id = " + ContentUris.parseId(uri) : where;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            try (Cursor rows = db.query("files", new String[]{"_id", "_data"}, null, null, null, null, null)) {
                while (rows.moveToNext()) { // the size of what was written since
                    db.execSQL("UPDATE files SET _size = ? WHERE _id = ?", new Object[]{new File(rows.getString(1)).length(), rows.getLong(0)});
                }
            }
            return db.query("files", projection, where(uri, selection), selectionArgs, null, null, sortOrder);
        }

        /** A query with its arguments in a Bundle (PictureSelector's album pages it so): selection, sort and the page's limit and offset. */
        @Override
        public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal cancel) {
            args = args != null ? args : Bundle.EMPTY;
            String sort = args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, "_id"), limit = args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
            if (limit == null && args.containsKey(ContentResolver.QUERY_ARG_LIMIT)) {
                limit = args.getInt(ContentResolver.QUERY_ARG_LIMIT) + " OFFSET " + args.getInt(ContentResolver.QUERY_ARG_OFFSET);
            }
            return query(uri, projection, args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
                    args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS), limit == null ? sort : sort + " LIMIT " + limit);
        }

        @Override
        public String getType(Uri uri) {
            try (Cursor row = query(uri, new String[]{"mime_type"}, null, null, null)) {
                return row.moveToFirst() ? row.getString(0) : null;
            }
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            ContentValues row = new ContentValues(values);
            int type = Arrays.asList("file", "images", "audio", "video").indexOf(uri.getPathSegments().get(1));
            File file = values.containsKey("_data") ? new File(values.getAsString("_data")) : new File(new File(Environment.getExternalStorageDirectory(),
                    values.containsKey("relative_path") ? values.getAsString("relative_path") : Environment.DIRECTORY_PICTURES), values.getAsString("_display_name"));
            file.getParentFile().mkdirs();
            long now = System.currentTimeMillis() / 1000;
            row.put("_data", file.getPath());
            row.put("media_type", Math.max(type, 0));
            row.put("bucket_id", file.getParent().toLowerCase().hashCode());
            row.put("bucket_display_name", file.getParentFile().getName());
            row.put("date_added", now);
            row.put("date_modified", now);
            return ContentUris.withAppendedId(uri, db.insert("files", null, row));
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            try (Cursor rows = query(uri, new String[]{"_data"}, selection, selectionArgs, null)) {
                while (rows.moveToNext()) {
                    new File(rows.getString(0)).delete();
                }
            }
            return db.delete("files", where(uri, selection), selectionArgs);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return db.update("files", values, where(uri, selection), selectionArgs);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            try (Cursor row = query(uri, new String[]{"_data"}, null, null, null)) {
                if (!row.moveToFirst()) {
                    throw new FileNotFoundException(uri.toString());
                }
                return ParcelFileDescriptor.open(new File(row.getString(0)), ParcelFileDescriptor.parseMode(mode));
            }
        }
    }
}
