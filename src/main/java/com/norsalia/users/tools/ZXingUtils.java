/*
 * Turns a text into a QR code bitmap. zxing encodes the text into a matrix of modules, and that
 * matrix is copied pixel by pixel into an opaque black-and-white ARGB bitmap.
 */
package com.norsalia.users.tools;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes QR code pictures (pick-up codes, share links) with zxing.
 */
public class ZXingUtils {

    private ZXingUtils() {
    }

    /**
     * A black-on-white QR code of the text, width x height pixels; null where the text is empty
     * or cannot be encoded.
     */
    public static Bitmap createQRImage(String url, final int width, final int height) {
        if (url == null || url.length() == 0 || width <= 0 || height <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
            // A quiet zone of one module, narrower than the encoder's default border, leaves more
            // of the picture for the code itself.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // The index is row-major: with width 200, the cell at x 3, y 2 lands at
                    // 2*200+3 = 403. Set cells turn opaque black and the rest turn opaque white.
                    pixels[y * width + x] = bitMatrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
