/*
 * Maps a type number from 1 to 15 to a numeric code and to a name through two parallel conditional
 * chains, and forwards custom view clicks to the landscape icon handler.
 */
package androidx.constraintlayout.core.state;

import android.content.Context;
import android.view.View;

import com.pelnemex.onekeyjni.onekeysdk.OneKeyLandscapeUIConfigKt;

import onekey.CustomViewClickListener;

import util.IntEnums;

public final class b_2
  implements CustomViewClickListener {
    public static int[] _values ( ) {
        return IntEnums.values(15);
    }

    @Override
    public void onClick ( Context context, View view ) {
        OneKeyLandscapeUIConfigKt.onIconClick(context, view);
    }

    public static int toConnectionCode ( int type ) {
        if (type < 1 || type > 15) {
            // throw null raises a NullPointerException for any type outside 1 to 15.
            throw null;
        }
        // Codes are not in type order: 7 gives 12, 9 gives 3, and 15 falls through to -1.
        return type == 1 ? 0 : type == 2 ? 1 : type == 3 ? 2 : type == 4 ? 4 : type == 5 ? 5 : type == 6 ? 6 : type == 7 ? 12 : type == 8 ? 8 : type == 9 ? 3 : type == 10 ? 13 : type == 11 ? 11 : type == 12 ? 9 : type == 13 ? 10 : type == 14 ? 15 : -1;
    }

    public static String connectionTypeName ( int type ) {
        if (type < 1 || type > 15) {
            throw null;
        }
        // Types 5, 6 and 7 share one name, and type 15 falls through to "none".
        return type == 1 ? "WIFI" : type == 2 ? "unicom2G" : type == 3 ? "mobile2G" : type == 4 ? "telecom2G" : type == 5 ? "telecom3G" : type == 6 ? "telecom3G" : type == 7 ? "telecom3G" : type == 8 ? "unicom3G" : type == 9 ? "unicom3G" : type == 10 ? "LTE" : type == 11 ? "IDEN" : type == 12 ? "HSUPA" : type == 13 ? "HSPA" : type == 14 ? "HSPAP" : "none";
    }
}
