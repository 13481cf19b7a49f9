// Stand-in for the StickyHeaders library (org.zakariya, not served on Maven Central): called members only, written from the app's callers.
package org.zakariya.stickyheaders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * A RecyclerView adapter over sections, each an optional header, its items and an optional
 * footer, laid out one after another. Positions are worked out from the subclass's counts on each
 * call, so notifyDataSetChanged is enough after the data changes.
 */
public abstract class SectioningAdapter extends RecyclerView.Adapter<SectioningAdapter.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class FooterViewHolder extends ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract int getNumberOfSections();

    public abstract int getNumberOfItemsInSection(int sectionIndex);

    public abstract boolean doesSectionHaveHeader(int sectionIndex);

    public abstract boolean doesSectionHaveFooter(int sectionIndex);

    public abstract ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType);

    public abstract HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType);

    public abstract FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerUserType);

    public abstract void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemUserType);

    public abstract void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerUserType);

    public void onBindFooterViewHolder(FooterViewHolder viewHolder, int sectionIndex, int footerUserType) {
    }

    private int sectionLength(int section) {
        return (doesSectionHaveHeader(section) ? 1 : 0) + getNumberOfItemsInSection(section)
                + (doesSectionHaveFooter(section) ? 1 : 0);
    }

    private int sectionStart(int section) {
        int start = 0;
        for (int s = 0; s < section; s++) {
            start += sectionLength(s);
        }
        return start;
    }

    /** {section, TYPE_*, index of the item in its section (0 for header and footer)}. */
    private int[] locate(int adapterPosition) {
        int start = 0;
        for (int s = 0; s < getNumberOfSections(); s++) {
            int offset = adapterPosition - start;
            int length = sectionLength(s);
            if (offset < length) {
                boolean header = doesSectionHaveHeader(s);
                if (header && offset == 0) {
                    return new int[]{s, TYPE_HEADER, 0};
                }
                int item = offset - (header ? 1 : 0);
                if (item < getNumberOfItemsInSection(s)) {
                    return new int[]{s, TYPE_ITEM, item};
                }
                return new int[]{s, TYPE_FOOTER, 0};
            }
            start += length;
        }
        throw new IndexOutOfBoundsException("adapter position " + adapterPosition);
    }

    public int getSectionForAdapterPosition(int adapterPosition) {
        return locate(adapterPosition)[0];
    }

    /** TYPE_HEADER, TYPE_ITEM or TYPE_FOOTER. */
    public int getItemViewBaseType(int adapterPosition) {
        return locate(adapterPosition)[1];
    }

    /** The header's position, or NO_POSITION for a section without one. */
    public int getAdapterPositionForSectionHeader(int sectionIndex) {
        return doesSectionHaveHeader(sectionIndex) ? sectionStart(sectionIndex) : RecyclerView.NO_POSITION;
    }

    public int getAdapterPositionForSectionItem(int sectionIndex, int offsetInSection) {
        return sectionStart(sectionIndex) + (doesSectionHaveHeader(sectionIndex) ? 1 : 0) + offsetInSection;
    }

    /**
     * The count and every position are worked out again from the subclass on each call. The
     * library caches its section layout and rebuilds it only in notifyAllSectionsDataSetChanged.
     */
    @Override
    public int getItemCount() {
        return sectionStart(getNumberOfSections());
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1];
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every header, item and footer user type is passed as 0 here. The library passes the
        // values from its overridable user-type methods.
        switch (viewType) {
            case TYPE_HEADER:
                return onCreateHeaderViewHolder(parent, 0);
            case TYPE_FOOTER:
                return onCreateFooterViewHolder(parent, 0);
            default:
                return onCreateItemViewHolder(parent, 0);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int[] place = locate(position);
        switch (place[1]) {
            case TYPE_HEADER:
                onBindHeaderViewHolder((HeaderViewHolder) holder, place[0], 0);
                break;
            case TYPE_FOOTER:
                onBindFooterViewHolder((FooterViewHolder) holder, place[0], 0);
                break;
            default:
                onBindItemViewHolder((ItemViewHolder) holder, place[0], place[2], 0);
                break;
        }
    }
}
