package com.allelor.scaletickets.utils;

import com.allelor.scaletickets.ScaleTicketApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads the app's bundled JSON (the mock data under assets). */
public class JsonUtil {

    /** The asset's text, or null when it cannot be read. */
    public static String getJsonString(String assetPath) {
        try (InputStream input = ScaleTicketApplication.get().getAssets().open(assetPath)) {
            return new String(readAll(input), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    private static byte[] readAll(InputStream input) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read = input.read(buffer); read != -1; read = input.read(buffer)) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
