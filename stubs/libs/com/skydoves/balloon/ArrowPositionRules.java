// Stand-in for com.skydoves:balloon's ArrowPositionRules (not served): how the arrow is placed.
package com.skydoves.balloon;

public enum ArrowPositionRules { ALIGN_BALLOON, ALIGN_ANCHOR }
