/*
 * Adds a floating user-center button to the current activity and removes it again. The button is
 * kept in SdkRuntime under one key, and its presence there is what counts as showing, for every
 * instance of this class.
 */
package com.q1.sdk.manager;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.q1.sdk.R;
import com.q1.sdk.core.SdkRuntime;

/**
 * The floating user-center entry on the game's screen.
 */
public class UserCenterManager {
    private static final String KEY_ENTRY = "userCenterEntry";

    private Button entry() {
        return (Button) SdkRuntime.getInstance().get(KEY_ENTRY, null);
    }

    public boolean isShowing() {
        return entry() != null;
    }

    public void show() {
        Activity activity = SdkRuntime.getInstance().getActivity();
        // Never adds a second button, and does nothing when no activity is set.
        if (isShowing() || activity == null) {
            return;
        }
        Button entry = new Button(activity);
        entry.setText(R.string.q1_user_center);
        entry.setOnClickListener(v -> Managers.getViewManager().showUserCenter());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The button sits at the left edge of the activity's content, centred vertically.
        params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        activity.addContentView(entry, params);
        SdkRuntime.getInstance().put(KEY_ENTRY, entry);
    }

    public void hide() {
        Button entry = entry();
        if (entry != null) {
            ((ViewGroup) entry.getParent()).removeView(entry);
            // Clearing the key makes isShowing return false and lets show add a new button.
            SdkRuntime.getInstance().put(KEY_ENTRY, null);
        }
    }
}
