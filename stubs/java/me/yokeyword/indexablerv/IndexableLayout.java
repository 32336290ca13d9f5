// Stand-in for the IndexableRecyclerView library (not served): a RecyclerView list grouped under
// index titles (A, B, C ... and # for the rest) by the first pinyin letter of each entity, with the
// header adapters' rows above the groups, an index bar on the right that jumps to a letter (showing
// the letter in the middle of the list while it is touched, after setOverlayStyle_Center), and the
// current group's title kept at the top while the list scrolls. Built in code; no resources.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

/**
 * Lists entities in groups under index titles ordered A to Z with # last, puts the header
 * adapters' rows above them, and keeps the current group's title pinned at the top while
 * scrolling. In this stub the index bar's colors, text size and padding are fixed in code, and the
 * index bar styling attributes that IndexableRecyclerView reads from layout XML are ignored.
 */
public class IndexableLayout extends FrameLayout {

    /** Sort a letter's entities in the order they were given (only grouped by first letter). */
    public static final int MODE_FAST = 0;
    /** Sort a letter's entities by their whole pinyin. */
    public static final int MODE_ALL_LETTERS = 1;
    /** Group by first letter without sorting within a letter. */
    public static final int MODE_NONE = 2;

    private static final int TYPE_TITLE = Integer.MAX_VALUE;
    private static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;

    private final RecyclerView recyclerView;
    private final IndexBar indexBar;
    private final TextView centerOverlay;
    private final RowAdapter rowAdapter = new RowAdapter();
    private final List<IndexableHeaderAdapter> headerAdapters = new ArrayList<>();
    private final List<Row> rows = new ArrayList<>();
    private IndexableAdapter adapter;
    private int compareMode = MODE_FAST;
    private boolean overlayCenter;
    private RecyclerView.ViewHolder stickyHolder;
    private String stickyTitle;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(rowAdapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indexBar = new IndexBar(context);
        addView(indexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));

        centerOverlay = new TextView(context);
        centerOverlay.setTextColor(Color.WHITE);
        centerOverlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        centerOverlay.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xAA000000);
        bg.setCornerRadius(dp(8));
        centerOverlay.setBackground(bg);
        centerOverlay.setVisibility(GONE);
        addView(centerOverlay, new LayoutParams(dp(72), dp(72), Gravity.CENTER));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                updateSticky();
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layoutManager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return rows.get(position).kind == Row.CONTENT ? 1 : grid.getSpanCount();
                }
            });
        }
        recyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        if (stickyHolder != null) {
            removeView(stickyHolder.itemView);
            stickyHolder = null;
        }
        refresh();
    }

    public void addHeaderAdapter(IndexableHeaderAdapter adapter) {
        headerAdapters.add(adapter);
        refresh();
    }

    public void setCompareMode(int mode) {
        this.compareMode = mode;
        refresh();
    }

    public void setOverlayStyle_Center() {
        overlayCenter = true;
    }

    /** Rebuilds the rows from the header adapters and the adapter's entities. */
    @SuppressWarnings("unchecked")
    void refresh() {
        rows.clear();
        List<String> indexes = new ArrayList<>();
        for (IndexableHeaderAdapter header : headerAdapters) {
            int first = rows.size();
            if (header.indexTitle != null) {
                Row title = Row.title(header.indexTitle, header.indexTitle);
                title.header = header;
                rows.add(title);
            }
            if (header.datas != null) {
                for (Object data : header.datas) {
                    rows.add(Row.header(header, data, header.indexTitle));
                }
            }
            if (header.index != null && header.index.length() > 0 && rows.size() > first) {
                indexes.add(header.index);
            }
        }
        if (adapter != null && adapter.getDatas() != null) {
            List<IndexableEntity> datas = adapter.getDatas();
            // letter -> entries of that letter; '#' sorts after the letters
            TreeMap<String, List<Entry>> groups = new TreeMap<>(new Comparator<String>() {
                @Override
                public int compare(String a, String b) {
                    if (a.equals(b)) {
                        return 0;
                    }
                    if (a.equals("#")) {
                        return 1;
                    }
                    if (b.equals("#")) {
                        return -1;
                    }
                    return a.compareTo(b);
                }
            });
            for (int i = 0; i < datas.size(); i++) {
                IndexableEntity entity = datas.get(i);
                String name = entity.getFieldIndexBy() == null ? "" : entity.getFieldIndexBy().trim();
                String pinyin = PinyinIndex.initials(name);
                // Only the lowercase initials of the name (for example "hz") are handed back here,
                // unlike IndexableRecyclerView, which hands back the full pinyin of the name.
                entity.setFieldPinyinIndexBy(pinyin);
                String letter = pinyin.length() == 0 ? "#" : pinyin.substring(0, 1).toUpperCase();
                List<Entry> group = groups.get(letter);
                if (group == null) {
                    group = new ArrayList<>();
                    groups.put(letter, group);
                }
                group.add(new Entry(entity, name, i));
            }
            for (String letter : groups.keySet()) {
                List<Entry> group = groups.get(letter);
                if (compareMode == MODE_ALL_LETTERS) {
                    Collections.sort(group, new Comparator<Entry>() {
                        @Override
                        public int compare(Entry a, Entry b) {
                            return PinyinIndex.compare(a.name, b.name);
                        }
                    });
                }
                indexes.add(letter);
                rows.add(Row.title(letter, letter));
                for (Entry e : group) {
                    Row row = new Row(Row.CONTENT, letter);
                    row.data = e.entity;
                    row.originalPosition = e.originalPosition;
                    rows.add(row);
                }
            }
        }
        indexBar.setIndexes(indexes);
        rowAdapter.notifyDataSetChanged();
        post(new Runnable() {
            @Override
            public void run() {
                updateSticky();
            }
        });
    }

    /** Jumps to the first row of the group or header whose index is given. */
    private void scrollToIndex(String index) {
        int position = -1;
        for (IndexableHeaderAdapter header : headerAdapters) {
            if (index.equals(header.index)) {
                position = firstRowOf(header);
                break;
            }
        }
        if (position < 0) {
            for (int i = 0; i < rows.size(); i++) {
                Row row = rows.get(i);
                if (row.kind == Row.TITLE && row.header == null && index.equals(row.title)) {
                    position = i;
                    break;
                }
            }
        }
        if (position < 0) {
            return;
        }
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            ((LinearLayoutManager) lm).scrollToPositionWithOffset(position, 0);
        } else if (lm != null) {
            lm.scrollToPosition(position);
        }
        post(new Runnable() {
            @Override
            public void run() {
                updateSticky();
            }
        });
    }

    private int firstRowOf(IndexableHeaderAdapter header) {
        int position = 0;
        for (IndexableHeaderAdapter h : headerAdapters) {
            if (h == header) {
                return position;
            }
            position += (h.indexTitle != null ? 1 : 0) + (h.datas != null ? h.datas.size() : 0);
        }
        return -1;
    }

    /** Keeps the title of the group at the top of the list over the rows, pushed up by the next title. */
    @SuppressWarnings("unchecked")
    private void updateSticky() {
        if (adapter == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        int first = lm.findFirstVisibleItemPosition();
        String title = first >= 0 && first < rows.size() ? rows.get(first).groupTitle : null;
        if (title == null) {
            if (stickyHolder != null) {
                stickyHolder.itemView.setVisibility(INVISIBLE);
            }
            return;
        }
        if (stickyHolder == null) {
            stickyHolder = adapter.onCreateTitleViewHolder(this);
            ViewGroup.LayoutParams lp = stickyHolder.itemView.getLayoutParams();
            LayoutParams flp = new LayoutParams(LayoutParams.MATCH_PARENT,
                    lp != null && lp.height > 0 ? lp.height : LayoutParams.WRAP_CONTENT, Gravity.TOP);
            addView(stickyHolder.itemView, 1, flp);
        }
        if (!title.equals(stickyTitle)) {
            stickyTitle = title;
            adapter.onBindTitleViewHolder(stickyHolder, title);
        }
        stickyHolder.itemView.setVisibility(VISIBLE);
        float translation = 0;
        View next = lm.findViewByPosition(first + 1);
        if (first + 1 < rows.size() && rows.get(first + 1).kind == Row.TITLE && next != null) {
            int height = stickyHolder.itemView.getHeight();
            if (next.getTop() < height) {
                translation = next.getTop() - height;
            }
        }
        stickyHolder.itemView.setTranslationY(translation);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private static final class Entry {
        final IndexableEntity entity;
        final String name;
        final int originalPosition;

        Entry(IndexableEntity entity, String name, int originalPosition) {
            this.entity = entity;
            this.name = name;
            this.originalPosition = originalPosition;
        }
    }

    /** One row of the list: a title, an entity, or a header adapter's item. */
    private static final class Row {
        static final int TITLE = 0;
        static final int CONTENT = 1;
        static final int HEADER = 2;

        final int kind;
        /** The title of the group this row is in (null for headers without a title). */
        final String groupTitle;
        String title;
        Object data;
        IndexableHeaderAdapter header;
        int originalPosition = -1;

        Row(int kind, String groupTitle) {
            this.kind = kind;
            this.groupTitle = groupTitle;
        }

        static Row title(String title, String groupTitle) {
            Row row = new Row(TITLE, groupTitle);
            row.title = title;
            return row;
        }

        static Row header(IndexableHeaderAdapter header, Object data, String groupTitle) {
            Row row = new Row(HEADER, groupTitle);
            row.header = header;
            row.data = data;
            return row;
        }
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return adapter == null ? 0 : rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            Row row = rows.get(position);
            if (row.kind == Row.TITLE) {
                return TYPE_TITLE;
            }
            if (row.kind == Row.CONTENT) {
                return TYPE_CONTENT;
            }
            return row.header.getItemViewType();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return adapter.onCreateTitleViewHolder(parent);
            }
            if (viewType == TYPE_CONTENT) {
                final RecyclerView.ViewHolder holder = adapter.onCreateContentViewHolder(parent);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void onClick(View v) {
                        int position = holder.getAdapterPosition();
                        IndexableAdapter.OnItemContentClickListener listener = adapter.getContentClickListener();
                        if (listener != null && position != RecyclerView.NO_POSITION) {
                            Row row = rows.get(position);
                            listener.onItemClick(v, row.originalPosition, position, row.data);
                        }
                    }
                });
                return holder;
            }
            for (IndexableHeaderAdapter header : headerAdapters) {
                if (header.getItemViewType() == viewType) {
                    return header.onCreateContentViewHolder(parent);
                }
            }
            throw new IllegalStateException("no header adapter for view type " + viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Row row = rows.get(position);
            if (row.kind == Row.TITLE) {
                adapter.onBindTitleViewHolder(holder, row.title);
            } else if (row.kind == Row.CONTENT) {
                adapter.onBindContentViewHolder(holder, (IndexableEntity) row.data);
            } else {
                row.header.onBindContentViewHolder(holder, row.data);
            }
        }
    }

    /** The letters down the right edge; touching one jumps to its group. */
    private class IndexBar extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final List<String> indexes = new ArrayList<>();
        private final int itemHeight = dp(16);
        private int touched = -1;

        IndexBar(Context context) {
            super(context);
            paint.setColor(0xFF666666);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                    context.getResources().getDisplayMetrics()));
            paint.setTextAlign(Paint.Align.CENTER);
            setPadding(0, dp(4), 0, dp(4));
        }

        void setIndexes(List<String> list) {
            indexes.clear();
            indexes.addAll(list);
            requestLayout();
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int wanted = itemHeight * indexes.size() + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(resolveSize(dp(24), widthMeasureSpec), resolveSize(wanted, heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float x = getWidth() / 2f;
            Paint.FontMetrics fm = paint.getFontMetrics();
            for (int i = 0; i < indexes.size(); i++) {
                float centerY = getPaddingTop() + itemHeight * i + itemHeight / 2f;
                paint.setColor(i == touched ? 0xFF3CC1FF : 0xFF666666);
                canvas.drawText(indexes.get(i), x, centerY - (fm.ascent + fm.descent) / 2, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (indexes.isEmpty()) {
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    int i = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                    i = Math.max(0, Math.min(indexes.size() - 1, i));
                    if (i != touched) {
                        touched = i;
                        String index = indexes.get(i);
                        scrollToIndex(index);
                        if (overlayCenter) {
                            centerOverlay.setText(index);
                            centerOverlay.setVisibility(VISIBLE);
                        }
                        invalidate();
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    touched = -1;
                    centerOverlay.setVisibility(GONE);
                    invalidate();
                    return true;
                default:
                    return true;
            }
        }
    }
}
