package alnolin.lib.onecode.image;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 选择图片: lets the user take a photo with the camera or pick an image, copies it into the cache
 * and answers the starting activity's request code 20 with the copy's path in the "data" extra.
 */
public class SystemSelectImage extends Activity {
    /**
     * Request codes shared by the permission request and the camera (TAKE), and used for the
     * gallery (PICK).
     */
    private static final int TAKE = 1, PICK = 2;
    private Uri photoUri;

    public static void start(Activity from, GetPhotoInfo info) {
        from.startActivityForResult(new Intent(from, SystemSelectImage.class).putExtra("info", info), 20);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the dialog is not shown again; only the uri the camera writes to is
        // restored for onActivityResult.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photo");
            return;
        }
        GetPhotoInfo info = (GetPhotoInfo) getIntent().getSerializableExtra("info");
        new AlertDialog.Builder(this)
                .setItems(new String[]{info.takePhotoStr, info.selectPhotoStr}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            takePhoto();
                        } else {
                            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK);
                        }
                    }
                })
                .setNegativeButton(info.cancelStr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        finish();
                    }
                })
                .show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photo", photoUri);
    }

    private void takePhoto() {
        String[] need = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Runtime checks apply only from Android M. If either permission is missing, both are
        // requested and onRequestPermissionsResult calls takePhoto again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (checkSelfPermission(need[0]) != PackageManager.PERMISSION_GRANTED
                || checkSelfPermission(need[1]) != PackageManager.PERMISSION_GRANTED)) {
            requestPermissions(need, TAKE);
            return;
        }
        // An empty MediaStore row gives the camera a uri to write the full photo into;
        // onActivityResult deletes it after copying.
        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photoUri), TAKE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any denied permission finishes the activity without setting a result, so the caller
        // receives RESULT_CANCELED.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                finish();
                return;
            }
        }
        takePhoto();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For TAKE the stored photoUri is used. For PICK the uri comes from data, and a null data
        // gives null, so nothing is copied.
        Uri uri = requestCode == TAKE ? photoUri : data != null ? data.getData() : null;
        if (resultCode == RESULT_OK && uri != null) {
            // A millisecond timestamp in the name keeps each copy's file distinct.
            File file = new File(getCacheDir(), "image_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                // Copies 8192 bytes at a time until read returns no more bytes.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                // The result is set only after the whole copy. On failure the partial file is
                // deleted and the default canceled result stays.
                setResult(RESULT_OK, new Intent().putExtra("data", file.getAbsolutePath()));
            } catch (Exception e) {
                file.delete();
            }
        }
        // The camera's MediaStore row is removed whether the copy worked, failed or the camera was
        // cancelled.
        if (requestCode == TAKE && photoUri != null) {
            getContentResolver().delete(photoUri, null, null);
        }
        finish();
    }
}
