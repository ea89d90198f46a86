package com.telnovo.catalogue.scratch;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class ScratchCoverage {

    // Share of zero bytes in the bitmap's pixel data, i.e. how much has been cleared
    public static float getClearedFraction(Bitmap bitmap){
        if (bitmap == null) return 0f;

        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getHeight() * bitmap.getRowBytes());
        bitmap.copyPixelsToBuffer(buffer);
        byte[] array = buffer.array();

        int px;
        int cleared = 0;
        int length = array.length;

        for (int i = 0; i < length; i++) {
            px = array[i];
            if (px == 0) cleared++;
        }

        return (float) cleared/length;
    }

}
