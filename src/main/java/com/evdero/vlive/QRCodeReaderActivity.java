/*
 * Has no layout of its own. onCreate hands off to the camera app, and onActivityResult does all
 * the work: it reads the small picture the camera returns, decodes a QR code from it, then either
 * opens the add screen with the code's text or shows a message. It finishes in every case, so it
 * never stays on screen after the camera returns.
 */
package com.evdero.vlive;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * Asks the camera app for a picture and opens AddActivity with the device number its QR code holds.
 */
public class QRCodeReaderActivity extends AppCompatActivity {
    /**
     * Request code passed with the camera launch.
     */
    public final int cameraRequest = 7;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a recreate, such as after rotation, the bundle is non-null and the camera is not
        // launched a second time.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraRequest);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String deviceNumber = null;
        if (resultCode == RESULT_OK && data != null) {
            // With no output location given, the capture intent returns a small preview bitmap
            // under the data extra.
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            int width = bitmap.getWidth(), height = bitmap.getHeight();
            // One ARGB int per pixel, row by row; a 160 by 120 picture gives 19200 entries.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            try {
                // The decode turns pixels into luminance, binarises them and reads one QR code;
                // its text is used unchanged as the device number.
                deviceNumber = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(width, height, pixels)))).getText();
            } catch (ReaderException e) {
                // no QR code in the picture
            }
        }
        // A cancelled capture, a missing result or an unreadable code all end here with the same
        // message.
        if (deviceNumber == null) {
            Toast.makeText(this, "No QR code found", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this, AddActivity.class);
            intent.putExtra("device_number", deviceNumber);
            startActivity(intent);
        }
        finish();
    }
}
