/*
 * Collects a name and an id number and sends them to the user service's realName call. The
 * callback is given an age worked out by ageOf from that same id text and today's date. ageOf is
 * static and pure, which lets it be checked alone.
 */
package com.q1.sdk.view;

import android.widget.EditText;

import com.q1.sdk.R;
import com.q1.sdk.callback.DefaultAuthCallback;
import com.q1.sdk.core.ServiceLocator;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;

/**
 * Real-name registration: name and id number; the answer goes with the age that the id's birth date gives.
 */
public class RealNameView extends BaseView {
    public RealNameView() {
        super(R.string.q1_real_name);
        final EditText name = field(R.string.q1_hint_name, false);
        final EditText idNo = field(R.string.q1_hint_id_no, false);
        // Both texts are read at click time, so the age given to DefaultAuthCallback always
        // matches the id number that was sent.
        button(R.string.q1_submit, v -> ServiceLocator.getUserService().realName(textOf(name), textOf(idNo),
                new DefaultAuthCallback(ageOf(textOf(idNo), LocalDate.now()))));
    }

    /** Full years since the birth date in digits 7 to 14 of an 18-character id number; 0 when it has none. */
    public static int ageOf(String idNo, LocalDate today) {
        try {
            // A null id throws NullPointerException, an id shorter than 14 characters throws from
            // substring, and a bad date throws from parse; all three are RuntimeExceptions and end
            // as 0.
            LocalDate birth = LocalDate.parse(idNo.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
            // The length is checked only after parsing, so a 15-character id with a valid date
            // still gives 0. For example, "110101200001011234" yields the birth date 20000101, and
            // on 2020-06-01 that gives 20. A birth date in the future gives a negative period,
            // which max clamps to 0.
            return idNo.length() == 18 ? Math.max(0, Period.between(birth, today).getYears()) : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
