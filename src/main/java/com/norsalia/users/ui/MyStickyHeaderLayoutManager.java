package com.norsalia.users.ui;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import org.zakariya.stickyheaders.SectioningAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical list layout for a SectioningAdapter whose section headers stick: the header of the
 * section at the top of the list stays pinned there until the next section's header pushes it up.
 * Each change of a header between scrolled away (NONE), in its own place (NATURAL) and pinned
 * (STICKY) is reported to the callback.
 */
public class MyStickyHeaderLayoutManager extends RecyclerView.LayoutManager {

    public enum HeaderPosition {
        NONE,
        NATURAL,
        STICKY
    }

    public interface HeaderPositionChangedCallback {
        void onHeaderPositionChanged(int sectionIndex, View header, HeaderPosition oldPosition, HeaderPosition newPosition);
    }

    /** Adapter position of the top item laid out. */
    private int firstPosition = 0;
    /** Top of that item relative to the top padding: 0 or less. */
    private int firstOffset = 0;
    /**
     * Set by scrollToPosition. It is kept through a pre-layout, so the real layout that follows
     * also starts from it.
     */
    private int pendingScrollPosition = RecyclerView.NO_POSITION;
    /** Bottom of the last item laid out, in its natural place. */
    private int lastBottom = 0;
    /**
     * Position of the bottom item laid out, or firstPosition - 1 when none was.
     */
    private int lastPosition = RecyclerView.NO_POSITION;
    /**
     * Last reported place of each header, by section index. NONE is stored as absence.
     */
    private final SparseArray<HeaderPosition> headerPositions = new SparseArray<>();
    private HeaderPositionChangedCallback headerPositionChangedCallback;

    public void setHeaderPositionChangedCallback(HeaderPositionChangedCallback headerPositionChangedCallback) {
        this.headerPositionChangedCallback = headerPositionChangedCallback;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void scrollToPosition(int position) {
        // Used on the next layout, which puts that item at the top with no offset.
        pendingScrollPosition = position;
        requestLayout();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int itemCount = state.getItemCount();
        // An empty list drops every view and reports each known header as NONE.
        if (itemCount == 0) {
            removeAndRecycleAllViews(recycler);
            firstPosition = 0;
            firstOffset = 0;
            updateHeaderPositions(null, -1, false);
            return;
        }
        if (pendingScrollPosition != RecyclerView.NO_POSITION) {
            firstPosition = pendingScrollPosition;
            firstOffset = 0;
            if (!state.isPreLayout()) {
                pendingScrollPosition = RecyclerView.NO_POSITION;
            }
        }
        // After items are removed or the target is out of range, the last item becomes the anchor;
        // the gap check below pulls it down.
        if (firstPosition >= itemCount) {
            firstPosition = itemCount - 1;
            firstOffset = 0;
        }
        layout(recycler, itemCount);
        // A list scrolled past its end (after items were removed, or a jump near the end) is
        // moved back so that its last item ends at the bottom.
        int gap = getHeight() - getPaddingBottom() - lastBottom;
        // Only when there is content above to bring in, so a short list that starts at the top
        // keeps its gap. E.g. height 1000 and lastBottom 700 shift the list down by up to 300.
        if (gap > 0 && (firstPosition > 0 || firstOffset < 0)) {
            shiftDown(recycler, gap);
            // Laid out again because shiftDown only moves the anchor.
            layout(recycler, itemCount);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int itemCount = state.getItemCount();
        // Nothing to scroll before the first layout or when the list is empty.
        if (getChildCount() == 0 || dy == 0 || itemCount == 0) {
            return 0;
        }
        int consumed;
        if (dy > 0) {
            // Room below: the part of the laid-out items under the bottom edge, then the items
            // after them, as far as needed.
            int limit = getHeight() - getPaddingBottom();
            // Negative when the items end above the bottom edge; nothing is scrolled then.
            int room = lastBottom - limit;
            int pos = lastPosition + 1;
            while (room < dy && pos < itemCount) {
                room += heightOf(recycler, pos);
                pos++;
            }
            // At most dy, so the last item stops at the bottom edge. E.g. dy 50 with room 30
            // scrolls 30.
            consumed = Math.min(dy, Math.max(0, room));
            firstOffset -= consumed;
            // Moves the anchor to the first item whose bottom is still below the top edge, keeping
            // firstOffset above minus that item's height. The last item is never passed.
            while (firstPosition < itemCount - 1) {
                int h = heightOf(recycler, firstPosition);
                if (firstOffset + h > 0) {
                    break;
                }
                firstOffset += h;
                firstPosition++;
            }
        } else {
            // shiftDown returns a positive distance, negated here to match the sign of dy.
            consumed = -shiftDown(recycler, -dy);
        }
        layout(recycler, itemCount);
        // Less than dy tells RecyclerView that an edge was reached.
        return consumed;
    }

    /**
     * Moves the content down by up to distance pixels, not past the top of the first item, and
     * returns how far it moved.
     */
    private int shiftDown(RecyclerView.Recycler recycler, int distance) {
        // Room above: the hidden part of the top item, then whole items before it.
        int room = -firstOffset;
        int pos = firstPosition - 1;
        while (room < distance && pos >= 0) {
            room += heightOf(recycler, pos);
            pos--;
        }
        int moved = Math.min(distance, Math.max(0, room));
        firstOffset += moved;
        // Walks the anchor back until firstOffset is 0 or less. E.g. -20 moved by 50 gives 30; an
        // earlier item of height 100 then becomes the anchor at -70.
        while (firstOffset > 0 && firstPosition > 0) {
            firstPosition--;
            firstOffset -= heightOf(recycler, firstPosition);
        }
        return moved;
    }

    /** Height of the item at this position with its decorations and margins. */
    private int heightOf(RecyclerView.Recycler recycler, int position) {
        // Uses the measurement of a child already laid out, if there is one.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (getPosition(child) == position) {
                return decoratedHeight(child);
            }
        }
        // Otherwise the item is fetched, bound and measured only to learn its height, then
        // recycled at once.
        View view = recycler.getViewForPosition(position);
        addView(view);
        measureChildWithMargins(view, 0, 0);
        int height = decoratedHeight(view);
        removeAndRecycleView(view, recycler);
        return height;
    }

    private int decoratedHeight(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
    }

    private void layout(RecyclerView.Recycler recycler, int itemCount) {
        // Every layout starts again from the anchor. All views go to scrap and are taken back as
        // needed.
        detachAndScrapAttachedViews(recycler);
        SectioningAdapter adapter = null;
        // Without a SectioningAdapter, or while detached, items are still laid out but no header
        // is pinned or reported.
        if (recyclerView != null && recyclerView.getAdapter() instanceof SectioningAdapter) {
            adapter = (SectioningAdapter) recyclerView.getAdapter();
        }

        int left = getPaddingLeft();
        int topEdge = getPaddingTop();
        int limit = getHeight() - getPaddingBottom();
        int top = topEdge + firstOffset;
        int pos = firstPosition;
        List<View> headers = new ArrayList<>();
        lastPosition = firstPosition - 1;
        // The anchor item is always laid out, even with no room left, so there is a child to
        // scroll from.
        while (pos < itemCount && (top < limit || pos == firstPosition)) {
            View view = recycler.getViewForPosition(pos);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int height = decoratedHeight(view);
            // layoutDecoratedWithMargins takes the margins back off, so they are added to the
            // right edge here.
            layoutDecoratedWithMargins(view, left, top, left + getDecoratedMeasuredWidth(view)
                    + ((RecyclerView.LayoutParams) view.getLayoutParams()).leftMargin
                    + ((RecyclerView.LayoutParams) view.getLayoutParams()).rightMargin, top + height);
            if (adapter != null && adapter.getItemViewBaseType(pos) == SectioningAdapter.TYPE_HEADER) {
                headers.add(view);
            }
            top += height;
            lastPosition = pos;
            pos++;
        }
        // Where the next item would start; the scroll and gap checks compare it to the bottom
        // edge.
        lastBottom = top;

        View stickyHeader = null;
        int stickySection = -1;
        boolean pinned = false;
        if (adapter != null && firstPosition < itemCount) {
            // Section of the top item; only its header can be pinned.
            stickySection = adapter.getSectionForAdapterPosition(firstPosition);
            int headerPosition = adapter.getAdapterPositionForSectionHeader(stickySection);
            if (headerPosition != RecyclerView.NO_POSITION) {
                // The next section's header, if laid out, pushes the pinned one up.
                int nextHeaderTop = Integer.MAX_VALUE;
                for (View header : headers) {
                    int p = getPosition(header);
                    // A laid-out header of the following section limits how low the pinned header
                    // may sit.
                    if (p != headerPosition && adapter.getSectionForAdapterPosition(p) == stickySection + 1) {
                        nextHeaderTop = getDecoratedTop(header) - ((RecyclerView.LayoutParams) header.getLayoutParams()).topMargin;
                    }
                }
                for (View header : headers) {
                    if (getPosition(header) == headerPosition) {
                        stickyHeader = header;
                    }
                }
                int naturalTop;
                if (stickyHeader == null) {
                    // The header has scrolled away from its own place, so it is fetched only to be
                    // pinned. MIN_VALUE as its natural top makes it always count as pinned.
                    stickyHeader = recycler.getViewForPosition(headerPosition);
                    addView(stickyHeader);
                    measureChildWithMargins(stickyHeader, 0, 0);
                    naturalTop = Integer.MIN_VALUE;
                } else {
                    naturalTop = getDecoratedTop(stickyHeader) - ((RecyclerView.LayoutParams) stickyHeader.getLayoutParams()).topMargin;
                    // Drawn after the items, so that it covers the ones scrolling under it.
                    detachView(stickyHeader);
                    attachView(stickyHeader);
                }
                int height = decoratedHeight(stickyHeader);
                // Held at the top edge and pushed up by the next header. E.g. top edge 0, natural
                // top -40, next header at 30 and height 50 give min(0, -20) = -20.
                int headerTop = Math.min(Math.max(naturalTop, topEdge), nextHeaderTop - height);
                // Pinned whenever it is not in its own place, including while it is being pushed
                // up.
                pinned = headerTop != naturalTop;
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) stickyHeader.getLayoutParams();
                layoutDecoratedWithMargins(stickyHeader, left, headerTop,
                        left + getDecoratedMeasuredWidth(stickyHeader) + lp.leftMargin + lp.rightMargin, headerTop + height);
                // Added so that a header fetched only for pinning is reported too.
                if (!headers.contains(stickyHeader)) {
                    headers.add(stickyHeader);
                }
            }
        }

        // Views left in the scrap were not laid out this time.
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        // Copied first, because recycling takes holders out of the scrap list.
        for (RecyclerView.ViewHolder holder : scrap) {
            recycler.recycleView(holder.itemView);
        }

        if (adapter != null) {
            SparseArray<View> laidOut = new SparseArray<>();
            for (View header : headers) {
                laidOut.put(adapter.getSectionForAdapterPosition(getPosition(header)), header);
            }
            updateHeaderPositions(laidOut, stickySection, pinned);
        }
    }

    /** The list this manager lays out, while it is attached to a window. */
    private RecyclerView recyclerView;

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Needed by layout() to reach the adapter.
        recyclerView = view;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // Cleared when the list leaves the window, so later layouts run without header handling.
        recyclerView = null;
    }

    /**
     * Tells the callback of each header whose place changed: the laid-out headers by section, and
     * which section's header is at the top and whether it is pinned there.
     */
    private void updateHeaderPositions(SparseArray<View> laidOut, int stickySection, boolean pinned) {
        SparseArray<HeaderPosition> next = new SparseArray<>();
        if (laidOut != null) {
            for (int i = 0; i < laidOut.size(); i++) {
                int section = laidOut.keyAt(i);
                // Only the top section's header can be STICKY, and only while pinned; every other
                // laid-out header is NATURAL.
                next.put(section, section == stickySection && pinned ? HeaderPosition.STICKY : HeaderPosition.NATURAL);
            }
        }
        // Old and new sections together, so headers that left the screen are reported as moving to
        // NONE.
        List<Integer> sections = new ArrayList<>();
        for (int i = 0; i < headerPositions.size(); i++) {
            sections.add(headerPositions.keyAt(i));
        }
        for (int i = 0; i < next.size(); i++) {
            if (!sections.contains(next.keyAt(i))) {
                sections.add(next.keyAt(i));
            }
        }
        for (Integer section : sections) {
            HeaderPosition oldPosition = headerPositions.get(section, HeaderPosition.NONE);
            HeaderPosition newPosition = next.get(section, HeaderPosition.NONE);
            // Only changes are reported. The callback gets the header view, or null when the
            // header is gone.
            if (oldPosition != newPosition) {
                if (newPosition == HeaderPosition.NONE) {
                    // Removed rather than stored, so the map holds only headers that are laid out.
                    headerPositions.remove(section);
                } else {
                    headerPositions.put(section, newPosition);
                }
                if (headerPositionChangedCallback != null) {
                    headerPositionChangedCallback.onHeaderPositionChanged(section,
                            laidOut != null ? laidOut.get(section) : null, oldPosition, newPosition);
                }
            }
        }
    }
}
