package app.config;

/**
 * Compile-time configuration values.
 * Holds endpoints, environment flags, branding, and storage settings used throughout the app.
 */
public final class AppConfig {
    // Core endpoint wiring
    public static final String baseUrl = "https://portal.quizdesk.example";
    /**
     * Ends with a slash while baseUrl does not, so paths joined onto each need different handling.
     */
    public static final String s3BaseUrl = "https://assets.quizdesk.example/deploy/";
    public static final String imageFolder = "Image";

    // Environment and branding
    public static final boolean isFeatureEnabled = true;
    public static final boolean isTestMode = false;
    public static final boolean isLogEnabled = true;
    /**
     * Boxed, unlike the other flags, so it is unboxed wherever it is tested as a condition.
     */
    public static final Boolean isOffline = Boolean.FALSE;
    public static final boolean isDebug = false;

    public static final String environment = "live";
    public static final String appName = "LumenPrep";
    public static final String projectName = "quizdesk_lumenprep";
    public static final String loginMode = "Login1";
    public static final String domain = "lumenprep.example";

    /**
     * Android compares only the integer versionCode between builds; versionName is free text.
     */
    public static final int versionCode = 4;
    public static final String versionName = "1.3";
    public static final String buildType = "release";                             // build type
    public static final String appPackage = "com.lumenprep.app";                    // Android application id

    /**
     * Starts with a slash and baseUrl has none, so baseUrl + calculatorPath forms a full URL.
     */
    public static final String calculatorPath = "/api/config/calculator/calculator.html";
    public static final String databaseFile = "QUIZDESK_LUMENPREP.db";               // local SQLite filename
}
