package com.velbevo.hkdanbing.bean;

import java.io.Serializable;

/**
 * A category of the followed videos (ImportantFollowPresenter.getAppVideoCategoryList).
 */
public class VideoCategoryBean implements Serializable {
}
