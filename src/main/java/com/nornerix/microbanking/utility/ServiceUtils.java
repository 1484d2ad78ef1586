/*
 * Stops a service that is known only by an intent action. The action is first resolved through
 * PackageManager to a single service component, and only then is an explicit stop request sent.
 * Current Android versions reject implicit intents passed to stopService with
 * IllegalArgumentException.
 */
package com.nornerix.microbanking.utility;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public class ServiceUtils {

    public static void stopService(String intentUri, Context context) {
        Intent implicit = new Intent();
        implicit.setAction(intentUri);

        Intent explicit = convertImplicitIntentToExplicitIntent(implicit, context);
        // When resolution fails, nothing is sent and the caller gets no signal of it.
        if (explicit != null) {
            context.stopService(explicit);
        }
    }


    private static Intent convertImplicitIntentToExplicitIntent(Intent implicitIntent, Context context) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfoList = pm.queryIntentServices(implicitIntent, 0);

        // The action must match exactly one service. Zero matches or several matches give null, so
        // an ambiguous action never stops an arbitrary service.
        if (resolveInfoList == null || resolveInfoList.size() != 1) {
            return null;
        }

        ResolveInfo serviceInfo = resolveInfoList.get(0);
        ComponentName component = new ComponentName(serviceInfo.serviceInfo.packageName,
          serviceInfo.serviceInfo.name);
        // The copy keeps the original action and extras, and setComponent then makes it explicit.
        Intent explicitIntent = new Intent(implicitIntent);
        explicitIntent.setComponent(component);

        return explicitIntent;
    }
}
