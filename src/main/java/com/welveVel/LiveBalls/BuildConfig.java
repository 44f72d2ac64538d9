package com.welveVel.LiveBalls;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
