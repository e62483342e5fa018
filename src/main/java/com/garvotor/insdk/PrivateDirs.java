package com.garvotor.insdk;

import android.content.Context;

/**
 * 私有目录。
 */
public class PrivateDirs {

    /**
     * @return DexClassLoader写入优化代码的私有目录
     */
    public static String getOptimizedDir(Context context) {
        return context.getDir("outdex", Context.MODE_PRIVATE).getAbsolutePath();
    }
}
