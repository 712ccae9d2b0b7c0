// Stand-in for com.skydoves:balloon's ArrowOrientation (not served): the side the arrow points from.
package com.skydoves.balloon;

public enum ArrowOrientation { BOTTOM, TOP, START, END }
