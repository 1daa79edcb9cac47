/*
 * Base of the SDK pages. Subclasses add views through text, field and button in their
 * constructors, and the views appear in that order under the title. The root is a vertical layout
 * padded by 32 pixels. close passes this page to DialogManager to be dismissed.
 */
package com.q1.sdk.view;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.q1.sdk.R;
import com.q1.sdk.core.DialogManager;
import com.q1.sdk.core.SdkRuntime;

/**
 * An SDK page, built in code on the game's activity: its title, then its fields and buttons in order,
 * then the close button. DialogManager shows it as a dialog.
 */
public abstract class BaseView {
    protected final Activity activity;
    private final String title;
    private final LinearLayout root;
    private Dialog dialog;

    protected BaseView(int titleId) {
        // Needs an activity in SdkRuntime; with none, the next line throws NullPointerException.
        activity = SdkRuntime.getInstance().getActivity();
        title = activity.getString(titleId);
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        // The title is the first child, so it stays above every view a subclass adds.
        text(title).setTextSize(20);
    }

    protected TextView text(CharSequence content) {
        TextView view = new TextView(activity);
        view.setText(content);
        root.addView(view);
        return view;
    }

    protected EditText field(int hintId, boolean secret) {
        EditText view = new EditText(activity);
        view.setHint(hintId);
        view.setSingleLine();
        if (secret) {
            // Password input masks the characters as they are typed.
            view.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        root.addView(view);
        return view;
    }

    protected Button button(CharSequence label, View.OnClickListener listener) {
        Button view = new Button(activity);
        view.setText(label);
        view.setOnClickListener(listener);
        root.addView(view);
        return view;
    }

    protected Button button(int labelId, View.OnClickListener listener) {
        return button(activity.getString(labelId), listener);
    }

    /**
     * Trimmed, so spaces around the input are not sent.
     */
    protected static String textOf(EditText field) {
        return field.getText().toString().trim();
    }

    public String getTitle() {
        return title;
    }

    /** The page with its close button last. */
    public View getView() {
        // The close button is appended only while no dialog is set, so it lands after every view
        // the subclass added.
        if (dialog == null) {
            button(R.string.q1_close, v -> close());
        }
        return root;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public void close() {
        DialogManager.getInstance().dismiss(this);
    }
}
