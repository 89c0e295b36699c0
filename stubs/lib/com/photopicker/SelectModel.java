// Stand-in for the unserved library com.photopicker.
package com.photopicker;

/** SINGLE returns on the first tap; MULTI collects taps until 完成. */
public enum SelectModel { SINGLE, MULTI }
