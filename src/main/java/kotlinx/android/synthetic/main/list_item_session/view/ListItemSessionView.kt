/*
 * Extension properties that find each child view of a session row by id on the row's item view.
 */
package kotlinx.android.synthetic.main.list_item_session.view

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.like.LikeButton
import events.conference.android.R

// The views of list_item_session, looked up on the row's item view.

val View.starbutton: LikeButton get() = findViewById(R.id.starbutton)

/**
 * Each access runs findViewById again and nothing is cached, so keep the result in a local when
 * one bind uses a view more than once.
 */
val View.progressBar: ProgressBar get() = findViewById(R.id.progressBar)

val View.indicator: View get() = findViewById(R.id.indicator)

val View.topText: TextView get() = findViewById(R.id.topText)

val View.midText: TextView get() = findViewById(R.id.midText)

val View.bottomLeftText: TextView get() = findViewById(R.id.bottomLeftText)

val View.bottomRightText: TextView get() = findViewById(R.id.bottomRightText)

val View.image: ImageView get() = findViewById(R.id.image)
