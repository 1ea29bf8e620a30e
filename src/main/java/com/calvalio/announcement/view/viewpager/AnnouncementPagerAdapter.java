/*
 * Supplies a pager with one PageFragment for each notice. Each page renders the notice's HTML from
 * its arguments and reports touches to the host Activity through ParentRequestInterface.
 */
package com.calvalio.announcement.view.viewpager;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.calvalio.announcement.model.AnnouncementResModel;
import com.calvalio.announcement.view.ParentRequestInterface;

import java.util.List;

/**
 * One page a notice, showing its content in a WebView.
 */
public class AnnouncementPagerAdapter extends FragmentStatePagerAdapter {
    private final List<AnnouncementResModel.AnnouncementDetailData> notices;

    public AnnouncementPagerAdapter(Context context, FragmentManager fm,
                                    List<AnnouncementResModel.AnnouncementDetailData> notices, String requestId) {
        // With this behaviour only the shown page's fragment is resumed; the others stop at
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.notices = notices;
    }

    @Override
    public Fragment getItem(int position) {
        PageFragment page = new PageFragment();
        Bundle args = new Bundle();
        // The content goes in arguments, not a field, because the state adapter can destroy and
        // recreate page fragments and the arguments survive that.
        args.putString("content", notices.get(position).content);
        page.setArguments(args);
        return page;
    }

    @Override
    public int getCount() {
        return notices.size();
    }

    /**
     * Touching the content asks the screen to stop paging, so that the page itself can scroll;
     * releasing it lets the screen page again.
     */
    public static class PageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            WebView webView = new WebView(getContext());
            // A null base URL loads the HTML with about:blank as its base; requireArguments throws
            // if the fragment has no arguments.
            webView.loadDataWithBaseURL(null, requireArguments().getString("content"), "text/html", "utf-8", null);
            webView.setOnTouchListener((v, event) -> {
                // Also false when the fragment is detached, because getActivity is then null.
                if (getActivity() instanceof ParentRequestInterface) {
                    int action = event.getActionMasked();
                    // CANCEL counts as a release too, so a gesture that a parent view takes over
                    // still turns swiping back on.
                    if (action == MotionEvent.ACTION_DOWN) {
                        ((ParentRequestInterface) getActivity()).setViewPagerStatus(false);
                    } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        ((ParentRequestInterface) getActivity()).setViewPagerStatus(true);
                    }
                }
                // Returning false lets the WebView still handle the touch itself, so its content
                // scrolls.
                return false;
            });
            return webView;
        }
    }
}
