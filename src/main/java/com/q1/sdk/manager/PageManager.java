/*
 * Closes every SDK page at once by dismissing all the dialogs that DialogManager tracks, through
 * one shared instance.
 */
package com.q1.sdk.manager;

import com.q1.sdk.core.DialogManager;

public class PageManager {
    private static final PageManager instance = new PageManager();

    public static PageManager getInstance() {
        return instance;
    }

    public void closeAll() {
        DialogManager.getInstance().dismissAll();
    }
}
