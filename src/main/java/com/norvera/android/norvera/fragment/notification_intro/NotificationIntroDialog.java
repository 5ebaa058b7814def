/*
 * Runs a three-page notification intro in a ViewPager inside a dialog, with a dot indicator and
 * Next/Back buttons whose labels follow the page. Building the view clears the show-intro setting,
 * so it is cleared however the dialog later ends. onResume attaches the page listener and syncs
 * dots and labels through setPosition, and onPause detaches it. Back on the first page, by button
 * or key, dismisses the dialog. Next on the last page goes to checkDismiss, which asks
 * FavoriteBusinessesManager whether to subscribe, may show a generic SubscriptionFeedbackDialog,
 * applies the choice and dismisses.
 */
package com.norvera.android.norvera.fragment.notification_intro;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garneLor.garneLor.R;
import com.norvera.android.norvera.App;
import com.norvera.android.norvera.drawable.SubscriptionBellDrawable;
import com.norvera.android.norvera.fragment.HelperDialogFragment;
import com.norvera.android.norvera.fragment.dialog.SubscribeDialog;
import com.norvera.android.norvera.fragment.dialog.SubscriptionFeedbackDialog;
import com.norvera.android.norvera.network.FavoriteBusinessesManager;
import com.norvera.android.utils.ColorUtils;
import com.norvera.android.utils.UnitUtils;

public class NotificationIntroDialog extends HelperDialogFragment {

    public static final String TAG = NotificationIntroDialog.class.getSimpleName();

    private View mDot1, mDot2, mDot3;
    private TextView mNext, mPrev;
    private ViewPager mPager;
    private IntroPagerAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        App.getInstance().getSettings().setShowNotificationIntro(false);

        // The title feature has to be requested before the dialog's content is set, which happens
        // after this view is returned.
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        View v = mInflater.inflate(R.layout.notification_intro_dialog, null);

        mPager = (ViewPager) v.findViewById(R.id.view_pager);
        mNext = (TextView) v.findViewById(R.id.textView3);
        mPrev = (TextView) v.findViewById(R.id.textView1);
        mDot1 = v.findViewById(R.id.dot1);
        mDot2 = v.findViewById(R.id.dot2);
        mDot3 = v.findViewById(R.id.dot3);

        mNext.setOnClickListener(view -> forward());
        mPrev.setOnClickListener(view -> back());

        // The child fragment manager makes the page fragments belong to this dialog rather than to
        // the hosting activity.
        mAdapter = new IntroPagerAdapter(getChildFragmentManager());
        mPager.setAdapter(mAdapter);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getView() != null) {
            // The view must be focusable in touch mode to receive key events such as Back.
            getView().setFocusableInTouchMode(true);
            getView().setOnKeyListener(mKeyListener);
        }
        // Added here and removed in onPause, so repeated resume and pause cycles never register
        // the listener twice.
        mPager.addOnPageChangeListener(mPageListener);
        // Brings the dots and button labels in line with the page the pager already shows, for
        // example when it resumes on a later page.
        setPosition();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPager.removeOnPageChangeListener(mPageListener);
    }

    private View.OnKeyListener mKeyListener = (view, keyCode, event) -> {
        // Acts only on the key's release and consumes it; every other key event returns false and
        // passes on.
        if (event != null && event.getAction() == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                back();
                return true;
            }
        }
        return false;
    };

    private void back() {
        // On page 0 the left button reads "later", so pressing it, or Back, closes the intro
        // instead of paging.
        if (isFirst()) {
            dismiss();
        } else {
            mPager.setCurrentItem(mPager.getCurrentItem() - 1, true);
        }
    }

    private void checkDismiss() {
        // Read once and used both for the feedback decision and for updateFavorites, so the two
        // always agree.
        boolean shouldSubscribe = FavoriteBusinessesManager.INSTANCE.wantToSubscribe();
        if (shouldSubscribe) {
            // Shown on the parent fragment manager rather than this dialog's child manager, so it
            // is not tied to this dialog, which dismisses right after.
            SubscriptionFeedbackDialog
                .newInstance()
                .show(getParentFragmentManager(), SubscriptionFeedbackDialog.TAG);
        }
        FavoriteBusinessesManager.INSTANCE.updateFavorites(shouldSubscribe);
        dismiss();
    }

    private void forward() {
        if (isLast()) {
            checkDismiss();
        } else {
            mPager.setCurrentItem(mPager.getCurrentItem() + 1, true);
        }
    }

    private ViewPager.OnPageChangeListener mPageListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int index) {
            setPosition();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

    };

    private boolean isFirst() {
        int pos = mPager.getCurrentItem();
        return pos == 0;
    }

    private boolean isLast() {
        int pos = mPager.getCurrentItem();
        // With getCount returning 3, the last index is 2, the same page setButtonText labels
        // "done".
        return pos == (mAdapter.getCount() - 1);
    }

    private void setPosition() {
        int pos = mPager.getCurrentItem();
        setIndicatorState(pos);
        setButtonText(pos);
    }

    private void setButtonText(int pos) {

        // Labels use fixed indexes: page 0 gives later/next, page 1 back/next and page 2
        // back/done.
        int nextRes = pos == 2
                ? R.string.done
                : R.string.next;

        int backRes = pos == 0
                ? R.string.later
                : R.string.back;

        mNext.setText(getString(nextRes));
        mPrev.setText(getString(backRes));

    }

    private void setIndicatorState(int pos) {
        // For pages 0 to 2, exactly one dot is selected.
        mDot1.setSelected(pos == 0);
        mDot2.setSelected(pos == 1);
        mDot3.setSelected(pos == 2);
    }

    public static class IntroPagerAdapter extends FragmentPagerAdapter {

        IntroPagerAdapter(FragmentManager fm) {
            // Only the page on screen is resumed; the other pages are held at started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new NotificationIntroCounter();
                case 1:
                    return new NotificationIntroBell();
                case 2:
                    return SubscribeDialog.newInstance(false);
            }
            // Any position outside 0 to 2 falls back to the subscribe page, though getCount never
            // asks for one.
            return SubscribeDialog.newInstance(false);
        }

        @Override
        public int getCount() {
            return 3;
        }

    }

    public static class NotificationIntroCounter extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View v = inflater.inflate(R.layout.notification_intro_count, container, false);
            // One colour serves twice: it tints the count drawable with MULTIPLY, and as a string
            // it goes into the styled header parsed as HTML.
            int fg = getResources().getColor(R.color.notification_intro_icon_color);

            ImageView mNotification = (ImageView) v.findViewById(R.id.notification_count);
            Drawable d = requireActivity().getResources().getDrawable(R.drawable.notification_intro_notification_count);
            if (d != null) {
                d.setColorFilter(fg, PorterDuff.Mode.MULTIPLY);
                mNotification.setImageDrawable(d);
            }

            TextView tv = v.findViewById(R.id.headerIcon);
            String color = ColorUtils.toRGBString(fg);
            tv.setText(Html.fromHtml(getString(R.string.get_notified_styled, color)));

            return v;
        }

    }

    public static class NotificationIntroBell extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View v = inflater.inflate(R.layout.notification_intro_bell, container, false);
            ImageView b = (ImageView) v.findViewById(R.id.bell);

            SubscriptionBellDrawable d = new SubscriptionBellDrawable(getActivity());
            // 60 dp is converted to pixels for the current display, so the bell's text keeps its
            // physical size across screen densities.
            d.setTextSize(UnitUtils.dpToPx(60, requireActivity()));
            d.setTextColor(requireActivity().getResources().getColor(R.color.notification_intro_icon_color));
            b.setImageDrawable(d);

            TextView t = v.findViewById(R.id.message);

            // Same colour resource as the bell text, passed as a string into the styled message.
            int colorInt = getResources().getColor(R.color.notification_intro_icon_color);
            String color = ColorUtils.toRGBString(colorInt);

            t.setText(Html.fromHtml(getString(R.string.just_tap_the_bell_styled, color)));

            return v;
        }
    }
}
