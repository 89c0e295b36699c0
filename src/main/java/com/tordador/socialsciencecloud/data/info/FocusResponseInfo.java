/*
 * Same fields as IrEventInfo; this subclass adds nothing of its own.
 */
package com.tordador.socialsciencecloud.data.info;

public class FocusResponseInfo extends IrEventInfo {
}
