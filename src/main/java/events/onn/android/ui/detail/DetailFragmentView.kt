/*
 * Shows one session in detail and forwards the user's like, vote and location clicks to the
 * presenter. The presenter drives the screen through the inner DetailViewModel, whose show call
 * stores the session in the session field and fills the photo, title, time, location, sources and
 * performer views. The click listeners set up in prepare read that field, so clicks before the
 * first show do nothing. The score is kept both as text and as the score view's tag, which lets
 * adjustScore add to the last value set.
 */
package events.onn.android.ui.detail

import android.app.Activity
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.like.LikeButton
import com.like.OnLikeListener
import events.conference.android.R
import events.onn.android.data.notify.ThemeManager
import events.onn.android.model.Session
import events.onn.android.model.Trend
import events.onn.android.ui.mvp.BaseFragment

class DetailFragmentView(val locationColorService: ThemeManager) : BaseFragment<DetailPresenter.DetailView, DetailPresenter>() {
    var session: Session? = null

    override fun getViewId(): Int {
        return R.layout.fragment_detail
    }

    override fun getViewModel(): DetailPresenter.DetailView {
        return DetailViewModel()
    }

    /**
     * Clears both the image and its background, so neither a loaded photo nor the dark background
     * set in start stays visible.
     */
    fun hideImageView() {
        rootView?.findViewById<ImageView>(R.id.imageView)?.setImageResource(android.R.color.transparent)
        rootView?.findViewById<ImageView>(R.id.imageView)?.setBackgroundResource(android.R.color.transparent)
    }

    override fun prepare(rootView: View) {
        rootView.findViewById<LikeButton>(R.id.starbutton).setOnLikeListener(object : OnLikeListener {
            override fun liked(likeButton: LikeButton) {
                session?.let { presenter?.likedChanged(it, true) }
            }

            override fun unLiked(likeButton: LikeButton) {
                session?.let { presenter?.likedChanged(it, false) }
            }
        })
        rootView.findViewById<FrameLayout>(R.id.plusButton).setOnClickListener { session?.let { presenter?.plusClicked(it) } }
        rootView.findViewById<FrameLayout>(R.id.minButton).setOnClickListener {
            session?.let { presenter?.minClicked(it) }
        }
    }

    override fun start(presenter: DetailPresenter) {
        super.start(presenter)
        // This runs after super.start and gives the image view a dark background that shows behind
        // or instead of the photo.
        rootView?.findViewById<ImageView>(R.id.imageView)?.setBackgroundResource(R.color.dark_background)
    }

    /**
     * A null text hides the view with GONE, so it takes no space. Any non-null text, even a blank
     * one, makes the view visible.
     */
    private fun setText(view: TextView?, text: String?) {
        if (text != null) {
            view?.text = text
            view?.visibility = View.VISIBLE
        } else {
            view?.visibility = View.GONE
        }
    }

    inner class DetailViewModel : DetailPresenter.DetailView {

        private inner class LocationClickListener(private val session: Session) : View.OnClickListener {
            override fun onClick(view: View) {
                presenter?.locationClicked(session.locationId)
            }
        }

        /**
         * The score is read from the tag instead of being parsed from the text. For example, after
         * setScore(5), a call to adjustScore(-1) shows 4. If setScore has not run yet, the tag is
         * not an Int and nothing changes.
         */
        override fun adjustScore(number: Int) {
            (rootView?.findViewById<TextView>(R.id.scoreTextview)?.tag as? Int)?.let { score -> setScore(score + number) }
        }

        override fun getActivity(): Activity {
            return rootView?.context as Activity
        }

        override fun setLiked(liked: Boolean) {
            rootView?.findViewById<LikeButton>(R.id.starbutton)?.isLiked = liked
        }

        /**
         * The tag must be set together with the text, because adjustScore reads only the tag.
         */
        override fun setScore(score: Int) {
            rootView?.findViewById<TextView>(R.id.scoreTextview)?.text = score.toString()
            rootView?.findViewById<TextView>(R.id.scoreTextview)?.tag = score
        }

        /**
         * The plus and minus icons are chosen as a pair. PLUS fills the like icon, MINUS fills the
         * dislike icon, and null or any other value leaves both as outlines.
         */
        override fun setVote(vote: Trend?) {
            val voteIcons = when (vote) {
                Trend.PLUS -> arrayOf(R.drawable.ic_like_flat, R.drawable.ic_dislike_line)
                Trend.MINUS -> arrayOf(R.drawable.ic_like_line, R.drawable.ic_dislike_flat)
                else -> arrayOf(R.drawable.ic_like_line, R.drawable.ic_dislike_line)
            }
            rootView?.findViewById<ImageView>(R.id.plusImage)?.setImageResource(voteIcons[0])
            rootView?.findViewById<ImageView>(R.id.minImage)?.setImageResource(voteIcons[1])
        }

        override fun show(session: Session) {
            this@DetailFragmentView.session = session

            // The session is stored even without a root view, but all view updates are skipped
            // then. Glide loads the photo centre-cropped and shows ic_error_session if loading
            // fails.
            rootView?.let { localRootView ->
                com.bumptech.glide.Glide.with(localRootView.context).load(session.fotoUrl).error(R.drawable.ic_error_session).centerCrop().into(localRootView.findViewById<ImageView>(R.id.imageView))
                localRootView.findViewById<TextView>(R.id.title)?.text = session.title
                // The date is followed by the begin-end time range, for example "date / 10:00 -
                // 11:00".
                localRootView.findViewById<TextView>(R.id.time)?.text = org.joda.time.format.DateTimeFormat.mediumDate().print(session.begin).toString() + " / " +
                        org.joda.time.format.DateTimeFormat.shortTime().print(session.begin) + " - " +
                        org.joda.time.format.DateTimeFormat.shortTime().print(session.end)
                // The whole location name is underlined and tinted with the colour ThemeManager
                // returns for the session's locationId. A click on it passes that locationId to
                // the presenter through LocationClickListener.
                val locationString = SpannableString(session.locationName)
                locationString.setSpan(UnderlineSpan(), 0, locationString.length, 0)
                localRootView.findViewById<TextView>(R.id.location)?.text = locationString
                localRootView.findViewById<TextView>(R.id.location)?.setTextColor(locationColorService.getTint1Color(session.locationId, localRootView.context))
                localRootView.findViewById<TextView>(R.id.location)?.setOnClickListener(LocationClickListener(session))
                // Quotes are stripped and entries trimmed before de-duplication, so "a" and "
                // \"a\" " collapse into one line. No source URL gives an empty text.
                localRootView.findViewById<TextView>(R.id.sources)?.text = session.sourceUrls
                        .map { it.replace("\"", "").trim() }
                        .distinct()
                        .joinToString("\n")

                // Content, performer, bio and Twitter handle each go through setText, so a missing
                // value hides its view instead of leaving an empty line.
                setText(localRootView.findViewById(R.id.content), session.content)
                // The performer name depends on the bio: with a null or whitespace-only bio the
                // name is treated as null and its view is hidden. A null bio also hides the bio
                // view below.
                val performerName = if (session.performerBio != null && session.performerBio!!.isNotBlank()) session.performerName else null
                setText(localRootView.findViewById(R.id.performer), performerName)
                setText(localRootView.findViewById(R.id.performerbio), session.performerBio)
                setText(localRootView.findViewById(R.id.twitterHandle), session.twitterHandle)
            }
        }
    }

}
