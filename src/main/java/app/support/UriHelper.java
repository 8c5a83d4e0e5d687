/*
 * Groups static helpers: Triple DES encryption and decryption in CBC mode, naming the file behind
 * a content or file URI, and cancelling a shared Timer, plus a Provider implementation. File
 * naming prefers the provider's display name or the file's own name. Failing that, it generates a
 * random UUID plus an extension taken from the MIME type or the path. The crypto helpers return
 * null on any failure instead of throwing, so callers must check the result.
 */
package app.support;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.net.UriKt;

import app.utils.AppCallbacks;
import common.Defaults;

import common2.AuthUtils;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Timer;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import provider.Provider;

import registry.Registry;

public final class UriHelper implements AppCallbacks, Provider{

    public static final UriHelper instance = new UriHelper();
    /**
     * Index-aligned with reservedParamNames: both hold 15 entries, and user_id pairs with _id. The
     * short names _sno and _sid each appear twice, so a short name can map back to two long names.
     */
    public static final String[] reservedEventNames = new String[]{"firebase_last_notification", "first_open_time", "first_visit_time", "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install", "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number", "ga_session_id", "last_gclid", "session_number", "session_id"};
    public static final String[] reservedParamNames = new String[]{"_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa", "_sno", "_sid", "_lgclid", "_sno", "_sid"};
    public static Timer timer;

    /**
     * Key bytes come from s in the platform default charset, and the IV comes from s2 via
     * AuthUtils.buildIv. Any exception during key setup or encryption yields null.
     */
    public static final byte[] encrypt3Des(String s, String s2, byte[] data) {
        try {
            SecretKeySpec secureKeySpec = new SecretKeySpec(s.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secureKeySpec, new IvParameterSpec(AuthUtils.buildIv(cipher, s2)));
            return cipher.doFinal(data);
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Mirror of encrypt3Des, so the same s and s2 must be used. A wrong key or corrupted data
     * usually surfaces as a padding failure, which also returns null.
     */
    public static final byte[] decrypt3Des(String s,String s2, byte[] data){
        try{
            SecretKeySpec secureKeySpec = new SecretKeySpec(s.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secureKeySpec, new IvParameterSpec(AuthUtils.buildIv(cipher, s2)));
            return cipher.doFinal(data);}
        catch(Exception e){
            return null;
        }
    }

    /**
     * Returns a random UUID plus an extension. A content URI takes the extension from the
     * resolver's MIME type (image/png gives <uuid>.png); any other URI takes it from the path
     * (/a/b.jpg gives <uuid>.jpg). With no extension the result is just the UUID.
     */
    public static final String buildFileName(Context context, Uri uri) {
        StringBuilder sb = new StringBuilder();
        sb.append(UUID.randomUUID());
        String mime = "";
        String mime2;
        // A null scheme fails this check and takes the path branch.
        if ("content".equals(uri.getScheme())) {
            mime2 = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        }
        else {
            String str9 = uri.getPath();
            if(str9 != null) {
                mime2 = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(str9)).toString());
            }
            else {
                mime2 = null;
            }

            if(mime2 == null) {
                mime2 = mime;
            }
        }

        // The dot is added only for a non-empty extension.
        sb.append((mime2 == null || mime2.length() <= 0) ? mime : "." + mime2);
        return sb.toString();
    }

    public static final String getFileName(Context context, Uri uri) {
        String str = null;
        String scheme = uri.getScheme();
        if (scheme != null) {
            int hashCode = scheme.hashCode();
            // The hash comparisons only route: a scheme must still equal "file" or "content" to
            // take its branch. Anything else, including a null scheme, gets a generated name.
            if (hashCode != 3143036) {
                if (hashCode == 951530617 && scheme.equals("content")) {
                    try {
                        int columnIndex;

                        // Any exception from the query or the cursor read is swallowed, leaving
                        // str null so the generated name is used. The finally closes the cursor
                        // even when reading fails.
                        Cursor query = context.getContentResolver().query(uri, null, null, null, null, null);
                        if(query != null) {
                            try {
                                query.moveToFirst();
                                columnIndex = query.getColumnIndex("_display_name");

                                // Skips the read when the provider has no display-name column,
                                // where getColumnIndex returns -1.
                                if (columnIndex >= 0 && columnIndex < query.getColumnCount()) {
                                    str = query.getString(columnIndex);
                                }
                            } finally {
                                query.close();
                            }
                        }
                    } catch (Exception unused) {
                    }
                    return str == null ? buildFileName(context, uri) : str;
                }
            } else if (scheme.equals("file")) {
                // File URIs use the file's own name, the last segment of its path.
                return UriKt.toFile(uri).getName();
            }
        }
        return buildFileName(context, uri);
    }

    @Override
    public Object create() {
        // LinkedHashSet keeps insertion order and drops duplicates.
        return new LinkedHashSet();
    }

    @Override
    public Object get() {
        List list = Defaults.values;
        return Registry.instance.current().value();
    }

    /**
     * Static synchronized, so concurrent cancels don't race. Clearing the field afterwards makes
     * repeat calls no-ops.
     */
    public static synchronized void cancelTimer() {
        Timer timer = UriHelper.timer;
        if (timer != null) {
            timer.cancel();
            UriHelper.timer = null;
        }

    }

}
