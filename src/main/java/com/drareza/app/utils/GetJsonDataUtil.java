/*
 * Reads a text file from the app's assets into a single string.
 */
package com.drareza.app.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {
    public static String getJson(Context context, String file) {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(file)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                // Lines are joined without their line breaks, which suits JSON but not line-based
                // text.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On a read failure, whatever was read so far is returned, possibly an empty string.
            e.printStackTrace();
        }

        return stringBuilder.toString();
    }


}
