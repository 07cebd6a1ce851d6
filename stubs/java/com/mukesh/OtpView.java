// Stand-in for the OtpView library (com.mukesh, android-otpview-pinview), which no registry serves:
// a single digits-only field that takes a six-digit code and reports it once it is complete.
package com.mukesh;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class OtpView extends EditText {
    /**
     * Fixed at six because the attributes go only to EditText, so a length set in the layout is
     * ignored, unlike the library, where the digit count is configurable.
     */
    private static final int LENGTH = 6;
    private OtpListener listener;

    public OtpView(Context context) {
        super(context);
        init();
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null && s.length() == LENGTH) {
                    listener.onOtpEntered(s.toString());
                }
            }
        });
    }

    public String getOTP() {
        return getText().toString();
    }

    public void setListener(OtpListener listener) {
        this.listener = listener;
    }
}
