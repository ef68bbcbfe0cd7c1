/*
 * Installs itself as the default uncaught-exception handler. On a crash it builds a JSON report
 * from the set context, interaction mode and extras, POSTs it to the report URI, and then passes
 * the crash to the handler it replaced. The context and report URI have to be set before a crash
 * for a report to go out. A failure while building or sending is printed, and the crash still
 * reaches the previous handler. start and disable are synchronized and guarded by started, so
 * repeated calls do not chain the handler to itself.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

import org.json.JSONObject;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The crash reporter CrashReportConfig sets up: once started, an uncaught exception is posted as a JSON report
 * (package, stack trace, the extras, the interaction mode) to the report URI, then the handler that was there before
 * takes it; disable() gives crashes back to that handler.
 */
public class ReporterBuilder implements Thread.UncaughtExceptionHandler {
    private static final ReporterBuilder instance = new ReporterBuilder();

    private Uri reportUri;
    private ReportingInteractionMode interactionMode;
    private Bundle extras;
    private Context context;
    private Thread.UncaughtExceptionHandler previousHandler;
    private boolean started;

    public static ReporterBuilder getInstance() {
        return instance;
    }

    public void setReportUri(Uri reportUri) {
        this.reportUri = reportUri;
    }

    public void setInteractionMode(ReportingInteractionMode interactionMode) {
        this.interactionMode = interactionMode;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public synchronized void start() {
        if (!started) {
            // The old handler is kept so the crash can be passed on to it and so disable can
            // restore it.
            previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
            started = true;
        }
    }

    public synchronized void disable() {
        if (started) {
            // A handler installed by other code after start is replaced here by the saved one.
            Thread.setDefaultUncaughtExceptionHandler(previousHandler);
            started = false;
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        // Any exception from building or sending is caught, so the previous handler still receives
        // the crash.
        try {
            send(buildReport(error));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, error);
        }
    }

    private JSONObject buildReport(Throwable error) throws Exception {
        StringWriter trace = new StringWriter();
        // printStackTrace includes the cause chain, so the whole trace becomes one string.
        error.printStackTrace(new PrintWriter(trace));
        JSONObject report = new JSONObject();
        report.put("package", context.getPackageName());
        report.put("stack_trace", trace.toString());
        // String.valueOf gives "null" when no mode was set.
        report.put("interaction_mode", String.valueOf(interactionMode));
        JSONObject custom = new JSONObject();
        if (extras != null) {
            for (String key : extras.keySet()) {
                // Each extra becomes its string form, so nested bundles or arrays appear as their
                // toString text.
                custom.put(key, String.valueOf(extras.get(key)));
            }
        }
        report.put("extras", custom);
        return report;
    }

    private void send(JSONObject report) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(reportUri.toString()).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Five-second connect and read timeouts limit how long the crashing thread waits on
            // the network.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(report.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Reading the response code makes the request complete before the connection is
            // closed.
            connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }
}
