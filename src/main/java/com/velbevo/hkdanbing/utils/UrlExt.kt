/*
 * Classifies URL or path strings by file extension, ignoring case, so callers can tell image links
 * from video links.
 */
package com.velbevo.hkdanbing.utils

fun String.isMp4Url(): Boolean {
    return this.lowercase().endsWith(".mp4".lowercase())
}

fun String.isJpgUrl(): Boolean {
    return this.lowercase().endsWith(".jpg".lowercase())
}

fun String.isPngUrl(): Boolean {
    return this.lowercase().endsWith(".png".lowercase())
}

fun String.isJpegUrl(): Boolean {
    return this.lowercase().endsWith(".jpeg".lowercase())
}

fun String.isGifUrl(): Boolean {
    return this.lowercase().endsWith(".gif".lowercase())
}

fun String.isWebpUrl(): Boolean {
    return this.lowercase().endsWith(".webp".lowercase())
}

fun String.isImageUrl(): Boolean {
    // True when any of the five image suffixes matches. Only the very end is checked, so "a.JPG"
    // matches but "a.jpg?x=1" does not.
    return this.isJpgUrl() or this.isJpegUrl() or this.isGifUrl() or this.isWebpUrl() or this.isPngUrl()
}

fun String.isVideoUrl(): Boolean {
    return this.isMp4Url()
}
