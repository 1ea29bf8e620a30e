/*
 * Builds a plain vertical layout in code that shows a saved archive's description, formatted time
 * and path, followed by a Close button that finishes the host activity. Create it through
 * newInstance, so that getArguments holds the path, desc and time keys that onCreateView reads.
 */
package com.gs.cloudstorage.archive;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Date;

/**
 * Shows a local archive's description, time (milliseconds since the epoch) and file, with a
 * close control that closes the screen.
 */
public class ArchiveManagerFragment extends Fragment {

    /**
     * Arguments survive fragment recreation, unlike constructor parameters.
     */
    public static ArchiveManagerFragment newInstance(String path, String desc, long time) {
        Bundle args = new Bundle();
        args.putString("path", path);
        args.putString("desc", desc);
        args.putLong("time", time);
        ArchiveManagerFragment fragment = new ArchiveManagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        // Formatted in the device's default locale and time zone; a missing time reads as 0, the
        // epoch.
        String time = DateFormat.getDateTimeInstance().format(new Date(getArguments().getLong("time")));
        // Rows appear in this order: description, time, path; a null string shows as empty text.
        for (String line : new String[]{getArguments().getString("desc"), time, getArguments().getString("path")}) {
            TextView text = new TextView(getActivity());
            text.setText(line);
            root.addView(text);
        }
        Button close = new Button(getActivity());
        close.setText("Close");
        close.setOnClickListener(v -> getActivity().finish());
        root.addView(close);
        return root;
    }
}
