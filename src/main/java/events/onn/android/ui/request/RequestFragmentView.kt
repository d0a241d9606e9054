/*
 * Lets the user type a URL and hand it to the presenter, showing the action button only while the
 * trimmed text matches Patterns.WEB_URL. prepare installs a text watcher and a click listener and
 * sets the first button state, and deflate removes the watcher before the base teardown.
 */
package events.onn.android.ui.request

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import events.conference.android.R
import events.onn.android.ui.mvp.BaseFragment
import kotlinx.android.synthetic.main.fragment_request.view.*

class RequestFragmentView : BaseFragment<RequestPresenter.RequestPresenterHost, RequestPresenter>() {
    var textWatcher: TextWatcher? = null
    // Result of the last URL check; it starts false, so the button is hidden until valid text is
    // typed.
    var hasUrl: Boolean = false

    override fun deflate() {
        if (textWatcher != null)
            // The watcher is detached before teardown so it no longer runs on this view.
            rootView?.urlEditText?.removeTextChangedListener(textWatcher)

        textWatcher = null
        super.deflate()
    }

    override fun getViewId(): Int {
        return R.layout.fragment_request
    }

    override fun getViewModel(): RequestPresenter.RequestPresenterHost? {
        return object : RequestPresenter.RequestPresenterHost {
            override fun getActivity(): Activity {
                // Throws if rootView is null or its context is not an Activity.
                return rootView?.context as Activity
            }
        }

    }

    private fun updateFab() {
        if (hasUrl)
            rootView?.fab?.show()
        else
            rootView?.fab?.hide()
    }

    override fun prepare(rootView: View) {
        textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                hasUrl = Patterns.WEB_URL.matcher(s?.trim()).matches()
                updateFab()
            }
        }
        rootView.urlEditText.addTextChangedListener(textWatcher)
        rootView.fab.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val urlText = rootView.urlEditText.text
                if (urlText != null) {
                    // The trimmed text is sent, the same form that was checked.
                    presenter?.sendEmail(urlText.toString().trim())
                }
            }
        })

        // Sets the button state once before any typing happens.
        updateFab()
    }
}
