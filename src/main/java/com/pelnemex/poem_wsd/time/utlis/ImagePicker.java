/*
 * Avatar picking. showPickDialog lets the user choose the camera or the gallery and starts that
 * app for a result under the caller's request code. cropImage then starts a square crop of a file
 * into an output path, such as one from getCropPath. Files are passed as FileProvider content URIs
 * with granted permissions, and results arrive in the activity's onActivityResult.
 */
package com.pelnemex.poem_wsd.time.utlis;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;

import java.io.File;

/**
 * 头像选择: 拍照或相册, 然后裁剪
 */
public class ImagePicker {
    /**
     * Evaluated once, when the class loads, on the device's external storage.
     */
    public static final String IMAGE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/poem_wsd/";
    public static final String IMAGE_NAME = "avatar_camera.jpg";

    private final Activity activity;

    public ImagePicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * cameraRequest: 拍照结果的请求码, galleryRequest: 相册结果的请求码
     */
    public void showPickDialog(final int cameraRequest, final int galleryRequest) {
        new AlertDialog.Builder(activity)
                .setTitle("设置头像")
                .setItems(new String[]{"拍照", "相册"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 is the camera; anything else is the gallery.
                        if (which == 0) {
                            File file = new File(IMAGE_DIR, IMAGE_NAME);
                            // The folder must exist before the camera app is asked to write the
                            // picture there.
                            file.getParentFile().mkdirs();
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriOf(file));
                            // Lets the camera app write to the URI it is given.
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            activity.startActivityForResult(intent, cameraRequest);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            activity.startActivityForResult(intent, galleryRequest);
                        }
                    }
                })
                .show();
    }

    /**
     * 裁剪结果的保存路径, 每次一个新文件
     */
    public String getCropPath() {
        File dir = new File(activity.getFilesDir(), "avatar");
        dir.mkdirs();
        // The timestamp makes each path new, except that two calls within the same millisecond
        // return the same path.
        return new File(dir, "crop_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    public void cropImage(String sourcePath, String outputPath, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uriOf(new File(sourcePath)), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriOf(new File(outputPath)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    private Uri uriOf(File file) {
        // The authority must match a FileProvider declared for the app, and the file must lie
        // under its configured paths, or getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(activity, "com.pelnemex.poem_wsd.time.fileprovider", file);
    }
}
