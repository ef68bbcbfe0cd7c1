package com.syvetor.basis.crashreport;

/**
 * How the user is told of a crash report (CrashReportConfig asks for a notification).
 */
public enum ReportingInteractionMode {
    NOTIFICATION
}
