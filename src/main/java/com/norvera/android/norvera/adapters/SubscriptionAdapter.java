/*
 * Turns a mixed list of row objects into list rows for the subscription dialog. getItemViewType
 * maps each item's runtime class to a type number, and getView switches on that number to build
 * the matching row. Title, loader, empty and footer rows are built fresh on every call.
 * Subscription rows reuse a recycled LinearLayout together with the DealerHolder stored in its
 * tag. Tapping a subscription row toggles its wrapper and redraws that row's bell.
 */
package com.norvera.android.norvera.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.garneLor.garneLor.R;
import com.norvera.android.norvera.drawable.SubscriptionBellDrawable;
import com.norvera.android.norvera.fragment.dialog.SubscribeDialog;
import com.norvera.android.norvera.utils.Icon;
import com.norvera.android.norvera.widgets.BrandingBadge;
import com.norvera.android.norvera.widgets.WidgetHeader;

import java.util.List;

public class SubscriptionAdapter extends BaseAdapter implements ListAdapter {

    /**
     * Child views looked up once when a subscription row is inflated. The holder is kept as the
     * row's tag so that recycled rows skip findViewById.
     */
    private static class DealerHolder {
        BrandingBadge icon;
        TextView name;
        ImageView bell;
    }

    interface Type {}

    /**
     * The caller's list is stored by reference, not copied here, so every position lookup reads
     * that same list.
     */
    private List<Object> mData;
    private LayoutInflater mInflater;
    private Context mContext;

    public SubscriptionAdapter(Context context, List<Object> dealers) {
        mData = dealers;
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are inserted or removed
        // before a row.
        return position;
    }

    /**
     * Picks the type number from the item's class. For example, a SubscriptionWrapper gives 2,
     * which getView routes to getSubscription, and a Loader gives 1.
     */
    @Override
    public int getItemViewType(int position) {
        final Object o = getItem(position);
        if (o instanceof SubscribeDialog.Title) {
            return 0;
        } else if (o instanceof SubscribeDialog.Footer) {
            return 4;
        } else if (o instanceof SubscriptionWrapper) {
            return 2;
        } else if (o instanceof SubscribeDialog.Empty) {
            return 3;
        } else if (o instanceof SubscribeDialog.Loader) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                return getTitle((SubscribeDialog.Title) getItem(position), convertView, parent);
            case 1:
                // The loader row ignores convertView and is inflated anew each time.
                View v = mInflater.inflate(R.layout.progress_bar_compat, parent, false);
                v.setBackgroundResource(R.drawable.list_item_light_bg);
                return v;
            case 2:
                return getSubscription((SubscriptionWrapper) getItem(position), convertView, parent);
            case 3:
                return getEmpty((SubscribeDialog.Empty) getItem(position), convertView, parent);
            case 4:
                return getFooter((SubscribeDialog.Footer) getItem(position), convertView, parent);
            default:
                throw new IllegalArgumentException(String.format("invalid type: %s. See %s for valid types", getItem(position).getClass().getSimpleName(), Type.class.getCanonicalName()));
        }
    }

    private View getTitle(SubscribeDialog.Title title, View convertView, ViewGroup parent) {
        // A new header view is created on every call; convertView is not reused for titles.
        WidgetHeader h = new WidgetHeader(mContext);
        h.setTitle(title.title);
        h.setButtonText(null);
        h.setSubtitle(title.subtitle);
        return h;
    }

    private View getEmpty(SubscribeDialog.Empty empty, View convertView, ViewGroup parent) {
        TextView v = (TextView) mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        // Swaps in AbsListView layout params so the row spans the full list width and wraps its
        // text height.
        v.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        v.setText(empty.message);
        v.setBackgroundResource(R.drawable.list_item_light_bg);
        return v;
    }

    private View getFooter(SubscribeDialog.Footer footer, View convertView, ViewGroup parent) {
        TextView v = (TextView) mInflater.inflate(R.layout.list_item_footer, parent, false);
        v.setText(footer.text);
        return v;
    }

    private View getSubscription(final SubscriptionWrapper sub, View convertView, ViewGroup parent) {
        View v;
        // Only a LinearLayout convertView is reused; null or any other view causes a fresh
        // inflate. The tag cast below relies on a reused LinearLayout carrying a DealerHolder.
        if (!(convertView instanceof LinearLayout)) {
            v = mInflater.inflate(R.layout.subscription_item, parent, false);
            DealerHolder dh = new DealerHolder();
            dh.icon = (BrandingBadge) v.findViewById(R.id.ic_dealer_container);
            dh.name = (TextView) v.findViewById(R.id.dealer_name);
            dh.bell = (ImageView) v.findViewById(R.id.subscription_bell);
            v.setTag(dh);
        } else {
            v = convertView;
        }
        DealerHolder d = (DealerHolder) v.getTag();
        d.icon.setDealer(sub.getBusiness());
        d.name.setText(sub.getBusiness().getName());
        // The bell drawable is rebuilt from the wrapper's current state on every bind, so a
        // recycled row never keeps the previous item's bell.
        final SubscriptionBellDrawable bd = Icon.getActionBarSubscriptionBell(mContext, sub.getSubscribed());
        bd.setTextColor(mContext.getResources().getColor(R.color.bell_subscribed));
        d.bell.setImageDrawable(bd);

        // The listener is replaced on every bind, so it captures this row's wrapper and drawable.
        // A click toggles the subscription, then hands the updated wrapper to the drawable to
        // redraw.
        v.setOnClickListener(view -> {
            sub.toggle();
            bd.setSubscription(sub);
        });
        return v;
    }
}
