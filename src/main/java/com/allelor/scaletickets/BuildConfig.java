package com.allelor.scaletickets;

/** The build's constants (a Gradle build would generate this class). */
public final class BuildConfig {
    public static final String APPLICATION_ID = "ag.quarevo.scaletickets.canby";
    public static final int VERSION_CODE = 405;
    public static final String VERSION_NAME = "3.10.405";
}
