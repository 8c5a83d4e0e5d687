/*
 * Holds key names and a relative directory path, all set once in the static initializer. SDK_DIR
 * joins three segments with File.separator, so it uses '/' on Android. The fields are not final.
 */
package listener;

import java.io.File;

public final class SdkConstants {
    public static String KEY_ENABLE_SHOW_DOWNLOAD_URL;
    public static String KEY_QRCODE;
    public static String KEY_RESTORE_LANDSCAPE;
    public static String KEY_SCOPE;
    public static String SDK_DIR;

    static {
        StringBuilder builder = new StringBuilder("tencent");
        String separator = File.separator;
        SDK_DIR = builder.append(separator).append("mobileqq").append(separator).append("opensdk").toString();
        KEY_RESTORE_LANDSCAPE = "key_restore_landscape";
        KEY_SCOPE = "key_scope";
        KEY_QRCODE = "key_qrcode";
        KEY_ENABLE_SHOW_DOWNLOAD_URL = "key_enable_show_download_url";
    }
}
