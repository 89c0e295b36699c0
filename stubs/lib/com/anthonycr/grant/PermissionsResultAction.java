// Stand-in for the unserved library com.anthonycr.grant.
package com.anthonycr.grant;

/** Told once: onGranted when every asked permission is granted, else onDenied with the first refused one. */
public abstract class PermissionsResultAction {
    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
