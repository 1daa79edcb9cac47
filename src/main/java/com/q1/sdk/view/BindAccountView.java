/*
 * Lays out the bind page for a guest account. Any type other than "0", null included, gives the
 * account-and-password form.
 */
package com.q1.sdk.view;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.q1.sdk.R;
import com.q1.sdk.callback.DefaultBindAccountCallback;
import com.q1.sdk.callback.DefaultCodeCallback;
import com.q1.sdk.constant.CommConstants;
import com.q1.sdk.core.ServiceLocator;

/**
 * Binds the guest to an account: type "0" by phone and captcha, "1" by account and password.
 */
public class BindAccountView extends BaseView {
    public BindAccountView(String type) {
        super(R.string.q1_bind_account);
        final boolean byPhone = "0".equals(type);
        // UserService.bindAccount tests this constant against 0 to choose between the phone fields
        // and the account fields.
        final int bindType = byPhone ? CommConstants.BIND_ACCOUNT_FOR_CAPTCHA : CommConstants.BIND_ACCOUNT_FOR_PW;
        final EditText first = field(byPhone ? R.string.q1_hint_phone : R.string.q1_hint_account, false);
        // Only the password form masks the second field.
        final EditText second = field(byPhone ? R.string.q1_hint_code : R.string.q1_hint_password, !byPhone);
        if (byPhone) {
            final TextView hint = text("");
            // The captcha callback gets the pressed button, the code field and the empty hint line
            // below the fields.
            button(R.string.q1_get_captcha, v -> ServiceLocator.getUserService().captcha(textOf(first), CommConstants.BIND_ACCOUNT,
                    new DefaultCodeCallback(CommConstants.BIND_ACCOUNT, (Button) v, second, hint)));
        }
        button(R.string.q1_bind, v -> ServiceLocator.getUserService().bindAccount(bindType, textOf(first), textOf(second),
                new DefaultBindAccountCallback(bindType)));
    }
}
