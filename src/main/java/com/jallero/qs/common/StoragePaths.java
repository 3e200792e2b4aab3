/*
 * Builds the app's working directory path under external storage once, when the interface is first
 * loaded.
 */
package com.jallero.qs.common;

import android.os.Environment;

import java.io.File;

/**
 * 配置存储路径
 */
public interface StoragePaths {
    String workDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
            + "zzt_qc";
}
