/*
 * Shows a web page in a dialog sized from its string arguments and routes every way of closing it
 * through one path. The close button and a cancel, such as the back key, both run close. That
 * tells the attached ILifeCycle, dismisses the dialog and finishes the host activity. The size is
 * applied in onStart, once the dialog window exists.
 */
package com.gs.webcontainer;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.gs.android.base.utils.DensityUtil;
import com.gs.android.base.widget.CustomWebView;

/**
 * Shows the "url" argument in a dialog of container_width x container_height dp, with a close
 * control when enable_close is "1" or "true".
 */
public class WebContainerFragment extends DialogFragment implements ILifeCycleProvide {
    private ILifeCycle lifeCycle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        CustomWebView webView = new CustomWebView(getActivity());
        root.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.loadUrl(getArguments().getString("url"));
        String enableClose = getArguments().getString("enable_close");
        // Only the exact strings "1" or "true" add the button; "TRUE", "yes" or null leave it out.
        if ("1".equals(enableClose) || "true".equals(enableClose)) {
            Button close = new Button(getActivity());
            close.setText("Close");
            close.setOnClickListener(v -> close());
            // Placed over the web view in the top end corner.
            root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both arguments must be decimal strings such as "320"; null or other text makes parseInt
        // throw NumberFormatException. Each dp value goes through DensityUtil.dip2px before
        // setLayout.
        getDialog().getWindow().setLayout(
                DensityUtil.dip2px(getActivity(), Integer.parseInt(getArguments().getString("container_width"))),
                DensityUtil.dip2px(getActivity(), Integer.parseInt(getArguments().getString("container_height"))));
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling closes the whole container, not just the dialog.
        close();
    }

    private void close() {
        // The listener is optional and is called before the dialog and the activity go away.
        if (lifeCycle != null) {
            lifeCycle.onClose();
        }
        dismiss();
        getActivity().finish();
    }

    @Override
    public void attachLifeCycle(ILifeCycle callback) {
        // Only one callback is kept; a later call replaces it.
        this.lifeCycle = callback;
    }
}
