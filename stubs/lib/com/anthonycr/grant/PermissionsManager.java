// Stand-in for the unserved library com.anthonycr.grant.
package com.anthonycr.grant;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import java.util.*;

/** Asks for the permissions not yet granted and tells each waiting action the outcome. */
public class PermissionsManager {
    private static final int REQUEST_CODE = 0x6772;
    private static PermissionsManager instance;
    /** Each waiting action with the permissions it still needs. */
    private final Map<PermissionsResultAction, Set<String>> pending = new LinkedHashMap<>();

    public static synchronized PermissionsManager getInstance() {
        if (instance == null) instance = new PermissionsManager();
        return instance;
    }

    public synchronized void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions, PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) {
            action.onGranted();
            return;
        }
        pending.put(action, new HashSet<>(missing));
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    /** Called with the results an activity receives in onRequestPermissionsResult. */
    public synchronized void notifyPermissionsChange(String[] permissions, int[] results) {
        Iterator<Map.Entry<PermissionsResultAction, Set<String>>> it = pending.entrySet().iterator();
        List<Runnable> calls = new ArrayList<>();
        while (it.hasNext()) {
            Map.Entry<PermissionsResultAction, Set<String>> e = it.next();
            final PermissionsResultAction action = e.getKey();
            for (int i = 0; i < permissions.length && i < results.length; i++) {
                if (!e.getValue().contains(permissions[i])) continue;
                if (results[i] != PackageManager.PERMISSION_GRANTED) {
                    final String denied = permissions[i];
                    calls.add(() -> action.onDenied(denied));
                    it.remove();
                    break;
                }
                e.getValue().remove(permissions[i]);
                if (e.getValue().isEmpty()) {
                    calls.add(action::onGranted);
                    it.remove();
                    break;
                }
            }
        }
        for (Runnable r : calls) r.run();
    }
}
