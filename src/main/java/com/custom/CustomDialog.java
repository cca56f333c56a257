/*
 * Builder collects the title, message and two optional button texts with listeners; create
 * inflates the dialog_custom layout, fills the title and message views, binds each button through
 * bindButton and then sets the layout as the dialog's content. The dialog itself only drops the
 * platform title bar, so all visible text comes from the inflated layout. The title view is only
 * touched when a title was set, so otherwise its visibility stays as the layout declares it.
 */
package com.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import org.obvaren.bralelor.R;

/**
 * The app's confirm dialog: an optional title, a message and up to two buttons, built with
 * {@link Builder}. A button is shown only when its text was set; its listener gets this dialog and
 * BUTTON_NEGATIVE or BUTTON_POSITIVE, and dismisses it itself (without a listener the tap just
 * closes the dialog).
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
        // This must happen before create calls setContentView, because the platform rejects window
        // features requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {

        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /** Builds a new dialog from what was set; each call gives a separate dialog. */
        public CustomDialog create() {
            // Every call reads the builder fields as they are now, so a setter called later
            // affects only dialogs created after it.
            final CustomDialog dialog = new CustomDialog(context);
            View layout = View.inflate(context, R.layout.dialog_custom, null);
            TextView tvTitle = (TextView) layout.findViewById(R.id.dialog_custom_title);
            if (title != null) {
                tvTitle.setText(title);
                tvTitle.setVisibility(View.VISIBLE);
            }
            ((TextView) layout.findViewById(R.id.dialog_custom_message)).setText(message);
            bindButton(dialog, (Button) layout.findViewById(R.id.dialog_custom_negative),
                    negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            bindButton(dialog, (Button) layout.findViewById(R.id.dialog_custom_positive),
                    positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            dialog.setContentView(layout);
            return dialog;
        }

        private void bindButton(final CustomDialog dialog, Button button, String text,
                                final DialogInterface.OnClickListener listener, final int which) {
            // Only a null text hides the button, and GONE means it takes no space; an empty string
            // still shows an empty button.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When a listener is set, the tap does not dismiss here, so a listener that
                    // returns without calling dismiss leaves the dialog open.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
