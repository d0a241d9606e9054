package kotlinx.android.synthetic.main.fragment_request.view

import android.support.design.widget.FloatingActionButton
import android.view.View
import android.widget.EditText
import events.conference.android.R

// The views of fragment_request, looked up on the layout's root view.

val View.urlEditText: EditText get() = findViewById(R.id.urlEditText)

/**
 * Each read calls findViewById again, so keep the result when one view is used several times.
 */
val View.fab: FloatingActionButton get() = findViewById(R.id.fab)
