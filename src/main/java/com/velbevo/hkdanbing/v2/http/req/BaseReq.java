/*
 * Marker base class whose only role is making request subclasses Serializable; it has no fields.
 */
package com.velbevo.hkdanbing.v2.http.req;

import java.io.Serializable;

public class BaseReq implements Serializable {
}
