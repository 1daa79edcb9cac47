/*
 * Shows SDK pages in dialogs on the activity SdkRuntime holds. It tracks them in a list kept in
 * the runtime state, so the page opened last is the top one. A page leaves the list through
 * dismiss, or through the dismiss listener when its dialog closes by other means. The list lives
 * in MemoryCache, so SdkRuntime.init with a new application empties it.
 */
package com.q1.sdk.core;

import android.app.Dialog;

import com.q1.sdk.view.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the SDK's pages as dialogs on the game's activity and keeps them in the order they opened.
 */
public class DialogManager {
    private static final DialogManager instance = new DialogManager();
    private static final String KEY_PAGES = "pages";

    public static DialogManager getInstance() {
        return instance;
    }

    /** The open pages, kept with the run's state. */
    @SuppressWarnings("unchecked")
    private List<BaseView> views() {
        // Created on first use and stored back, so every caller shares the one list.
        List<BaseView> views = (List<BaseView>) SdkRuntime.getInstance().get(KEY_PAGES, null);
        if (views == null) {
            views = new ArrayList<>();
            SdkRuntime.getInstance().put(KEY_PAGES, views);
        }
        return views;
    }

    public void showView(final BaseView view) {
        Dialog dialog = new Dialog(SdkRuntime.getInstance().getActivity());
        dialog.setContentView(view.getView());
        // Covers closes by other means, such as the back key. After dismiss() has already removed
        // the page, this removes nothing.
        dialog.setOnDismissListener(d -> views().remove(view));
        view.setDialog(dialog);
        views().add(view);
        dialog.show();
    }

    public void showDialog(Dialog dialog) {
        dialog.show();
    }

    /** The page on top, or null when none is open. */
    public BaseView getTopView() {
        List<BaseView> views = views();
        return views.isEmpty() ? null : views.get(views.size() - 1);
    }

    public void dismiss(BaseView view) {
        views().remove(view);
        view.getDialog().dismiss();
    }

    public void dismissAll() {
        // Iterates over a copy, because each dismiss removes from the list and the dismiss
        // listener may remove again.
        for (BaseView view : new ArrayList<>(views())) {
            dismiss(view);
        }
    }
}
