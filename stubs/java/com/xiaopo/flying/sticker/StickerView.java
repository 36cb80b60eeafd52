// Stand-in for the com.xiaopo.flying.sticker library, which no registry serves: written from
// this app's callers.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A FrameLayout that draws its stickers over its children. Unless locked, the current sticker
 * shows a border and the icons on its corners; a tap selects the top sticker under the finger,
 * a drag moves it, a second tap on it soon after is a double tap. Touches that start on no
 * sticker and no icon go to the children.
 */
public class StickerView extends FrameLayout {
    /**
     * The stickers in drawing order: the last is on top.
     */
    public static List<Sticker> stickers = new ArrayList<>();
    /**
     * When true, the sticker a touch selects is moved to the top.
     */
    public static boolean bringToFrontCurrentSticker;

    public interface OnStickerOperationListener {
        void onStickerAdded(@NonNull Sticker sticker);

        void onStickerClicked(@NonNull Sticker sticker);

        void onStickerDeleted(@NonNull Sticker sticker);

        void onStickerDragFinished(@NonNull Sticker sticker);

        void onStickerZoomFinished(@NonNull Sticker sticker);

        void onStickerFlipped(@NonNull Sticker sticker);

        void onStickerDoubleTapped(@NonNull Sticker sticker);
    }

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float iconRadius;
    private final float touchSlop;
    private List<BitmapStickerIcon> icons = new ArrayList<>();
    private boolean locked;
    private boolean constrained;
    private BitmapStickerIcon touchedIcon;
    private boolean moved;
    private Sticker lastTapped;
    private long lastTapTime;
    OnStickerOperationListener listener;
    Sticker current;
    // Where the touch went down, and the current sticker's matrix then.
    float downX, downY;
    final Matrix downMatrix = new Matrix();

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        iconRadius = 12 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.WHITE);
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons = icons;
        invalidate();
    }

    /**
     * A locked view shows no border or icons and leaves every touch to its children.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    /**
     * A constrained view keeps the centre of a dragged sticker inside itself.
     */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    public void removeAllStickers() {
        stickers.clear();
        current = null;
        invalidate();
    }

    /**
     * Adds the sticker on top and makes it the current one, centred across the view: position 1
     * centres it on the view, 2 puts it at the top, an icon's radius down so that its icons show.
     */
    public void addSticker(Sticker sticker, int position) {
        sticker.matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f,
                position == 1 ? (getHeight() - sticker.getHeight()) / 2f : iconRadius);
        if (sticker instanceof TextSticker) {
            ((TextSticker) sticker).addedText = ((TextSticker) sticker).getText();
        }
        stickers.add(sticker);
        current = sticker;
        invalidate();
        listener.onStickerAdded(sticker);
    }

    /**
     * Drops the text stickers whose text is still the one they were added with.
     */
    public void removeUnchangeTextSticker() {
        for (Iterator<Sticker> it = stickers.iterator(); it.hasNext(); ) {
            Sticker sticker = it.next();
            if (sticker instanceof TextSticker
                    && ((TextSticker) sticker).getText().equals(((TextSticker) sticker).addedText)) {
                it.remove();
                if (sticker == current) {
                    current = null;
                }
            }
        }
        invalidate();
    }

    public Sticker getCurrentSticker() {
        return current;
    }

    /**
     * Puts the sticker in the current one's place, layer and text it was added with: same
     * centre, scale, turn and flip. It becomes the current sticker.
     */
    public void replace(Sticker sticker) {
        sticker.matrix.set(current.matrix);
        sticker.matrix.preTranslate((current.getWidth() - sticker.getWidth()) / 2f,
                (current.getHeight() - sticker.getHeight()) / 2f);
        sticker.flipped = current.flipped;
        if (sticker instanceof TextSticker && current instanceof TextSticker) {
            ((TextSticker) sticker).addedText = ((TextSticker) current).addedText;
        }
        stickers.set(stickers.indexOf(current), sticker);
        current = sticker;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (current == null || locked) {
            return;
        }
        Path border = new Path();
        float[] p = corner(BitmapStickerIcon.LEFT_TOP);
        border.moveTo(p[0], p[1]);
        for (int gravity : new int[]{1, 3, 2}) {
            p = corner(gravity);
            border.lineTo(p[0], p[1]);
        }
        border.close();
        canvas.drawPath(border, borderPaint);
        for (BitmapStickerIcon icon : icons) {
            p = corner(icon.gravity);
            icon.drawable.setBounds(Math.round(p[0] - iconRadius), Math.round(p[1] - iconRadius),
                    Math.round(p[0] + iconRadius), Math.round(p[1] + iconRadius));
            icon.drawable.draw(canvas);
        }
    }

    private float[] corner(int gravity) {
        return current.map((gravity & 1) * current.getWidth(), (gravity >> 1) * current.getHeight());
    }

    private BitmapStickerIcon iconAt(float x, float y) {
        if (current != null) {
            for (BitmapStickerIcon icon : icons) {
                float[] p = corner(icon.gravity);
                if (Math.hypot(x - p[0], y - p[1]) <= iconRadius) {
                    return icon;
                }
            }
        }
        return null;
    }

    private Sticker stickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return event.getActionMasked() == MotionEvent.ACTION_DOWN && !locked
                && (iconAt(event.getX(), event.getY()) != null || stickerAt(event.getX(), event.getY()) != null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (locked) {
                    return false;
                }
                touchedIcon = iconAt(x, y);
                if (touchedIcon == null) {
                    current = stickerAt(x, y);
                    invalidate();
                    if (current == null) {
                        return false;
                    }
                    if (bringToFrontCurrentSticker) {
                        stickers.remove(current);
                        stickers.add(current);
                    }
                }
                downX = x;
                downY = y;
                downMatrix.set(current.matrix);
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!moved && Math.hypot(x - downX, y - downY) < touchSlop) {
                    return true;
                }
                moved = true;
                if (touchedIcon == null) {
                    current.matrix.set(downMatrix);
                    current.matrix.postTranslate(x - downX, y - downY);
                    if (constrained) {
                        float[] c = current.map(current.getWidth() / 2f, current.getHeight() / 2f);
                        current.matrix.postTranslate(Math.max(0, Math.min(getWidth(), c[0])) - c[0],
                                Math.max(0, Math.min(getHeight(), c[1])) - c[1]);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchedIcon != null) {
                    break;
                }
                if (moved) {
                    listener.onStickerDragFinished(current);
                } else if (current == lastTapped
                        && event.getEventTime() - lastTapTime <= ViewConfiguration.getDoubleTapTimeout()) {
                    lastTapped = null;
                    listener.onStickerDoubleTapped(current);
                } else {
                    lastTapped = current;
                    lastTapTime = event.getEventTime();
                    listener.onStickerClicked(current);
                }
                return true;
            default:
                return true;
        }
        if (touchedIcon != null) {
            touchedIcon.iconEvent.onEvent(this, event);
        }
        invalidate();
        return true;
    }
}
