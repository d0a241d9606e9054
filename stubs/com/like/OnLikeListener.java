// Stands in for com.like.OnLikeListener (LikeButton library), which is not served here: told
// when a LikeButton is toggled by a click.
package com.like;

public interface OnLikeListener {

    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
