/*
 * Opens the cashier url in a WebView below a close button and reads the FreeBo passed in the
 * Intent. The close button and every other call to finish end in finish. finish fills a missing
 * message with the cancel text and hands the FreeBo to CallbackManager.
 */
package com.q1.sdk.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.q1.sdk.R;
import com.q1.sdk.bo.FreeBo;
import com.q1.sdk.callback.CallbackManager;
import com.q1.sdk.constant.CommConstants;
import com.q1.sdk.core.SdkRuntime;

/**
 * The cashier page of an order. Leaving it hands the payment's outcome to the host: cancelled unless
 * something else was set.
 */
public class FreeActivity extends Activity {
    private FreeBo freeBo;

    public static void start(String url, FreeBo freeBo) {
        // Starts from the activity SdkRuntime holds, so SdkRuntime.init must have run first.
        Activity activity = SdkRuntime.getInstance().getActivity();
        Intent intent = new Intent(activity, FreeActivity.class);
        intent.putExtra(CommConstants.KEY_FREE_URL, url);
        intent.putExtra(CommConstants.KEY_FREE_BO, freeBo);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish reports this instance, so any change to the outcome must be made on this object.
        freeBo = (FreeBo) getIntent().getSerializableExtra(CommConstants.KEY_FREE_BO);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button close = new Button(this);
        close.setText(R.string.q1_close);
        close.setOnClickListener(v -> finish());
        root.addView(close);
        WebView web = new WebView(this);
        root.addView(web);
        setContentView(root);
        web.loadUrl(getIntent().getStringExtra(CommConstants.KEY_FREE_URL));
    }

    @Override
    public void finish() {
        super.finish();
        // A message already set is kept; only an outcome with no message gets the cancel text.
        if (freeBo.message == null) {
            freeBo.message = getString(R.string.q1_pay_cancel);
        }
        // Runs after super.finish(), so the host hears the outcome as the page closes.
        CallbackManager.getInstance().onFreeResult(freeBo);
    }
}
