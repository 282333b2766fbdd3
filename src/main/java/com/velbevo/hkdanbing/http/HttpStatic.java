/*
 * Declares an empty class with no fields or methods.
 */
package com.velbevo.hkdanbing.http;

public class HttpStatic {
}
