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
    private Button entry;

    public boolean isShowing() {
        return entry != null;
    }

    public void show() {
        Activity activity = SdkRuntime.getInstance().getActivity();
        if (entry != null || activity == null) {
            return;
        }
        entry = new Button(activity);
        entry.setText(R.string.q1_user_center);
        entry.setOnClickListener(v -> Managers.getViewManager().showUserCenter());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        activity.addContentView(entry, params);
    }

    public void hide() {
        if (entry != null) {
            ((ViewGroup) entry.getParent()).removeView(entry);
            entry = null;
        }
    }
}
