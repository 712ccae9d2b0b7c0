// Stand-in for com.skydoves:balloon's BalloonAnimation (not served): the show animation.
package com.skydoves.balloon;

public enum BalloonAnimation { NONE, ELASTIC, FADE, CIRCULAR, OVERSHOOT }
