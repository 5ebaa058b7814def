/*
 * A header view that inflates its layout into itself, binds its title, subtitle and button text
 * views, then blanks all three. The subtitle and button setters recheck visibility after each text
 * change, so these two views show only while they hold non-empty text. The title setters leave
 * visibility alone. Click handling is handed straight to the button's text view.
 */
package com.norvera.android.norvera.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garneLor.garneLor.R;
import com.norvera.android.norvera.databinding.WidgetHeaderBinding;

public class WidgetHeader extends RelativeLayout {

    private TextView mTitle;
    private TextView mSubtitle;
    private TextView mButton;

    /**
     * @see #WidgetHeader(Context, AttributeSet)
     */
    public WidgetHeader(Context context) {
        this(context, null);
    }

    /**
     * @see #WidgetHeader(Context, AttributeSet, int)
     */
    public WidgetHeader(Context context, AttributeSet attrs) {
        // The default style resource is passed with defStyleAttr 0, while the three-argument form
        // passes style resource 0 instead.
        this(context, attrs, 0, R.style.Widget_Eta_List_Header_Light);
    }

    public WidgetHeader(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    private WidgetHeader(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Inflating with this as root attaches the layout's children to this view, which is what
        // lets bind(this) below find them.
        LayoutInflater.from(context).inflate(R.layout.widget_header, this);

        WidgetHeaderBinding binding = WidgetHeaderBinding.bind(this);

        mTitle = binding.listHeaderTxtTitle;
        mSubtitle = binding.listHeaderTxtDescription;
        mButton = binding.listHeaderBtn;

        // Must run after the three fields are assigned, since the setters dereference them.
        init();
    }

    private void init() {
        // Null text makes toggleVisibility set the subtitle and button to GONE until real text
        // arrives.
        setTitle(null);
        setSubtitle(null);
        setButtonText(null);
    }

    // Getters

    public TextView getTitle() {
        return mTitle;
    }

    public TextView getSubtitle() {
        return mSubtitle;
    }

    // Setters

    public void setTitle(CharSequence s) {
        mTitle.setText(s);
    }

    public void setTitle(String s) {
        mTitle.setText(s);
    }

    public void setTitle(int id) {
        mTitle.setText(id);
    }

    public void setSubtitle(CharSequence s) {
        mSubtitle.setText(s);
        toggleVisibility(mSubtitle);
    }

    public void setSubtitle(String s) {
        mSubtitle.setText(s);
        toggleVisibility(mSubtitle);
    }

    public void setSubtitle(int id) {
        mSubtitle.setText(id);
        toggleVisibility(mSubtitle);
    }

    public void setButtonText(CharSequence s) {
        mButton.setText(s);
        toggleVisibility(mButton);
    }

    public void setButtonText(int id) {
        mButton.setText(id);
        toggleVisibility(mButton);
    }

    public void setButtonClickListener(View.OnClickListener l) {
        mButton.setOnClickListener(l);
    }

    // Util
    private void toggleVisibility(TextView tv) {
        // Example: text "" has length 0, so the view goes GONE; text "Edit" makes it VISIBLE.
        CharSequence s = tv.getText();
        boolean visible = s != null && s.length() > 0;
        tv.setVisibility(visible ? VISIBLE : GONE);
    }

}
