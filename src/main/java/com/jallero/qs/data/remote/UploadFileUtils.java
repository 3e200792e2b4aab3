/*
 * Turns files into multipart parts for the upload endpoints, naming each part after its file name
 * minus the extension.
 */
package com.jallero.qs.data.remote;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadFileUtils {

    public static List<MultipartBody.Part> toMultipartParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody body = RequestBody.create(MediaType.parse(""), file);
            String name = file.getName();
            // E.g. photo.jpg becomes form field photo with file name photo.jpg.
            parts.add(MultipartBody.Part.createFormData(stripExtension(name), name, body));
        }
        return parts;
    }

    public static String stripExtension(String name) {
        if (!TextUtils.isEmpty(name)) {
            int index = name.lastIndexOf('.');
            // Cuts at the last dot, so a.b.txt gives a.b; a name without a dot comes back
            // unchanged, as does a null or empty one.
            if (index > -1 && index < name.length()) {
                name = name.substring(0, index);
            }
        }
        return name;
    }

}
