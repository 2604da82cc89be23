/*
 * Java-callable connectivity check that forwards to the isNetworkAvailable extension in
 * CommonExtensionsKtKt and returns its answer unchanged.
 */
package network;

import android.content.Context;

import com.dalrotra.sipcalc.common.CommonExtensionsKtKt;

public final class NetworkUtils {

    public static boolean checkInternetConnection(Context context) {
        return CommonExtensionsKtKt.isNetworkAvailable(context);
    }
}
