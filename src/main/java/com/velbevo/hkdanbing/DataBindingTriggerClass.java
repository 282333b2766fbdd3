package com.velbevo.hkdanbing;

//空的占位类
public class DataBindingTriggerClass {
}
