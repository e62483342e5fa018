/*
 * Holds shared string constants for the SDK name, directory names and broadcast actions, plus a
 * cached path to the SDK's internal package directory.
 */
package com.garvotor.sdk.protocols;

import android.content.Context;

import java.io.File;

/**
 * 公共常量类
 *
 *
 * @see ProtocolKeys
 * @see ProtocolConfigs
 *
 */
public class CommonConstants {

    /** SDK名称常量（字符串） */
    public static final String SDKNAME_EN = "qhopensdk";
    /** SDK安装包所在文件夹名 */
    public static final String PRO_PACKAGE_DIR = "pro";
    /** SDK资源文件所在文件夹名 */
    public static final String PRO_PACKAGE_RES_UNZIP_DIR = "res";
    /** SDK销毁动作常量（字符串） */
    public static final String ACTION_MATRIX_DESTROYED = "action_matrix_destroyed";
    /** 确认对话框确定动作 */
    public static final String ACTION_CONFIRM_DIALOG_OK = "action_confirm_dialog_ok";
    /** 确认对话框取消动作 */
    public static final String ACTION_CONFIRM_DIALOG_CANCEL = "action_confirm_dialog_cancel";

    /** SDK内部存储所在地址 */
    private static String PRO_INTERNAL_STORAGE_BASE = null;

    /**
     * 获取SDK内部存储地址
     * @param context
     * @return SDK内部存储地址
     */
    public static String getProInternalStorageBase(Context context) {
        // Computed on the first call only, so later contexts are ignored; a files dir of
        // /data/data/app/files yields /data/data/app/files/qhopensdk/pro/ with a trailing
        // separator.
        if (PRO_INTERNAL_STORAGE_BASE == null) {
            PRO_INTERNAL_STORAGE_BASE = context.getFilesDir().getAbsolutePath() + File.separator + CommonConstants.SDKNAME_EN +
                    File.separator + CommonConstants.PRO_PACKAGE_DIR + File.separator;
        }
        return PRO_INTERNAL_STORAGE_BASE;
    }

}
