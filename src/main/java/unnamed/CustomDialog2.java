/*
 * A Dialog subclass that also owns a second, lazily created loading dialog built from the hosting
 * Activity. Its own lifecycle drives a stopped flag: onStart clears it and onStop sets it.
 * showDialog checks that flag, so the loading dialog is not shown while this dialog is stopped. A
 * layout resource passed at construction is inflated in onCreate and kept in contentView, as is
 * any view given to setContentView. The overridden show and dismiss catch and log exceptions
 * instead of propagating them. Each method times itself and prints only when the elapsed
 * milliseconds exceed a fixed threshold, without affecting its result.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class CustomDialog2 extends Dialog {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    /**
     * Last view set as content, either by onCreate inflation or by setContentView; null until
     * then.
     */
    public View contentView;

    /**
     * True between onStop and the next onStart; false initially.
     */
    private boolean  stopped;

   /**
    * Loading dialog from createDialog. It is created on the first showDialog and reused
    * afterwards, since dismissDialog does not clear it.
    */
   public  Dialog dialog;

   public Activity activity;

    private int layoutResId;
    
    /**
     * Uses the default theme and layout id 0, so onCreate inflates nothing.
     */
    public CustomDialog2(Context context) {
        this(context, R.style.SSdkCustomDialog, 0);
    }

    public CustomDialog2(Context context, int layoutResId) {
        this(context, R.style.SSdkCustomDialog, layoutResId);
    }

    /**
     * The context must be an Activity, because the cast throws ClassCastException otherwise; the
     * activity is later passed to LoadingDialogs.create.
     */
    public CustomDialog2(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        this.activity = (Activity) context;
        this.layoutResId = layoutResId;
    }


    public View getContentView() {
        long startTime = System.currentTimeMillis();
        View tmpReturn = contentView;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708929330923L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return tmpReturn;
    }

    public boolean isStopped() {
        long startTime = System.currentTimeMillis();
        boolean tmpReturn = stopped;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708929330923L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return tmpReturn;
    }

    @Override
    public void dismiss() {
        long startTime = System.currentTimeMillis();
        // Any exception from the platform dismiss is logged with its stack trace and swallowed, so
        // callers never see it.
        try {super.dismiss();} catch (Exception e) {LogHelper.logThrowable(TAG, e);}
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708929330923L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Creates a fresh loading dialog on each call; showDialog stores the result in the dialog
     * field so later calls reuse it.
     */
    public Dialog createDialog() {
        long startTime = System.currentTimeMillis();
        AlertDialog dialog = LoadingDialogs.create(activity);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708929330923L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return dialog;
    }

    /**
     * Order matters: the stopped check comes first, then lazy creation, then show only if the
     * dialog is not already showing, so repeated calls never show it twice.
     */
    public void showDialog() {
        long startTime = System.currentTimeMillis();
        if(stopped) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1708929330923L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }
        if(dialog == null) {
            dialog = createDialog();
        }
        if(!isDialogShowing()) {
            dialog.show();
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708929330923L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Dismisses the loading dialog only, not this dialog; it does nothing if the loading dialog
     * was never created.
     */
    public void dismissDialog() {
        long startTime = System.currentTimeMillis();
        if(dialog != null) {
            dialog.dismiss();
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708929330923L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public boolean isDialogShowing() {
        long startTime = System.currentTimeMillis();
        boolean tmpReturn = dialog != null && dialog.isShowing();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708929330923L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return tmpReturn;
    }
    
 @Override
    public void onCreate(Bundle savedInstanceState) {
     long startTime = System.currentTimeMillis();
     super.onCreate(savedInstanceState);
     // Only positive ids are inflated, and 0 leaves the content to be set elsewhere. Inflating
     // with a null parent means the root view's layout params are not applied.
     if (layoutResId > 0) {
    	 setContentView(contentView =  LayoutInflater.from(getContext()).inflate(layoutResId, null));
     }
     long endTime = System.currentTimeMillis();
     if ((endTime - startTime) > 1708929330923L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }


    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        // Cleared so that showDialog works again once this dialog starts.
        stopped = false;
    	super.onStart();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708929330923L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void onStop() {
        long startTime = System.currentTimeMillis();
        stopped = true;
    	super.onStop();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708929330923L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
    
    @Override
    public void setContentView(@NonNull View view) {
        long startTime = System.currentTimeMillis();
    	// Recording the view here also covers content that callers set directly, keeping
    	// getContentView accurate.
    	super.setContentView(view);
    	contentView = view;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708929330923L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void show() {
        long startTime = System.currentTimeMillis();
        // Exceptions from the platform show are swallowed and only their message is logged, so a
        // failed show does not interrupt the caller.
        try {super.show();} catch(Exception e) {LogHelper.logDebug(TAG, e.getMessage());}
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708929330923L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

}
