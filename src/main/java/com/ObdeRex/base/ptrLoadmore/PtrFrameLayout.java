/*
 * Lays out three children on one vertical axis: header above the content and footer below it. A
 * single offset shifts all three, so a pull is a relayout, not a scroll. onInterceptTouchEvent
 * decides whether to take a gesture away from the content, and onTouchEvent turns finger movement
 * into offset changes damped by resistance. On release the offset either snaps to the header or
 * footer height and calls the handler, or goes back to zero. state blocks new pulls until
 * refreshComplete resets it, and direction fixes which side a drag may move toward.
 */
package com.ObdeRex.base.ptrLoadmore;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ObdeRex.R;

/**
 * Pull-to-refresh / load-more container around one content view. Pulling the content down past
 * the header (when it is scrolled to its top) calls {@link PtrHandler#onRefreshBegin}; pulling it
 * up past the footer (when it is scrolled to its end) calls {@link PtrHandler#onLoadMoreBegin}.
 * {@link #refreshComplete()} puts the content back.
 */
public class PtrFrameLayout extends ViewGroup {

    /** Which pulls are allowed. */
    public enum PtrMode {
        /**
         * The ptr_mode attribute is mapped by ordinal, so this order must match that attribute's
         * integer values.
         */
        NONE, REFRESH, LOAD_MORE, BOTH
    }

    /** The same values as {@link PtrMode}, under the name some callers use. */
    public static final class Mode {
        /**
         * These are the very same enum constants, so a mode set through Mode compares equal with
         * == in canRefresh and canLoadMore.
         */
        public static final PtrMode NONE = PtrMode.NONE;
        public static final PtrMode REFRESH = PtrMode.REFRESH;
        public static final PtrMode LOAD_MORE = PtrMode.LOAD_MORE;
        public static final PtrMode BOTH = PtrMode.BOTH;

        private Mode() {
        }
    }

    /**
     * A new pull can start only in IDLE. REFRESHING and LOADING last until refreshComplete is
     * called.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    /**
     * Created once in the constructor and always children of this layout. getContent skips them
     * when it looks for the content.
     */
    private final View header;
    private final View footer;
    private final TextView headerTitle;
    private final TextView footerTitle;
    private final View headerArrow;
    private final View footerArrow;
    private final ProgressBar headerProgress;
    private final ProgressBar footerProgress;
    /**
     * Minimum travel in pixels before a move counts as a drag or a sideways swipe.
     */
    private final int touchSlop;

    /**
     * Cached result of getContent, looked up again when it is null or no longer a child here.
     */
    private View content;
    private int contentId;
    private PtrHandler ptrHandler;
    private PtrMode mode = PtrMode.REFRESH;
    /**
     * Finger travel is divided by this to give the offset change. With 1.7, a 34px move shifts the
     * content 20px.
     */
    private float resistance = 1.7f;
    private boolean disableWhenHorizontalMove;

    /** Pixels the content is moved: positive shows the header, negative the footer. */
    private int offset;
    private int state = STATE_IDLE;
    private float downX;
    private float downY;
    /**
     * The last y already applied to offset, so each move adds only its own new distance.
     */
    private float lastY;
    private boolean dragging;
    /**
     * Set once a gesture is judged sideways. It stays true until the next ACTION_DOWN and blocks
     * any pull for the rest of that gesture.
     */
    private boolean horizontalMove;
    /** 1 for a pull down, -1 for a pull up, 0 while none has started. */
    private int direction;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // When built from code without attrs, contentId stays 0 and the content is found by
        // scanning the children.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PtrFrameLayout, 0, 0);
            contentId = a.getResourceId(R.styleable.PtrFrameLayout_ptr_content, 0);
            resistance = a.getFloat(R.styleable.PtrFrameLayout_ptr_resistance, resistance);
            int m = a.getInt(R.styleable.PtrFrameLayout_ptr_mode, mode.ordinal());
            // An out-of-range ptr_mode value is ignored, and the default REFRESH is kept.
            if (m >= 0 && m < PtrMode.values().length) {
                mode = PtrMode.values()[m];
            }
            a.recycle();
        }
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        LayoutInflater inflater = LayoutInflater.from(context);
        header = inflater.inflate(R.layout.cube_ptr_classic_default_header, this, false);
        footer = inflater.inflate(R.layout.cube_ptr_classic_default_footer, this, false);
        headerTitle = (TextView) header.findViewById(R.id.ptr_classic_header_rotate_view_header_title);
        footerTitle = (TextView) footer.findViewById(R.id.ptr_classic_footer_rotate_view_footer_title);
        headerArrow = header.findViewById(R.id.ptr_classic_header_rotate_view);
        footerArrow = footer.findViewById(R.id.ptr_classic_footer_rotate_view);
        headerProgress = (ProgressBar) header.findViewById(R.id.ptr_classic_header_rotate_view_progressbar);
        footerProgress = (ProgressBar) footer.findViewById(R.id.ptr_classic_footer_rotate_view_progressbar);
        // Added in the constructor, before any inflated children arrive.
        addView(header);
        addView(footer);
        // Both indicators start in their pull look: arrow shown, spinner hidden.
        resetHeaderFooter();
    }

    public void setPtrHandler(PtrHandler handler) {
        this.ptrHandler = handler;
    }

    public void setMode(PtrMode mode) {
        // null is stored as NONE, which turns off both pulls.
        this.mode = mode == null ? PtrMode.NONE : mode;
    }

    /** When true, a mostly sideways move (e.g. on a banner) is left to the children. */
    public void disableWhenHorizontalMove(boolean disable) {
        this.disableWhenHorizontalMove = disable;
    }

    /** Ends a refresh or load-more and moves the content back in place. */
    public void refreshComplete() {
        // release also calls this when a pull falls short, so it must reset every drag field.
        // setOffset(0) triggers the relayout that puts the content back.
        state = STATE_IDLE;
        dragging = false;
        direction = 0;
        setOffset(0);
        resetHeaderFooter();
    }

    private View getContent() {
        // The getParent check catches a cached view that has since been removed or moved
        // elsewhere.
        if (content == null || content.getParent() != this) {
            content = null;
            if (contentId != 0) {
                content = findViewById(contentId);
            }
            // The loop stops at the first child that is neither header nor footer, so only the
            // earliest such child becomes the content.
            for (int i = 0; content == null && i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != header && child != footer) {
                    content = child;
                }
            }
        }
        return content;
    }

    private boolean canRefresh() {
        return mode == PtrMode.REFRESH || mode == PtrMode.BOTH;
    }

    private boolean canLoadMore() {
        return mode == PtrMode.LOAD_MORE || mode == PtrMode.BOTH;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        View c = getContent();
        if (c != null && c.getVisibility() != GONE) {
            // The layout's own size follows the content plus padding. Header and footer are then
            // measured at the content width with an unspecified height. Their natural heights
            // become the pull thresholds in release.
            measureChild(c, widthMeasureSpec, heightMeasureSpec);
            width = c.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
            height = c.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        }
        // resolveSize lets an EXACTLY or AT_MOST spec from the parent override the size taken from
        // the content.
        width = resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec);
        height = resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec);
        int childWidth = MeasureSpec.makeMeasureSpec(
                Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        header.measure(childWidth, unspecified);
        footer.measure(childWidth, unspecified);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        // offset moves all three children together. At offset 50 the content top sits at
        // paddingTop + 50, and the header's bottom edge meets it. The header is fully in view once
        // offset reaches its height.
        int top = getPaddingTop() + offset;
        int contentBottom = top;
        View c = getContent();
        if (c != null) {
            c.layout(left, top, left + c.getMeasuredWidth(), top + c.getMeasuredHeight());
            contentBottom = top + c.getMeasuredHeight();
        }
        header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        // The footer hangs directly below the content, so a negative offset pulls it up into view.
        footer.layout(left, contentBottom, left + footer.getMeasuredWidth(),
                contentBottom + footer.getMeasuredHeight());
    }

    private boolean contentCanScrollUp() {
        View c = getContent();
        // canScrollVertically(-1) is true while the content is not at its top. A pull-down starts
        // only when it is false.
        return c != null && c.canScrollVertically(-1);
    }

    private boolean contentCanScrollDown() {
        View c = getContent();
        return c != null && c.canScrollVertically(1);
    }

    /** Decides from a move whether this layout takes over the gesture. */
    private boolean startDragIfPulled(float x, float y) {
        // No new pull while refreshing or loading, or after this gesture was marked sideways.
        if (state != STATE_IDLE || horizontalMove) {
            return false;
        }
        float dx = x - downX;
        float dy = y - downY;
        // The sideways check runs only when enabled. It needs more than touchSlop of horizontal
        // travel, and more horizontal than vertical travel.
        if (disableWhenHorizontalMove && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            horizontalMove = true;
            return false;
        }
        // Vertical travel within the slop counts as a tap or jitter, not a pull.
        if (Math.abs(dy) <= touchSlop) {
            return false;
        }
        // A downward move past the slop, in REFRESH or BOTH mode, with the content at its top,
        // starts a pull-down. The mirror case starts a pull-up. Anything else leaves the gesture
        // to the children.
        if (dy > 0 && canRefresh() && !contentCanScrollUp()) {
            direction = 1;
        } else if (dy < 0 && canLoadMore() && !contentCanScrollDown()) {
            direction = -1;
        } else {
            return false;
        }
        dragging = true;
        // lastY is reset here, so the first offset step is measured from this point and the slop
        // distance is not added to the pull.
        lastY = y;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            // ACTION_DOWN is never intercepted, so the content still gets taps. Later moves are
            // taken over once startDragIfPulled accepts a pull.
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                horizontalMove = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragging || startDragIfPulled(ev.getX(), ev.getY());
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                horizontalMove = false;
                // Returning true keeps the gesture coming here when no child handled the down
                // event.
                return true;
            case MotionEvent.ACTION_MOVE:
                // A gesture that never turns into a pull is consumed without moving anything.
                if (!dragging && !startDragIfPulled(ev.getX(), ev.getY())) {
                    return true;
                }
                float y = ev.getY();
                // Worked step: offset 0, lastY 100, y 134, resistance 1.7 gives 0 + round(34 /
                // 1.7) = 20.
                int next = offset + Math.round((y - lastY) / resistance);
                lastY = y;
                // The clamp stops a pull from crossing zero. A pull-down dragged back up stops at
                // 0 instead of showing the footer.
                next = direction > 0 ? Math.max(0, next) : Math.min(0, next);
                setOffset(next);
                updatePullText();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Only a real ACTION_UP may start a refresh or load. A CANCEL always springs
                    // back.
                    release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                }
                return true;
            default:
                return true;
        }
    }

    private void release(boolean allowAction) {
        int headerHeight = header.getMeasuredHeight();
        int footerHeight = footer.getMeasuredHeight();
        // The thresholds are the measured indicator heights. With a 60px header, a pull-down
        // released at offset 60 or more parks the content at 60 and starts refreshing, while 59
        // springs back.
        if (allowAction && direction > 0 && offset >= headerHeight) {
            state = STATE_REFRESHING;
            setOffset(headerHeight);
            showLoading(headerTitle, headerArrow, headerProgress);
            if (ptrHandler != null) {
                // The handler is called after state and offset are set. It must later call
                // refreshComplete, or the frame stays locked out of new pulls.
                ptrHandler.onRefreshBegin(this);
            }
        } else if (allowAction && direction < 0 && -offset >= footerHeight) {
            state = STATE_LOADING;
            setOffset(-footerHeight);
            showLoading(footerTitle, footerArrow, footerProgress);
            if (ptrHandler != null) {
                ptrHandler.onLoadMoreBegin(this);
            }
        } else {
            refreshComplete();
        }
    }

    private void setOffset(int value) {
        // An equal value skips the relayout. Otherwise requestLayout makes onLayout place the
        // children at the new offset.
        if (offset != value) {
            offset = value;
            requestLayout();
            invalidate();
        }
    }

    private void updatePullText() {
        if (direction > 0) {
            // The label flips once the pull passes the indicator height, which is the point where
            // releasing would start the action.
            headerTitle.setText(offset >= header.getMeasuredHeight()
                    ? R.string.cube_ptr_release_to_refresh : R.string.cube_ptr_pull_down_to_refresh);
        } else if (direction < 0) {
            footerTitle.setText(-offset >= footer.getMeasuredHeight()
                    ? R.string.cube_ptr_release_to_load : R.string.cube_ptr_pull_up_to_load);
        }
    }

    private void showLoading(TextView title, View arrow, ProgressBar progress) {
        title.setText(R.string.cube_ptr_refreshing);
        // INVISIBLE rather than GONE keeps the arrow's space, so the text does not shift while
        // loading.
        arrow.setVisibility(INVISIBLE);
        progress.setVisibility(VISIBLE);
    }

    private void resetHeaderFooter() {
        headerTitle.setText(R.string.cube_ptr_pull_down_to_refresh);
        footerTitle.setText(R.string.cube_ptr_pull_up_to_load);
        headerArrow.setVisibility(VISIBLE);
        footerArrow.setVisibility(VISIBLE);
        headerProgress.setVisibility(INVISIBLE);
        footerProgress.setVisibility(INVISIBLE);
    }
}
