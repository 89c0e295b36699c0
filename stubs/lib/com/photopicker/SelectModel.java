// Stand-in for the unserved library com.photopicker.
package com.photopicker;

/** SINGLE returns on the first tap (the only mode the app asks for). */
public enum SelectModel { SINGLE }
