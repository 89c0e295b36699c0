/*
 * Helpers for external storage state, for creating directories and files along with their parents,
 * and for turning a picked Uri into a local path. getFilePathByUri tries the cheap answers first:
 * the own path of a file Uri or one with no scheme, then a _data column that names an existing
 * file. Only after both fail does it copy the content stream into the app cache directory under
 * the display name.
 */
package com.velroro.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具
 */
public class Files {

    /** 外部存储（SD卡）是否可用 */
    public static boolean isAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** 创建目录（含上级目录），返回该目录；无法创建时返回 null */
    public static File makeDir(String dirPath) {
        File dir = new File(dirPath);
        // An existing directory is returned as is; if mkdirs fails for any other reason, such as a
        // plain file already at that path, the result is null.
        return dir.isDirectory() || dir.mkdirs() ? dir : null;
    }

    /** 创建文件（含上级目录），失败时返回 null */
    public static File makeFile(String filePath) {
        File file = new File(filePath);
        try {
            File parent = file.getParentFile();
            if (parent != null) {
                // The result is ignored: if the parent cannot be made, createNewFile throws
                // IOException and the method returns null.
                makeDir(parent.getPath());
            }
            if (file.exists() || file.createNewFile()) {
                return file;
            }
        } catch (IOException e) {
            // falls through to null
        }
        return null;
    }

    public static String getFilePath(String dirPath, String fileName) {
        return dirPath + File.separator + fileName;
    }

    /**
     * 由选择文件返回的 Uri 得到文件路径：file 直接取路径；content 先查 _data 列，
     * 查不到时把内容复制到缓存目录并返回该文件路径。失败时返回 null。
     */
    public static String getFilePathByUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        // Try-with-resources closes the cursor on every exit, including the early return of a
        // _data path.
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex("_data");
                String path = data >= 0 ? cursor.getString(data) : null;
                // A _data path is used only if that file still exists; otherwise the display name
                // is kept for the copy below.
                if (path != null && new File(path).exists()) {
                    return path;
                }
                int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (display >= 0) {
                    name = cursor.getString(display);
                }
            }
        } catch (Exception e) {
            // not queryable: copy the stream below
        }
        if (name == null) {
            // Keeps only the final name part, e.g. a segment docs/a.pdf gives a.pdf; with no
            // segment the copy is named "file".
            name = uri.getLastPathSegment() == null ? "file" : new File(uri.getLastPathSegment()).getName();
        }
        // An existing cache file with the same name is overwritten.
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
