// Stands in for com.like.LikeButton (LikeButton library), which is not served here: a view that
// shows liked (a solid star yellow) or not (a pale grey), toggles on a click and tells its
// OnLikeListener. It draws a plain colour, no art.
package com.like;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView here; the library's LikeButton is a FrameLayout with animated icons.
 */
public class LikeButton extends ImageView {

    private static final int LIKED_COLOR = 0xFFFFC107;
    private static final int NOT_LIKED_COLOR = 0xFFE0E0E0;

    private boolean liked;
    private OnLikeListener onLikeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        show();
    }

    public void setOnLikeListener(OnLikeListener listener) {
        onLikeListener = listener;
    }

    /** Sets the state shown without telling the listener. */
    public void setLiked(boolean liked) {
        this.liked = liked;
        show();
    }

    public boolean isLiked() {
        return liked;
    }

    /** A click toggles the state and tells the listener. */
    @Override
    public boolean performClick() {
        setLiked(!liked);
        if (onLikeListener != null) {
            if (liked) {
                onLikeListener.liked(this);
            } else {
                onLikeListener.unLiked(this);
            }
        }
        return super.performClick();
    }

    private void show() {
        setImageDrawable(new ColorDrawable(liked ? LIKED_COLOR : NOT_LIKED_COLOR));
    }
}
