/*
 * Confirm-or-cancel dialog fragment; the caller sets optional message text and a click callback
 * before showing it. Once the host activity is created, the dialog blocks cancel by outside touch,
 * sizes its window to 70% of the display width and centres it. It then wires the two buttons so
 * that each calls its callback method and then dismisses the dialog. The text and callback are
 * read only in that setup step.
 */
package com.drareza.app.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.drareza.app.R;

public class CommonDialog extends DialogFragment {

    private String text;
    private commonDialogClick clickCallback;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_common, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().setCanceledOnTouchOutside(false);
        // initWindow and initView reach the window and views through getDialog(), so they run
        // after super.onActivityCreated, once the dialog holds this fragment's inflated view.
        initWindow();
        initView();
    }

    private void initView() {
        TextView cancel = getDialog().findViewById(R.id.dialog_cancel);
        TextView confirm = getDialog().findViewById(R.id.dialog_confirm);
        TextView contentTv = getDialog().findViewById(R.id.dialog_content);
        // Null or empty text leaves the message that the layout already shows.
        if (!TextUtils.isEmpty(text)) {
            contentTv.setText(text);
        }
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both handlers call the callback directly, so setClickCallback must be called
                // before any button is tapped. The callback runs before dismiss, while the dialog
                // is still showing.
                CommonDialog.this.clickCallback.confirm();
                CommonDialog.this.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialog.this.clickCallback.cancel();
                CommonDialog.this.dismiss();
            }
        });
    }

    /**
     * Read once in initView, so it must be set before the dialog is shown; a later call does not
     * change a visible dialog.
     */
    public void setText(String text) {
        this.text = text;
    }

    public void setClickCallback(commonDialogClick clickCallback) {
        this.clickCallback = clickCallback;
    }

    private void initWindow() {
        Window window = getDialog().getWindow();
        // Only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams parameters = window.getAttributes();
        // Width is 70% of the activity's default display width; for example, a 1080 px display
        // gives (int) 756.0 = 756 px.
        parameters.width = (int) (0.7 * getActivity().getWindowManager().getDefaultDisplay()
                .getWidth());
        window.setAttributes(parameters);
        window.getAttributes().gravity = Gravity.CENTER;
    }

    /**
     * Callers implement this; each button tap fires exactly one of these methods just before the
     * dialog closes.
     */
    public interface commonDialogClick {
        void confirm();

        void cancel();
    }
}
